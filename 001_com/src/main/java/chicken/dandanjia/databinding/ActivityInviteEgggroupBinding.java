/*
 * Binds the activity_invite_egggroup layout, exposing a refresh layout, a RecyclerView, a status
 * bar view, a title bar and a text view under a ConstraintLayout root. Both inflate overloads end
 * in bind, which can also be called on an existing tree. bind resolves five ids in a fixed order
 * and throws a NullPointerException with the first missing view's name, so an instance only exists
 * when all five were found.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import views.TitleBar;

public final class ActivityInviteEgggroupBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * refreshLayout and rvAccountChoose are separate lookups from the root; bind does not check
     * that one sits inside the other.
     */
    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView rvAccountChoose;

    public final View statusBar;

    public final TitleBar titleBar;

    public final TextView tvGroupRemind;

    private ActivityInviteEgggroupBinding(ConstraintLayout rootView,
            SmartRefreshLayout refreshLayout, RecyclerView rvAccountChoose, View statusBar,
            TitleBar titleBar, TextView tvGroupRemind) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvAccountChoose = rvAccountChoose;
        this.statusBar = statusBar;
        this.titleBar = titleBar;
        this.tvGroupRemind = tvGroupRemind;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull ActivityInviteEgggroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and then adds to parent when asked; a null parent with attachToParent true
     * fails at addView.
     */
    public static @NonNull ActivityInviteEgggroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_invite_egggroup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ActivityInviteEgggroupBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // Each step sets name before its lookup so a break leaves the right view name for the
        // throw.
        missingId: {
            id = R.id.refreshLayout;
            name = "refreshLayout";
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_account_choose;
            name = "rvAccountChoose";
            RecyclerView rvAccountChoose = rootView.findViewById(id);
            if (rvAccountChoose == null) {
                break missingId;
            }

            id = R.id.status_bar;
            name = "statusBar";
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }

            // Here the id is R.id.title_bar, while the feedback and web bindings use R.id.titlebar
            // and R.id.titleBar, so the same TitleBar type sits under a different id in each
            // layout.
            id = R.id.title_bar;
            name = "titleBar";
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_group_remind;
            name = "tvGroupRemind";
            TextView tvGroupRemind = rootView.findViewById(id);
            if (tvGroupRemind == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout or this cast throws ClassCastException.
            return new ActivityInviteEgggroupBinding((ConstraintLayout) rootView, refreshLayout, rvAccountChoose, statusBar, titleBar, tvGroupRemind);
        }
        // Example: when rv_account_choose is missing, name is "rvAccountChoose" and status_bar,
        // title_bar and tv_group_remind are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
