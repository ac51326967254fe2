/*
 * Binds the icon, the label and the inner LinearLayout of the convenient-tools item layout, whose
 * root is also a LinearLayout. inflate creates the layout unattached, optionally adds it to the
 * parent, and passes the root to bind. bind looks up the three views in a fixed order and returns
 * a binding only if every one is found; otherwise it throws a NullPointerException naming the
 * first missing field.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.MyImageView;

public final class ItemConvenientBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MyImageView ivTools;
    @NonNull
    public final LinearLayout llTools;
    @NonNull
    public final TextView tvTools;
    private ItemConvenientBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivTools,
            @NonNull LinearLayout llTools, @NonNull TextView tvTools) {
        this.rootView = rootView;
        this.ivTools = ivTools;
        this.llTools = llTools;
        this.tvTools = tvTools;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemConvenientBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemConvenientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so addView handles attaching, and a true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_convenient, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemConvenientBinding bind(@NonNull View rootView) {
        String missingId;
        // A failed lookup records its field name and breaks out of the labelled block to the
        // throw.
        missingId: {
            MyImageView ivTools = rootView.findViewById(R.id.iv_tools);
            if (ivTools == null) {
                missingId = "ivTools";
                break missingId;
            }
            // llTools is the inner LinearLayout with id ll_tools, held separately from the root
            // LinearLayout.
            LinearLayout llTools = rootView.findViewById(R.id.ll_tools);
            if (llTools == null) {
                missingId = "llTools";
                break missingId;
            }
            TextView tvTools = rootView.findViewById(R.id.tv_tools);
            if (tvTools == null) {
                missingId = "tvTools";
                break missingId;
            }
            // The root must be a LinearLayout or this cast throws a ClassCastException.
            return new ItemConvenientBinding((LinearLayout) rootView, ivTools, llTools, tvTools);
        }
        // If, for example, only the label is absent, the message ends with "tvTools".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
