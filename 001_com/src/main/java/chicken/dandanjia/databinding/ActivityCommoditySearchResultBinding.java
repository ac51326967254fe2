/*
 * Gives typed access to the activity_commodity_search_result layout: a filter section, the search
 * bar section, the association list and a status bar view. The inflate overloads create the layout
 * and pass it to bind, which can also be called alone on an existing tree. bind resolves ids in a
 * fixed nested order, turning the two included sections into their own bindings, and throws a
 * NullPointerException naming the first missing view. The private constructor only runs once every
 * lookup has returned a view.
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

public final class ActivityCommoditySearchResultBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CommoditySearchFilterBinding llFilter;

    public final CommoditySearchBinding llSearch;

    public final RecyclerView rvAssociation;

    public final View statusBar;

    private ActivityCommoditySearchResultBinding(LinearLayout rootView,
            CommoditySearchFilterBinding llFilter, CommoditySearchBinding llSearch,
            RecyclerView rvAssociation, View statusBar) {
        this.rootView = rootView;
        this.llFilter = llFilter;
        this.llSearch = llSearch;
        this.rvAssociation = rvAssociation;
        this.statusBar = statusBar;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull ActivityCommoditySearchResultBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivityCommoditySearchResultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so parent only supplies layout params; a true flag
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_commodity_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is ll_filter, ll_search, rv_association, status_bar; each step sits inside the
     * success branch of the one before.
     */
    public static @NonNull ActivityCommoditySearchResultBinding bind(@NonNull View rootView) {
        int id;
        String name;
        id = R.id.ll_filter;
        View view1 = rootView.findViewById(id);
        if (view1 != null) {
            CommoditySearchFilterBinding llFilter = CommoditySearchFilterBinding.bind(view1);
            id = R.id.ll_search;
            View view2 = rootView.findViewById(id);
            if (view2 != null) {
                CommoditySearchBinding llSearch = CommoditySearchBinding.bind(view2);
                id = R.id.rv_association;
                RecyclerView rvAssociation = rootView.findViewById(id);
                if (rvAssociation != null) {
                    id = R.id.status_bar;
                    View statusBar = rootView.findViewById(id);
                    if (statusBar != null) {
                        // rootView must be a LinearLayout or this cast throws.
                        return new ActivityCommoditySearchResultBinding((LinearLayout) rootView, llFilter, llSearch, rvAssociation, statusBar);
                    }
                    name = "statusBar";
                } else {
                    name = "rvAssociation";
                }
            } else {
                name = "llSearch";
            }
        } else {
            name = "llFilter";
        }
        // Example: when ll_filter exists but ll_search does not, the later ids are never looked up
        // and the else branch sets name to "llSearch", so that is what the message reports.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
