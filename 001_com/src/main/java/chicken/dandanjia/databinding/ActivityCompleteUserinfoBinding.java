/*
 * Binds the activity_complete_userinfo layout, exposing two image views, a frame layout and six
 * text views as typed final fields under a LinearLayout root. inflate creates the view tree, with
 * or without a parent, and ends in bind; bind may also be called on a tree that already exists.
 * bind walks the ids in a fixed order inside one labelled block and either builds the binding from
 * all nine views or throws a NullPointerException naming the first one it could not find.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ActivityCompleteUserinfoBinding implements ViewBinding {
    /**
     * Root view, typed LinearLayout because bind casts the passed root to that type; getRoot
     * returns it.
     */
    private final LinearLayout rootView;

    public final ImageView ivChangeIcon;

    public final ImageView ivUsericon;

    public final FrameLayout llUserIcon;

    public final TextView tvBrithday;

    public final TextView tvCity;

    public final TextView tvComfim;

    public final TextView tvFemale;

    public final TextView tvMale;

    public final TextView tvNickname;

    private ActivityCompleteUserinfoBinding(LinearLayout rootView, ImageView ivChangeIcon,
            ImageView ivUsericon, FrameLayout llUserIcon, TextView tvBrithday, TextView tvCity,
            TextView tvComfim, TextView tvFemale, TextView tvMale, TextView tvNickname) {
        this.rootView = rootView;
        this.ivChangeIcon = ivChangeIcon;
        this.ivUsericon = ivUsericon;
        this.llUserIcon = llUserIcon;
        this.tvBrithday = tvBrithday;
        this.tvCity = tvCity;
        this.tvComfim = tvComfim;
        this.tvFemale = tvFemale;
        this.tvMale = tvMale;
        this.tvNickname = tvNickname;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull ActivityCompleteUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is only used for layout params during inflation; the root is added to it afterwards
     * when attachToParent is true, which needs a non-null parent.
     */
    public static @NonNull ActivityCompleteUserinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_complete_userinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * name is set before each lookup so that a break leaves it pointing at the view that failed;
     * id is kept in step with it.
     */
    public static @NonNull ActivityCompleteUserinfoBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // Every failed lookup breaks out of this block to the throw below; only reaching the end
        // of the block returns a binding.
        missingId: {
            id = R.id.iv_change_icon;
            name = "ivChangeIcon";
            ImageView ivChangeIcon = rootView.findViewById(id);
            if (ivChangeIcon == null) {
                break missingId;
            }

            id = R.id.iv_usericon;
            name = "ivUsericon";
            ImageView ivUsericon = rootView.findViewById(id);
            if (ivUsericon == null) {
                break missingId;
            }

            id = R.id.ll_user_icon;
            name = "llUserIcon";
            FrameLayout llUserIcon = rootView.findViewById(id);
            if (llUserIcon == null) {
                break missingId;
            }

            id = R.id.tv_brithday;
            name = "tvBrithday";
            TextView tvBrithday = rootView.findViewById(id);
            if (tvBrithday == null) {
                break missingId;
            }

            id = R.id.tv_city;
            name = "tvCity";
            TextView tvCity = rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            // Example: if tv_city resolves but tv_comfim does not, name was just set to
            // "tvComfim", the break fires, and the message is "Missing required view with ID:
            // tvComfim"; tv_female and later ids are never looked up.
            id = R.id.tv_comfim;
            name = "tvComfim";
            TextView tvComfim = rootView.findViewById(id);
            if (tvComfim == null) {
                break missingId;
            }

            id = R.id.tv_female;
            name = "tvFemale";
            TextView tvFemale = rootView.findViewById(id);
            if (tvFemale == null) {
                break missingId;
            }

            id = R.id.tv_male;
            name = "tvMale";
            TextView tvMale = rootView.findViewById(id);
            if (tvMale == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            name = "tvNickname";
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }

            // Throws ClassCastException when rootView is not a LinearLayout.
            return new ActivityCompleteUserinfoBinding((LinearLayout) rootView, ivChangeIcon, ivUsericon, llUserIcon, tvBrithday, tvCity, tvComfim, tvFemale, tvMale, tvNickname);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
