/*
 * Binds the view tree of R.layout.layout_mine_agent, whose root must be a LinearLayout, and
 * exposes ten of its descendants as final fields. Both inflate overloads build the tree and pass
 * it to bind, and bind can also be called on a tree that already exists. bind is the only place
 * the views are located, and it either returns a fully populated instance or throws. An instance
 * only keeps references to the views it was built from.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class LayoutMineAgentBinding implements ViewBinding {

    /**
     * Root of the bound tree; getRoot returns it with the narrowed LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by R.id.cl_agent, the same ID that LayoutMineBusinessBinding looks up in its own
     * layout.
     */
    @NonNull
    public final ConstraintLayout clAgent;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final LinearLayout llBusinessApply;

    @NonNull
    public final LinearLayout llLockDevice;

    @NonNull
    public final TextView tvAccountAgentAllNum;

    @NonNull
    public final TextView tvAccountAgentAllNumRemark;

    @NonNull
    public final TextView tvAccountAgentDeviceNum;

    @NonNull
    public final TextView tvMyAccountAgentTag;

    @NonNull
    public final TextView tvMyAccountAgentTitle;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private LayoutMineAgentBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clAgent,
            @NonNull View line1, @NonNull View line2, @NonNull LinearLayout llBusinessApply,
            @NonNull LinearLayout llLockDevice, @NonNull TextView tvAccountAgentAllNum,
            @NonNull TextView tvAccountAgentAllNumRemark, @NonNull TextView tvAccountAgentDeviceNum,
            @NonNull TextView tvMyAccountAgentTag, @NonNull TextView tvMyAccountAgentTitle) {
        this.rootView = rootView;
        this.clAgent = clAgent;
        this.line1 = line1;
        this.line2 = line2;
        this.llBusinessApply = llBusinessApply;
        this.llLockDevice = llLockDevice;
        this.tvAccountAgentAllNum = tvAccountAgentAllNum;
        this.tvAccountAgentAllNumRemark = tvAccountAgentAllNumRemark;
        this.tvAccountAgentDeviceNum = tvAccountAgentDeviceNum;
        this.tvMyAccountAgentTag = tvMyAccountAgentTag;
        this.tvMyAccountAgentTitle = tvMyAccountAgentTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMineAgentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMineAgentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so the root gets matching layout parameters; false keeps the inflater
        // from attaching it, leaving that to the step below.
        View root = inflater.inflate(R.layout.layout_mine_agent, parent, false);
        // Attaching calls addView on parent, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required ID under rootView in field order and stops at the first absent one;
     * on success the root is cast to LinearLayout, which throws ClassCastException for any other
     * root type.
     */
    @NonNull
    public static LayoutMineAgentBinding bind(@NonNull View rootView) {
        // Holds the field name of the first view that could not be found.
        String missingId;
        // Any break jumps past the return to the throw, so the constructor is reached only when
        // all ten lookups found a view.
        missingView: {
            // Reassigned before every lookup; if R.id.line2 were missing, clAgent and line1 would
            // be found, then the break would leave missingId as "line2".
            missingId = "clAgent";
            ConstraintLayout clAgent = rootView.findViewById(R.id.cl_agent);
            if (clAgent == null) {
                break missingView;
            }

            missingId = "line1";
            View line1 = rootView.findViewById(R.id.line1);
            if (line1 == null) {
                break missingView;
            }

            missingId = "line2";
            View line2 = rootView.findViewById(R.id.line2);
            if (line2 == null) {
                break missingView;
            }

            missingId = "llBusinessApply";
            LinearLayout llBusinessApply = rootView.findViewById(R.id.ll_business_apply);
            if (llBusinessApply == null) {
                break missingView;
            }

            missingId = "llLockDevice";
            LinearLayout llLockDevice = rootView.findViewById(R.id.ll_lock_device);
            if (llLockDevice == null) {
                break missingView;
            }

            missingId = "tvAccountAgentAllNum";
            TextView tvAccountAgentAllNum = rootView.findViewById(R.id.tv_account_agent_allNum);
            if (tvAccountAgentAllNum == null) {
                break missingView;
            }

            missingId = "tvAccountAgentAllNumRemark";
            TextView tvAccountAgentAllNumRemark = rootView.findViewById(R.id.tv_account_agent_allNum_remark);
            if (tvAccountAgentAllNumRemark == null) {
                break missingView;
            }

            missingId = "tvAccountAgentDeviceNum";
            TextView tvAccountAgentDeviceNum = rootView.findViewById(R.id.tv_account_agent_deviceNum);
            if (tvAccountAgentDeviceNum == null) {
                break missingView;
            }

            missingId = "tvMyAccountAgentTag";
            TextView tvMyAccountAgentTag = rootView.findViewById(R.id.tv_my_account_agent_tag);
            if (tvMyAccountAgentTag == null) {
                break missingView;
            }

            missingId = "tvMyAccountAgentTitle";
            TextView tvMyAccountAgentTitle = rootView.findViewById(R.id.tv_my_account_agent_title);
            if (tvMyAccountAgentTitle == null) {
                break missingView;
            }

            return new LayoutMineAgentBinding((LinearLayout) rootView, clAgent, line1, line2,
                    llBusinessApply, llLockDevice, tvAccountAgentAllNum, tvAccountAgentAllNumRemark,
                    tvAccountAgentDeviceNum, tvMyAccountAgentTag, tvMyAccountAgentTitle);
        }
        // The message names the field, e.g. "clAgent", not the resource entry cl_agent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
