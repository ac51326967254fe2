/*
 * Binds R.layout.layout_mine_bottom, a tree with a LinearLayout root, to eight TextView fields.
 * The inflate overloads build the tree and forward it to bind, which finds every view in a fixed
 * order and either returns a complete binding or throws, naming the first missing one.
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

public final class LayoutMineBottomBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Each TextView field is resolved from the ID with the matching stem, e.g. tvShoppingCart from
     * R.id.tv_shoppingCart.
     */
    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvFavorite;

    /**
     * R.id.tv_invite, together with R.id.tv_setting, is all that LayoutMineSettingBinding
     * requires, so LayoutMineSettingBinding.bind would also accept this layout's root.
     */
    @NonNull
    public final TextView tvInvite;

    @NonNull
    public final TextView tvOrder;

    @NonNull
    public final TextView tvServer;

    @NonNull
    public final TextView tvSetting;

    @NonNull
    public final TextView tvShoppingCart;

    private LayoutMineBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress,
            @NonNull TextView tvComment, @NonNull TextView tvFavorite, @NonNull TextView tvInvite,
            @NonNull TextView tvOrder, @NonNull TextView tvServer, @NonNull TextView tvSetting,
            @NonNull TextView tvShoppingCart) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.tvComment = tvComment;
        this.tvFavorite = tvFavorite;
        this.tvInvite = tvInvite;
        this.tvOrder = tvOrder;
        this.tvServer = tvServer;
        this.tvSetting = tvSetting;
        this.tvShoppingCart = tvShoppingCart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMineBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMineBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; the flag below decides attachment.
        View root = inflater.inflate(R.layout.layout_mine_bottom, parent, false);
        // addView is called on parent, so passing attachToParent true with a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the eight IDs in declaration order under rootView; the first null result ends the
     * search, so later IDs are not looked up at all.
     */
    @NonNull
    public static LayoutMineBottomBinding bind(@NonNull View rootView) {
        // Holds the field name of the first view that could not be found.
        String missingId;
        // Leaving this block by break is the only way to reach the throw.
        missingView: {
            missingId = "tvAddress";
            TextView tvAddress = rootView.findViewById(R.id.tv_address);
            if (tvAddress == null) {
                break missingView;
            }

            missingId = "tvComment";
            TextView tvComment = rootView.findViewById(R.id.tv_comment);
            if (tvComment == null) {
                break missingView;
            }

            missingId = "tvFavorite";
            TextView tvFavorite = rootView.findViewById(R.id.tv_favorite);
            if (tvFavorite == null) {
                break missingView;
            }

            missingId = "tvInvite";
            TextView tvInvite = rootView.findViewById(R.id.tv_invite);
            if (tvInvite == null) {
                break missingView;
            }

            missingId = "tvOrder";
            TextView tvOrder = rootView.findViewById(R.id.tv_order);
            if (tvOrder == null) {
                break missingView;
            }

            missingId = "tvServer";
            TextView tvServer = rootView.findViewById(R.id.tv_server);
            if (tvServer == null) {
                break missingView;
            }

            missingId = "tvSetting";
            TextView tvSetting = rootView.findViewById(R.id.tv_setting);
            if (tvSetting == null) {
                break missingView;
            }

            // This is the last lookup: if only R.id.tv_shoppingCart is absent, seven views are
            // found first and the exception reports "tvShoppingCart".
            missingId = "tvShoppingCart";
            TextView tvShoppingCart = rootView.findViewById(R.id.tv_shoppingCart);
            if (tvShoppingCart == null) {
                break missingView;
            }

            return new LayoutMineBottomBinding((LinearLayout) rootView, tvAddress, tvComment,
                    tvFavorite, tvInvite, tvOrder, tvServer, tvSetting, tvShoppingCart);
        }
        // The exception is unchecked, so inflate callers also see it when the layout lacks a
        // required ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
