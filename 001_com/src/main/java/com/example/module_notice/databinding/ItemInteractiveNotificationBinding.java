/*
 * Holds typed references to the seven required children of the item_interactive_notification
 * layout, rooted in a LinearLayout. The inflate overloads build the tree and pass its root to
 * bind, which can also wrap a tree inflated elsewhere. bind looks the ids up one after another and
 * builds the holder once all are found; otherwise it throws, naming the first absent field.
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

public final class ItemInteractiveNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * ivExtendImg and ivUsericon share the MyImageView type but come from different ids, so each
     * is checked on its own.
     */
    @NonNull
    public final MyImageView ivExtendImg;

    @NonNull
    public final MyImageView ivUsericon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvExtendContent;

    @NonNull
    public final TextView tvFooter;

    @NonNull
    public final TextView tvLastTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments follow the field order and bind passes them by position, so reordering parameters
     * here means updating that call too.
     */
    private ItemInteractiveNotificationBinding(@NonNull LinearLayout rootView,
            @NonNull MyImageView ivExtendImg, @NonNull MyImageView ivUsericon, @NonNull TextView tvContent,
            @NonNull TextView tvExtendContent, @NonNull TextView tvFooter, @NonNull TextView tvLastTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivExtendImg = ivExtendImg;
        this.ivUsericon = ivUsericon;
        this.tvContent = tvContent;
        this.tvExtendContent = tvExtendContent;
        this.tvFooter = tvFooter;
        this.tvLastTime = tvLastTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInteractiveNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInteractiveNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size root for that container
        // while still returning root itself, which bind needs. Passing true would return the
        // parent instead.
        View root = inflater.inflate(R.layout.item_interactive_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInteractiveNotificationBinding bind(@NonNull View rootView) {
        // Each lookup records the binding field name reported when that view is missing.
        int id;
        String missingId;
        missingId: {
            // Lookup order matches field order, so the first missing view in that order is the one
            // reported.
            id = R.id.iv_extendImg;
            missingId = "ivExtendImg";
            MyImageView ivExtendImg = rootView.findViewById(id);
            if (ivExtendImg == null) {
                break missingId;
            }

            id = R.id.iv_usericon;
            missingId = "ivUsericon";
            MyImageView ivUsericon = rootView.findViewById(id);
            if (ivUsericon == null) {
                break missingId;
            }

            id = R.id.tv_content;
            missingId = "tvContent";
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_extendContent;
            missingId = "tvExtendContent";
            TextView tvExtendContent = rootView.findViewById(id);
            if (tvExtendContent == null) {
                break missingId;
            }

            id = R.id.tv_footer;
            missingId = "tvFooter";
            TextView tvFooter = rootView.findViewById(id);
            if (tvFooter == null) {
                break missingId;
            }

            id = R.id.tv_lastTime;
            missingId = "tvLastTime";
            TextView tvLastTime = rootView.findViewById(id);
            // A view with this id that is not a TextView makes the assignment fail with
            // ClassCastException before the null check.
            if (tvLastTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null. The cast then fixes the root
            // type and fails if rootView is not a LinearLayout.
            return new ItemInteractiveNotificationBinding((LinearLayout) rootView, ivExtendImg, ivUsericon,
                    tvContent, tvExtendContent, tvFooter, tvLastTime, tvTitle);
        }
        // Example: with iv_extendImg present but iv_usericon absent, the second check breaks and
        // the message ends in ivUsericon.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
