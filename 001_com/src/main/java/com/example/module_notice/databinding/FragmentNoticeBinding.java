/*
 * Holds typed references to the seven required children of the fragment_notice layout, so callers
 * look each view up only once. Both inflate overloads build the view tree and pass its root to
 * bind. bind can also wrap a tree inflated elsewhere, and it either returns a fully populated
 * holder or throws, naming the first child it could not find.
 */
package com.example.module_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennerix.framework.views.TitleView;
import com.example.module_notice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import views.MyImageView;

public final class FragmentNoticeBinding implements ViewBinding {
    /**
     * Returned by getRoot with its concrete LinearLayout type. bind casts the view it is given to
     * this class, so a tree whose root is any other class fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyImageView ivClose;

    @NonNull
    public final LinearLayout llNoticeState;

    @NonNull
    public final SmartRefreshLayout refrashLyout;

    @NonNull
    public final RecyclerView rvMsgtype;

    @NonNull
    public final RecyclerView rvTopIcon;

    @NonNull
    public final View statusBar;

    @NonNull
    public final TitleView titlebar;

    /**
     * Private and reached only from bind after every lookup has succeeded, so each field is
     * non-null for the holder's whole life.
     */
    private FragmentNoticeBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivClose,
            @NonNull LinearLayout llNoticeState, @NonNull SmartRefreshLayout refrashLyout,
            @NonNull RecyclerView rvMsgtype, @NonNull RecyclerView rvTopIcon, @NonNull View statusBar,
            @NonNull TitleView titlebar) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llNoticeState = llNoticeState;
        this.refrashLyout = refrashLyout;
        this.rvMsgtype = rvMsgtype;
        this.rvTopIcon = rvTopIcon;
        this.statusBar = statusBar;
        this.titlebar = titlebar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it, and
        // attaching is done by hand below. When attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoticeBinding bind(@NonNull View rootView) {
        // Each lookup records the binding field name reported when that view is missing.
        int id;
        String missingId;
        // Any failed lookup breaks out of this labeled block, skipping the constructor call and
        // landing at the throw. Reaching the return means all seven views were found.
        missingId: {
            id = R.id.iv_close;
            missingId = "ivClose";
            // findViewById searches rootView and its descendants, and its generic result is
            // assigned to the declared type. A view with this id but another class therefore fails
            // with ClassCastException instead of taking the null path.
            MyImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_notice_state;
            missingId = "llNoticeState";
            LinearLayout llNoticeState = rootView.findViewById(id);
            if (llNoticeState == null) {
                break missingId;
            }

            id = R.id.refrashLyout;
            missingId = "refrashLyout";
            SmartRefreshLayout refrashLyout = rootView.findViewById(id);
            if (refrashLyout == null) {
                break missingId;
            }

            id = R.id.rv_msgtype;
            missingId = "rvMsgtype";
            RecyclerView rvMsgtype = rootView.findViewById(id);
            if (rvMsgtype == null) {
                break missingId;
            }

            id = R.id.rv_top_icon;
            missingId = "rvTopIcon";
            RecyclerView rvTopIcon = rootView.findViewById(id);
            if (rvTopIcon == null) {
                break missingId;
            }

            id = R.id.status_bar;
            missingId = "statusBar";
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.titlebar;
            missingId = "titlebar";
            TitleView titlebar = rootView.findViewById(id);
            if (titlebar == null) {
                break missingId;
            }

            return new FragmentNoticeBinding((LinearLayout) rootView, ivClose, llNoticeState, refrashLyout,
                    rvMsgtype, rvTopIcon, statusBar, titlebar);
        }
        // Reached only by a break, with missingId naming the first view not found. If iv_close is
        // absent, the checks stop there and the message ends in ivClose, even when later views are
        // missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
