/*
 * Binds R.layout.layout_mine_invite, whose root must be a LinearLayout, to twelve descendants,
 * including an ExpandColumnView. Both inflate overloads delegate to bind, which resolves each ID
 * once, in field order, and returns a binding only if every view is present. Otherwise it throws a
 * NullPointerException naming the first absent field. The binding keeps the same view objects it
 * found, so changes made through its fields show up in the inflated tree.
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

import views.columnexpansion.ExpandColumnView;

public final class LayoutMineInviteBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clTalentTeam;

    /**
     * Resolved from R.id.ecv_topic; the view under that ID must be an ExpandColumnView, or bind
     * throws ClassCastException.
     */
    @NonNull
    public final ExpandColumnView ecvTopic;

    /**
     * Typed as View, so any view class is accepted for R.id.line1 and R.id.line2.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final TextView tvAccountTeamAllNum;

    @NonNull
    public final TextView tvAccountTeamAllNumRemark;

    @NonNull
    public final TextView tvAccountTeamDirectNum;

    @NonNull
    public final TextView tvAccountTeamIndirectNum;

    /**
     * R.id.tv_mine_package_detail is also required by LayoutMinePackageBinding; each binding
     * resolves it only within the tree passed to its own bind.
     */
    @NonNull
    public final TextView tvMinePackageDetail;

    @NonNull
    public final TextView tvMyAccountInvite;

    @NonNull
    public final TextView tvMyAccountNoteam;

    @NonNull
    public final TextView tvMyAccountTeamTitle;

    /**
     * Receives views that bind has already found; the constructor itself checks nothing.
     */
    private LayoutMineInviteBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clTalentTeam, @NonNull ExpandColumnView ecvTopic,
            @NonNull View line1, @NonNull View line2, @NonNull TextView tvAccountTeamAllNum,
            @NonNull TextView tvAccountTeamAllNumRemark, @NonNull TextView tvAccountTeamDirectNum,
            @NonNull TextView tvAccountTeamIndirectNum, @NonNull TextView tvMinePackageDetail,
            @NonNull TextView tvMyAccountInvite, @NonNull TextView tvMyAccountNoteam,
            @NonNull TextView tvMyAccountTeamTitle) {
        this.rootView = rootView;
        this.clTalentTeam = clTalentTeam;
        this.ecvTopic = ecvTopic;
        this.line1 = line1;
        this.line2 = line2;
        this.tvAccountTeamAllNum = tvAccountTeamAllNum;
        this.tvAccountTeamAllNumRemark = tvAccountTeamAllNumRemark;
        this.tvAccountTeamDirectNum = tvAccountTeamDirectNum;
        this.tvAccountTeamIndirectNum = tvAccountTeamIndirectNum;
        this.tvMinePackageDetail = tvMinePackageDetail;
        this.tvMyAccountInvite = tvMyAccountInvite;
        this.tvMyAccountNoteam = tvMyAccountNoteam;
        this.tvMyAccountTeamTitle = tvMyAccountTeamTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMineInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMineInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent shapes the root's layout parameters only; false here keeps the inflater from
        // adding the root, so attachment happens exactly once below.
        View root = inflater.inflate(R.layout.layout_mine_invite, parent, false);
        // addView runs on parent, which therefore must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and lookup share bind, so a freshly inflated tree is checked by the same rules
        // as one passed in directly.
        return bind(root);
    }

    /**
     * Walks twelve IDs under rootView in field order; a found view of the wrong class throws
     * ClassCastException at its assignment, and a missing one ends the walk.
     */
    @NonNull
    public static LayoutMineInviteBinding bind(@NonNull View rootView) {
        // Holds the field name of the first view that could not be found.
        String missingId;
        // Breaking out of this labeled block is the only route to the throw; the return inside is
        // reached only after all twelve lookups succeed.
        missingView: {
            // Updated before every lookup; e.g. if R.id.tv_account_team_directNum is absent, six
            // views are found, missingId is then "tvAccountTeamDirectNum", and the remaining five
            // IDs are never searched.
            missingId = "clTalentTeam";
            ConstraintLayout clTalentTeam = rootView.findViewById(R.id.cl_talent_team);
            if (clTalentTeam == null) {
                break missingView;
            }

            missingId = "ecvTopic";
            ExpandColumnView ecvTopic = rootView.findViewById(R.id.ecv_topic);
            if (ecvTopic == null) {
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

            missingId = "tvAccountTeamAllNum";
            TextView tvAccountTeamAllNum = rootView.findViewById(R.id.tv_account_team_allNum);
            if (tvAccountTeamAllNum == null) {
                break missingView;
            }

            missingId = "tvAccountTeamAllNumRemark";
            TextView tvAccountTeamAllNumRemark = rootView.findViewById(R.id.tv_account_team_allNum_remark);
            if (tvAccountTeamAllNumRemark == null) {
                break missingView;
            }

            missingId = "tvAccountTeamDirectNum";
            TextView tvAccountTeamDirectNum = rootView.findViewById(R.id.tv_account_team_directNum);
            if (tvAccountTeamDirectNum == null) {
                break missingView;
            }

            missingId = "tvAccountTeamIndirectNum";
            TextView tvAccountTeamIndirectNum = rootView.findViewById(R.id.tv_account_team_indirectNum);
            if (tvAccountTeamIndirectNum == null) {
                break missingView;
            }

            missingId = "tvMinePackageDetail";
            TextView tvMinePackageDetail = rootView.findViewById(R.id.tv_mine_package_detail);
            if (tvMinePackageDetail == null) {
                break missingView;
            }

            missingId = "tvMyAccountInvite";
            TextView tvMyAccountInvite = rootView.findViewById(R.id.tv_my_account_invite);
            if (tvMyAccountInvite == null) {
                break missingView;
            }

            missingId = "tvMyAccountNoteam";
            TextView tvMyAccountNoteam = rootView.findViewById(R.id.tv_my_account_noteam);
            if (tvMyAccountNoteam == null) {
                break missingView;
            }

            missingId = "tvMyAccountTeamTitle";
            TextView tvMyAccountTeamTitle = rootView.findViewById(R.id.tv_my_account_team_title);
            if (tvMyAccountTeamTitle == null) {
                break missingView;
            }

            return new LayoutMineInviteBinding((LinearLayout) rootView, clTalentTeam, ecvTopic,
                    line1, line2, tvAccountTeamAllNum, tvAccountTeamAllNumRemark,
                    tvAccountTeamDirectNum, tvAccountTeamIndirectNum, tvMinePackageDetail,
                    tvMyAccountInvite, tvMyAccountNoteam, tvMyAccountTeamTitle);
        }
        // The message carries the field name, not the resource entry, and the exception is
        // unchecked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
