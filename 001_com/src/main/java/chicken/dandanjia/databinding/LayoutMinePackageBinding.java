/*
 * Binds R.layout.layout_mine_package, whose root must be a RelativeLayout, to one plain View and
 * six TextViews. inflate builds the tree and passes it to bind, which resolves the seven IDs in
 * field order and throws on the first absent one, so a returned binding has no null fields.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class LayoutMinePackageBinding implements ViewBinding {

    /**
     * Unlike the other bindings here, the root is a RelativeLayout; bind casts to that type, so a
     * LinearLayout root would throw ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as View, so R.id.line_title may be any view class.
     */
    @NonNull
    public final View lineTitle;

    @NonNull
    public final TextView tvMinePackageCount;

    /**
     * R.id.tv_mine_package_detail is also required by LayoutMineInviteBinding.
     */
    @NonNull
    public final TextView tvMinePackageDetail;

    @NonNull
    public final TextView tvMinePackageTag;

    @NonNull
    public final TextView tvMinePackageTitle;

    @NonNull
    public final TextView tvPackageRecharge;

    @NonNull
    public final TextView tvPackageWithdraw;

    /**
     * Stores the root and the seven views that bind found; it does no checking.
     */
    private LayoutMinePackageBinding(@NonNull RelativeLayout rootView, @NonNull View lineTitle,
            @NonNull TextView tvMinePackageCount, @NonNull TextView tvMinePackageDetail,
            @NonNull TextView tvMinePackageTag, @NonNull TextView tvMinePackageTitle,
            @NonNull TextView tvPackageRecharge, @NonNull TextView tvPackageWithdraw) {
        this.rootView = rootView;
        this.lineTitle = lineTitle;
        this.tvMinePackageCount = tvMinePackageCount;
        this.tvMinePackageDetail = tvMinePackageDetail;
        this.tvMinePackageTag = tvMinePackageTag;
        this.tvMinePackageTitle = tvMinePackageTitle;
        this.tvPackageRecharge = tvPackageRecharge;
        this.tvPackageWithdraw = tvPackageWithdraw;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMinePackageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the caller places the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMinePackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; the flag below decides attachment.
        View root = inflater.inflate(R.layout.layout_mine_package, parent, false);
        // parent.addView requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first null lookup stops the search; IDs after it are not searched.
     */
    @NonNull
    public static LayoutMinePackageBinding bind(@NonNull View rootView) {
        // Holds the field name of the first view that could not be found.
        String missingId;
        // Every break leads to the throw; the return is reached only when all seven views exist.
        missingView: {
            missingId = "lineTitle";
            View lineTitle = rootView.findViewById(R.id.line_title);
            if (lineTitle == null) {
                break missingView;
            }

            missingId = "tvMinePackageCount";
            TextView tvMinePackageCount = rootView.findViewById(R.id.tv_mine_package_count);
            if (tvMinePackageCount == null) {
                break missingView;
            }

            missingId = "tvMinePackageDetail";
            TextView tvMinePackageDetail = rootView.findViewById(R.id.tv_mine_package_detail);
            if (tvMinePackageDetail == null) {
                break missingView;
            }

            missingId = "tvMinePackageTag";
            TextView tvMinePackageTag = rootView.findViewById(R.id.tv_mine_package_tag);
            if (tvMinePackageTag == null) {
                break missingView;
            }

            missingId = "tvMinePackageTitle";
            TextView tvMinePackageTitle = rootView.findViewById(R.id.tv_mine_package_title);
            if (tvMinePackageTitle == null) {
                break missingView;
            }

            missingId = "tvPackageRecharge";
            TextView tvPackageRecharge = rootView.findViewById(R.id.tv_package_recharge);
            if (tvPackageRecharge == null) {
                break missingView;
            }

            // Checked last: if R.id.tv_package_withdraw alone is missing, six views are found
            // before the exception reports "tvPackageWithdraw".
            missingId = "tvPackageWithdraw";
            TextView tvPackageWithdraw = rootView.findViewById(R.id.tv_package_withdraw);
            if (tvPackageWithdraw == null) {
                break missingView;
            }

            // The cast is the final way bind can fail, raising ClassCastException if rootView is
            // not a RelativeLayout.
            return new LayoutMinePackageBinding((RelativeLayout) rootView, lineTitle,
                    tvMinePackageCount, tvMinePackageDetail, tvMinePackageTag, tvMinePackageTitle,
                    tvPackageRecharge, tvPackageWithdraw);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
