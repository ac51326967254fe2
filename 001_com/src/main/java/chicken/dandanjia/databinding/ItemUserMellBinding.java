/*
 * Holds the three children of the item_user_mell layout, an image view and two text views, under a
 * LinearLayout root. inflate creates the layout and passes its root to bind. bind looks the
 * children up in the order ivImg, tvDesc, tvTitle and builds the holder only when all three are
 * found, so the public fields are never null.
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

public final class ItemUserMellBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyImageView ivImg;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private ItemUserMellBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivImg,
            @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserMellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserMellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_mell, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it; the
        // method still returns the bound layout root, not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserMellBinding bind(@NonNull View rootView) {
        // Field name of the first view that could not be found
        String id;
        missingId: {
            id = "ivImg";
            // This id and the title id come from the com.zennerix.video R class, not this app's R, so
            // the layout must use those ids.
            MyImageView ivImg = (MyImageView) rootView.findViewById(com.zennerix.video.R.id.iv_img);
            if (ivImg == null) {
                break missingId;
            }

            // Reached only after ivImg was found; if tv_desc is absent, id now holds "tvDesc" and
            // the thrown message reads "Missing required view with ID: tvDesc".
            id = "tvDesc";
            TextView tvDesc = (TextView) rootView.findViewById(R.id.tv_desc);
            if (tvDesc == null) {
                break missingId;
            }

            id = "tvTitle";
            TextView tvTitle = (TextView) rootView.findViewById(com.zennerix.video.R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ItemUserMellBinding((LinearLayout) rootView, ivImg, tvDesc, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
