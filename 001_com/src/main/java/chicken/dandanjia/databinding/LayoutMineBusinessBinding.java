/*
 * Binds R.layout.layout_mine_business, whose root must be a LinearLayout, to nine descendant
 * views: a ConstraintLayout, two plain View handles and six TextViews. Inflation goes through
 * bind, which resolves the IDs in a fixed order and throws on the first one that is absent, so a
 * returned instance never holds a null field.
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

public final class LayoutMineBusinessBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by R.id.cl_agent; the field shares its name and ID with
     * LayoutMineAgentBinding.clAgent, but each binding resolves it only in the tree it is given.
     */
    @NonNull
    public final ConstraintLayout clAgent;

    /**
     * line1 and line2 are typed as View, so bind accepts any view class for these IDs.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    /**
     * Typed TextView, so bind fails with ClassCastException if this ID belongs to a view that is
     * not a TextView.
     */
    @NonNull
    public final TextView tvBusinessDayOrder;

    @NonNull
    public final TextView tvBusinessDayOrderRemark;

    @NonNull
    public final TextView tvBusinessMonthOrder;

    @NonNull
    public final TextView tvBusinessWeekOrder;

    @NonNull
    public final TextView tvMyAgentGetApprenticeWithNoApprentice;

    @NonNull
    public final TextView tvMyBusinessTitle;

    /**
     * Stores the references unchanged; bind supplies them after all nine lookups succeed.
     */
    private LayoutMineBusinessBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clAgent, @NonNull View line1, @NonNull View line2,
            @NonNull TextView tvBusinessDayOrder, @NonNull TextView tvBusinessDayOrderRemark,
            @NonNull TextView tvBusinessMonthOrder, @NonNull TextView tvBusinessWeekOrder,
            @NonNull TextView tvMyAgentGetApprenticeWithNoApprentice,
            @NonNull TextView tvMyBusinessTitle) {
        this.rootView = rootView;
        this.clAgent = clAgent;
        this.line1 = line1;
        this.line2 = line2;
        this.tvBusinessDayOrder = tvBusinessDayOrder;
        this.tvBusinessDayOrderRemark = tvBusinessDayOrderRemark;
        this.tvBusinessMonthOrder = tvBusinessMonthOrder;
        this.tvBusinessWeekOrder = tvBusinessWeekOrder;
        this.tvMyAgentGetApprenticeWithNoApprentice = tvMyAgentGetApprenticeWithNoApprentice;
        this.tvMyBusinessTitle = tvMyBusinessTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMineBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMineBusinessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false lets the root take layout parameters from parent, while
        // attachment stays under the flag's control.
        View root = inflater.inflate(R.layout.layout_mine_business, parent, false);
        // Requires parent to be non-null when the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks IDs in this order: cl_agent, line1, line2, then the six TextView IDs as declared;
     * only the first missing one is reported, because the search stops there.
     */
    @NonNull
    public static LayoutMineBusinessBinding bind(@NonNull View rootView) {
        // Holds the field name of the first view that could not be found.
        String missingId;
        // A break anywhere inside skips the return and lands on the throw.
        missingView: {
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

            missingId = "tvBusinessDayOrder";
            TextView tvBusinessDayOrder = rootView.findViewById(R.id.tv_business_day_order);
            if (tvBusinessDayOrder == null) {
                break missingView;
            }

            missingId = "tvBusinessDayOrderRemark";
            TextView tvBusinessDayOrderRemark = rootView.findViewById(R.id.tv_business_day_order_remark);
            if (tvBusinessDayOrderRemark == null) {
                break missingView;
            }

            missingId = "tvBusinessMonthOrder";
            TextView tvBusinessMonthOrder = rootView.findViewById(R.id.tv_business_month_order);
            if (tvBusinessMonthOrder == null) {
                break missingView;
            }

            missingId = "tvBusinessWeekOrder";
            TextView tvBusinessWeekOrder = rootView.findViewById(R.id.tv_business_week_order);
            if (tvBusinessWeekOrder == null) {
                break missingView;
            }

            // Assigned before the lookup so that a missing
            // R.id.tv_my_agent_get_apprentice_with_no_apprentice is reported by this field name
            // rather than by the resource name.
            missingId = "tvMyAgentGetApprenticeWithNoApprentice";
            TextView tvMyAgentGetApprenticeWithNoApprentice =
                    rootView.findViewById(R.id.tv_my_agent_get_apprentice_with_no_apprentice);
            if (tvMyAgentGetApprenticeWithNoApprentice == null) {
                break missingView;
            }

            missingId = "tvMyBusinessTitle";
            TextView tvMyBusinessTitle = rootView.findViewById(R.id.tv_my_business_title);
            if (tvMyBusinessTitle == null) {
                break missingView;
            }

            // Reached only with nine non-null views; the cast of rootView is the last point where
            // bind can fail.
            return new LayoutMineBusinessBinding((LinearLayout) rootView, clAgent, line1, line2,
                    tvBusinessDayOrder, tvBusinessDayOrderRemark, tvBusinessMonthOrder,
                    tvBusinessWeekOrder, tvMyAgentGetApprenticeWithNoApprentice, tvMyBusinessTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
