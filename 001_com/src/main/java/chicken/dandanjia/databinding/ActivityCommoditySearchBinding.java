/*
 * Wraps the activity_commodity_search layout so callers get typed references, already checked, to
 * its search bar, history, hot and video sections, the association list and the status bar view.
 * Callers either inflate the layout through one of the two inflate overloads, which end in bind,
 * or call bind directly on a view tree that already exists. bind looks each view up by id in a
 * fixed order, wrapping the four included sections in their own binding classes, and fails with a
 * NullPointerException naming the first view it can't find. Fields are final and set once by the
 * private constructor, which bind only reaches after every lookup succeeded.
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

public final class ActivityCommoditySearchBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot hands it back typed as LinearLayout because bind casts
     * the passed view to that type.
     */
    private final LinearLayout rootView;

    /**
     * Each section field holds a nested binding built from the included layout found by id, not
     * the raw view.
     */
    public final CommoditySearchBinding llSearch;

    public final CommoditySearchHistoryBinding rlHistory;

    public final CommoditySearchHotBinding rlHot;

    public final CommoditySearchVideoBinding rlVideo;

    public final RecyclerView rvAssociation;

    public final View statusBar;

    private ActivityCommoditySearchBinding(LinearLayout rootView, CommoditySearchBinding llSearch,
            CommoditySearchHistoryBinding rlHistory, CommoditySearchHotBinding rlHot,
            CommoditySearchVideoBinding rlVideo, RecyclerView rvAssociation, View statusBar) {
        this.rootView = rootView;
        this.llSearch = llSearch;
        this.rlHistory = rlHistory;
        this.rlHot = rlHot;
        this.rlVideo = rlVideo;
        this.rvAssociation = rvAssociation;
        this.statusBar = statusBar;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static @NonNull ActivityCommoditySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivityCommoditySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the inflater only uses parent for layout params;
        // attachment happens on the next lines, where a null parent with attachToParent true would
        // throw.
        View root = inflater.inflate(R.layout.activity_commodity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only after the previous one succeeded, so views are checked in this order:
     * ll_search, rl_history, rl_hot, rl_video, rv_association, status_bar.
     */
    public static @NonNull ActivityCommoditySearchBinding bind(@NonNull View rootView) {
        int id;
        String name;
        id = R.id.ll_search;
        View view1 = rootView.findViewById(id);
        if (view1 != null) {
            // The nested binding is created before the later lookups, so any exception thrown by
            // it surfaces before the remaining views are checked.
            CommoditySearchBinding llSearch = CommoditySearchBinding.bind(view1);
            id = R.id.rl_history;
            View view2 = rootView.findViewById(id);
            if (view2 != null) {
                CommoditySearchHistoryBinding rlHistory = CommoditySearchHistoryBinding.bind(view2);
                id = R.id.rl_hot;
                View view3 = rootView.findViewById(id);
                if (view3 != null) {
                    CommoditySearchHotBinding rlHot = CommoditySearchHotBinding.bind(view3);
                    id = R.id.rl_video;
                    View view4 = rootView.findViewById(id);
                    if (view4 != null) {
                        CommoditySearchVideoBinding rlVideo = CommoditySearchVideoBinding.bind(view4);
                        id = R.id.rv_association;
                        RecyclerView rvAssociation = rootView.findViewById(id);
                        if (rvAssociation != null) {
                            id = R.id.status_bar;
                            View statusBar = rootView.findViewById(id);
                            if (statusBar != null) {
                                // The cast throws ClassCastException if the passed root is not a
                                // LinearLayout.
                                return new ActivityCommoditySearchBinding((LinearLayout) rootView, llSearch, rlHistory, rlHot, rlVideo, rvAssociation, statusBar);
                            }
                            name = "statusBar";
                        } else {
                            name = "rvAssociation";
                        }
                    } else {
                        name = "rlVideo";
                    }
                } else {
                    name = "rlHot";
                }
            } else {
                name = "rlHistory";
            }
        } else {
            name = "llSearch";
        }
        // name holds the innermost failed lookup; for example if rl_video is absent, control takes
        // the else that sets "rlVideo" and the message ends in rlVideo.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
