/*
 * Holds typed references to the four required children of the item_notice_ad layout under a
 * RelativeLayout root. The inflate overloads create the tree and delegate to bind. bind checks
 * each id in order and either builds the holder or throws, naming the first missing field.
 */
package com.example.module_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_notice.R;

import views.MyImageView;

public final class ItemNoticeAdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MyImageView ivImgUrl;

    /**
     * A RelativeLayout child that is looked up separately from the root, which is also a
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rlSysNotice;

    @NonNull
    public final TextView tvTaskMaintitle;

    @NonNull
    public final TextView tvTaskSubtitle;

    private ItemNoticeAdBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivImgUrl,
            @NonNull RelativeLayout rlSysNotice, @NonNull TextView tvTaskMaintitle,
            @NonNull TextView tvTaskSubtitle) {
        this.rootView = rootView;
        this.ivImgUrl = ivImgUrl;
        this.rlSysNotice = rlSysNotice;
        this.tvTaskMaintitle = tvTaskMaintitle;
        this.tvTaskSubtitle = tvTaskSubtitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoticeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoticeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout root that
        // bind expects; attaching to parent is done afterwards.
        View root = inflater.inflate(R.layout.item_notice_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoticeAdBinding bind(@NonNull View rootView) {
        // Each lookup records the binding field name reported when that view is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.iv_imgUrl;
            missingId = "ivImgUrl";
            MyImageView ivImgUrl = rootView.findViewById(id);
            if (ivImgUrl == null) {
                break missingId;
            }

            id = R.id.rl_sys_notice;
            missingId = "rlSysNotice";
            // findViewById also checks rootView itself, so this lookup would resolve to the root
            // if the root carried the rl_sys_notice id.
            RelativeLayout rlSysNotice = rootView.findViewById(id);
            if (rlSysNotice == null) {
                break missingId;
            }

            id = R.id.tv_taskMaintitle;
            missingId = "tvTaskMaintitle";
            TextView tvTaskMaintitle = rootView.findViewById(id);
            if (tvTaskMaintitle == null) {
                break missingId;
            }

            id = R.id.tv_taskSubtitle;
            missingId = "tvTaskSubtitle";
            TextView tvTaskSubtitle = rootView.findViewById(id);
            if (tvTaskSubtitle == null) {
                break missingId;
            }

            // Arguments are passed by position in field order. Swapping the two TextView arguments
            // would still compile and silently exchange tvTaskMaintitle and tvTaskSubtitle.
            return new ItemNoticeAdBinding((RelativeLayout) rootView, ivImgUrl, rlSysNotice, tvTaskMaintitle,
                    tvTaskSubtitle);
        }
        // Example: with iv_imgUrl missing, the very first check breaks and the message ends in
        // ivImgUrl.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
