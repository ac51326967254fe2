/*
 * Binds the single RecyclerView of the city hot-recruitment pager item, under a LinearLayout root.
 * inflate creates the layout and hands it to bind. bind looks the list up by id and throws a
 * NullPointerException naming the field if the layout lacks it.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ItemCityHotRecruitmentPagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView RvHotRecruitment;
    private ItemCityHotRecruitmentPagerBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView RvHotRecruitment) {
        this.rootView = rootView;
        this.RvHotRecruitment = RvHotRecruitment;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemCityHotRecruitmentPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemCityHotRecruitmentPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, so the returned root is the layout's own, not
        // the parent. A true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_city_hot_recruitment_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemCityHotRecruitmentPagerBinding bind(@NonNull View rootView) {
        String missingId;
        // The labelled block holds just one lookup; a miss records the field name and breaks out
        // to the throw.
        missingId: {
            // The resource id R.id.Rv_hot_Recruitment and the field RvHotRecruitment keep their
            // capitalisation as declared.
            RecyclerView RvHotRecruitment = rootView.findViewById(R.id.Rv_hot_Recruitment);
            if (RvHotRecruitment == null) {
                missingId = "RvHotRecruitment";
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws a ClassCastException.
            return new ItemCityHotRecruitmentPagerBinding((LinearLayout) rootView, RvHotRecruitment);
        }
        // A missing list gives the message "Missing required view with ID: RvHotRecruitment".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
