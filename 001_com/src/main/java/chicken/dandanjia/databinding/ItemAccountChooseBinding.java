/*
 * Holds typed references to the avatar image and two text views of the account-choice item layout,
 * whose root is a LinearLayout. inflate creates the layout and hands its root to bind, which looks
 * up each child by id. bind builds a binding only when all three views are found; otherwise it
 * throws a NullPointerException naming the first one it could not find.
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

import views.RoundImageView;

public final class ItemAccountChooseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RoundImageView ivItemAccountAvatar;
    @NonNull
    public final TextView tvItemAccountChange;
    @NonNull
    public final TextView tvItemAccountNickname;
    private ItemAccountChooseBinding(@NonNull LinearLayout rootView,
            @NonNull RoundImageView ivItemAccountAvatar, @NonNull TextView tvItemAccountChange,
            @NonNull TextView tvItemAccountNickname) {
        this.rootView = rootView;
        this.ivItemAccountAvatar = ivItemAccountAvatar;
        this.tvItemAccountChange = tvItemAccountChange;
        this.tvItemAccountNickname = tvItemAccountNickname;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemAccountChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result anywhere.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemAccountChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, so inflate returns the layout's own root
        // rather than the parent. Attaching is done separately by addView, so a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_account_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemAccountChooseBinding bind(@NonNull View rootView) {
        String missingId;
        // Each failed lookup stores the field name and breaks out of the labelled block to the
        // throw below. The return inside the block is reached only when every lookup succeeds.
        missingId: {
            RoundImageView ivItemAccountAvatar = rootView.findViewById(R.id.iv_item_account_avatar);
            if (ivItemAccountAvatar == null) {
                missingId = "ivItemAccountAvatar";
                break missingId;
            }
            TextView tvItemAccountChange = rootView.findViewById(R.id.tv_item_account_change);
            if (tvItemAccountChange == null) {
                missingId = "tvItemAccountChange";
                break missingId;
            }
            TextView tvItemAccountNickname = rootView.findViewById(R.id.tv_item_account_nickname);
            if (tvItemAccountNickname == null) {
                missingId = "tvItemAccountNickname";
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new ItemAccountChooseBinding((LinearLayout) rootView, ivItemAccountAvatar,
                    tvItemAccountChange, tvItemAccountNickname);
        }
        // If, for example, the change label is absent, the message reads "Missing required view
        // with ID: tvItemAccountChange".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
