/*
 * Holds typed references to the three required children of the fragment_notice_interactive layout,
 * whose root must be a LinearLayout. Either inflate overload builds the tree and hands it to bind.
 * bind may also wrap a tree inflated elsewhere, and it either returns a fully populated holder or
 * throws.
 */
package com.example.module_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.module_notice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentNoticeInteractiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvNoticeInteractive;

    @NonNull
    public final SmartRefreshLayout srlNoticeInteractive;

    @NonNull
    public final TextView tvNoticeEmptyList;

    private FragmentNoticeInteractiveBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvNoticeInteractive, @NonNull SmartRefreshLayout srlNoticeInteractive,
            @NonNull TextView tvNoticeEmptyList) {
        this.rootView = rootView;
        this.rvNoticeInteractive = rvNoticeInteractive;
        this.srlNoticeInteractive = srlNoticeInteractive;
        this.tvNoticeEmptyList = tvNoticeEmptyList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNoticeInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching, so the root gets no layout
        // params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoticeInteractiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notice_interactive, parent, false);
        if (attachToParent) {
            // Attaching here, rather than through the inflater, means bind always receives the
            // layout's own root and not the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoticeInteractiveBinding bind(@NonNull View rootView) {
        // Each lookup records the binding field name reported when that view is missing.
        int id;
        String missingId;
        // Lookups run in a fixed order, so changing it changes which name is reported when several
        // views are missing at once.
        missingId: {
            id = R.id.rv_notice_interactive;
            missingId = "rvNoticeInteractive";
            RecyclerView rvNoticeInteractive = rootView.findViewById(id);
            if (rvNoticeInteractive == null) {
                break missingId;
            }

            id = R.id.srl_notice_interactive;
            missingId = "srlNoticeInteractive";
            SmartRefreshLayout srlNoticeInteractive = rootView.findViewById(id);
            if (srlNoticeInteractive == null) {
                break missingId;
            }

            id = R.id.tv_notice_empty_list;
            missingId = "tvNoticeEmptyList";
            // Assigning to TextView also accepts any TextView subclass found under this id.
            TextView tvNoticeEmptyList = rootView.findViewById(id);
            if (tvNoticeEmptyList == null) {
                break missingId;
            }

            // The holder keeps the same root object that was passed to bind, so getRoot returns
            // that instance.
            return new FragmentNoticeInteractiveBinding((LinearLayout) rootView, rvNoticeInteractive,
                    srlNoticeInteractive, tvNoticeEmptyList);
        }
        // Example: if only tv_notice_empty_list is absent, the first two lookups pass and the
        // message ends in tvNoticeEmptyList.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
