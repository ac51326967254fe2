/*
 * Holds typed references to the seven required children of the item_notice_layout_new layout,
 * whose root is a LinearLayout. Both inflate overloads create the tree and pass its root to bind,
 * and bind may also wrap a tree inflated elsewhere. bind resolves each id under that root in field
 * order and builds the holder only when all are present; otherwise it throws with the name of the
 * first missing field.
 */
package com.example.module_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_notice.R;

import views.MyImageView;

public final class ItemNoticeLayoutNewBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, and the instance is the exact view handed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView checkDetail;

    @NonNull
    public final MyImageView ivIcon;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Set once from bind, after which all public fields are final and non-null.
     */
    private ItemNoticeLayoutNewBinding(@NonNull LinearLayout rootView, @NonNull TextView checkDetail,
            @NonNull MyImageView ivIcon, @NonNull View line, @NonNull LinearLayout llContainer,
            @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.checkDetail = checkDetail;
        this.ivIcon = ivIcon;
        this.line = line;
        this.llContainer = llContainer;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoticeLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoticeLayoutNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating into parent without attaching keeps root as the returned view, so bind casts
        // the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.item_notice_layout_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoticeLayoutNewBinding bind(@NonNull View rootView) {
        // Each lookup records the binding field name reported when that view is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.check_detail;
            missingId = "checkDetail";
            TextView checkDetail = rootView.findViewById(id);
            if (checkDetail == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            missingId = "ivIcon";
            MyImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            // line is typed as plain View, so any view class with this id satisfies the lookup.
            id = R.id.line;
            missingId = "line";
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_container;
            missingId = "llContainer";
            // llContainer is a LinearLayout inside the LinearLayout root and must be found under
            // that root like the other children.
            LinearLayout llContainer = rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.tv_content;
            missingId = "tvContent";
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_time;
            missingId = "tvTime";
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only after all seven lookups have succeeded. The root cast here fails with
            // ClassCastException if rootView is not a LinearLayout.
            return new ItemNoticeLayoutNewBinding((LinearLayout) rootView, checkDetail, ivIcon, line,
                    llContainer, tvContent, tvTime, tvTitle);
        }
        // Example: if check_detail is present but iv_icon is not, the message ends in ivIcon and
        // no later id is searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
