/*
 * Binds the item_user_mission_new layout, whose RelativeLayout root holds eight required children:
 * three LinearLayouts, a MyImageView and four TextViews, with no ProgressBar. The inflate
 * overloads inflate the tree without attaching it, add it to parent when asked, and hand the root
 * to bind. bind resolves the eight ids one after another and builds the holder only if none is
 * missing. Otherwise it throws a NullPointerException whose message names the first missing field.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.MyImageView;

public final class ItemUserMissionNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MyImageView ivHeadImg;

    @NonNull
    public final LinearLayout llProgress;

    @NonNull
    public final LinearLayout rlActionLayout;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvCompletedNum;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRemark;

    /**
     * Private; bind is the only caller, so fields are set only after all eight lookups succeed.
     */
    private ItemUserMissionNewBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull MyImageView ivHeadImg,
            @NonNull LinearLayout llProgress, @NonNull LinearLayout rlActionLayout,
            @NonNull TextView tvAction, @NonNull TextView tvCompletedNum, @NonNull TextView tvName,
            @NonNull TextView tvRemark) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ivHeadImg = ivHeadImg;
        this.llProgress = llProgress;
        this.rlActionLayout = rlActionLayout;
        this.tvAction = tvAction;
        this.tvCompletedNum = tvCompletedNum;
        this.tvName = tvName;
        this.tvRemark = tvRemark;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserMissionNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserMissionNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here keeps the inflater from attaching, so root is the layout's own root;
        // attachToParent true needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.item_user_mission_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserMissionNewBinding bind(@NonNull View rootView) {
        // Field name of the first view that could not be found
        String id;
        // Labeled block: any break jumps past the return to the throw below, carrying the id that
        // was set just before the failed lookup.
        missingId: {
            id = "contentLayout";
            LinearLayout contentLayout = (LinearLayout) rootView.findViewById(R.id.content_layout);
            if (contentLayout == null) {
                break missingId;
            }

            id = "ivHeadImg";
            MyImageView ivHeadImg = (MyImageView) rootView.findViewById(R.id.iv_headImg);
            if (ivHeadImg == null) {
                break missingId;
            }

            id = "llProgress";
            LinearLayout llProgress = (LinearLayout) rootView.findViewById(R.id.ll_progress);
            if (llProgress == null) {
                break missingId;
            }

            id = "rlActionLayout";
            // The view at rl_action_layout must be a LinearLayout, or the cast throws
            // ClassCastException before the null check.
            LinearLayout rlActionLayout = (LinearLayout) rootView.findViewById(R.id.rl_action_layout);
            if (rlActionLayout == null) {
                break missingId;
            }

            id = "tvAction";
            TextView tvAction = (TextView) rootView.findViewById(R.id.tv_action);
            if (tvAction == null) {
                break missingId;
            }

            id = "tvCompletedNum";
            TextView tvCompletedNum = (TextView) rootView.findViewById(R.id.tv_completedNum);
            if (tvCompletedNum == null) {
                break missingId;
            }

            id = "tvName";
            // The name id comes from com.zennerix.video R, unlike the rest.
            TextView tvName = (TextView) rootView.findViewById(com.zennerix.video.R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            id = "tvRemark";
            // Last lookup; for example, if only tv_remark is missing, id is "tvRemark" and the
            // message reads "Missing required view with ID: tvRemark".
            TextView tvRemark = (TextView) rootView.findViewById(R.id.tv_remark);
            if (tvRemark == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast.
            return new ItemUserMissionNewBinding((RelativeLayout) rootView, contentLayout, ivHeadImg,
                    llProgress, rlActionLayout, tvAction, tvCompletedNum, tvName, tvRemark);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
