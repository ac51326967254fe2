/*
 * Holds typed references to the eight required children of the item_interactive_mag layout under a
 * LinearLayout root. bind does all the checking: it resolves each id below the given root in a
 * fixed order and builds the holder only when every view is present. Otherwise it throws with the
 * name of the first missing field. The two inflate overloads only create the tree and then hand it
 * to bind, so every construction path shares those checks.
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
import views.NameWithVipLogoLayout;

public final class ItemInteractiveMagBinding implements ViewBinding {
    /**
     * Kept private, so getRoot is the only way out; it returns the same LinearLayout that bind
     * received.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyImageView ivUsericon;

    @NonNull
    public final View line;

    @NonNull
    public final View lineFoot;

    @NonNull
    public final NameWithVipLogoLayout llNikeName;

    @NonNull
    public final TextView msgState;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDescType;

    @NonNull
    public final TextView tvTime;

    /**
     * Each argument arrives non-null from bind, so callers can use the public fields without null
     * checks.
     */
    private ItemInteractiveMagBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivUsericon,
            @NonNull View line, @NonNull View lineFoot, @NonNull NameWithVipLogoLayout llNikeName,
            @NonNull TextView msgState, @NonNull TextView tvContent, @NonNull TextView tvDescType,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivUsericon = ivUsericon;
        this.line = line;
        this.lineFoot = lineFoot;
        this.llNikeName = llNikeName;
        this.msgState = msgState;
        this.tvContent = tvContent;
        this.tvDescType = tvDescType;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInteractiveMagBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInteractiveMagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_interactive_mag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInteractiveMagBinding bind(@NonNull View rootView) {
        // Each lookup records the binding field name reported when that view is missing.
        int id;
        String missingId;
        // The label lets each null check jump over every later lookup and the constructor at once,
        // landing at the throw.
        missingId: {
            id = R.id.iv_usericon;
            missingId = "ivUsericon";
            MyImageView ivUsericon = rootView.findViewById(id);
            if (ivUsericon == null) {
                break missingId;
            }

            // line and lineFoot are looked up as plain View, so any view class carrying these ids
            // satisfies them.
            id = R.id.line;
            missingId = "line";
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line_foot;
            missingId = "lineFoot";
            View lineFoot = rootView.findViewById(id);
            if (lineFoot == null) {
                break missingId;
            }

            id = R.id.ll_nike_name;
            missingId = "llNikeName";
            // Assigned as NameWithVipLogoLayout, so a view with this id of a different class fails
            // with ClassCastException rather than reaching the null check.
            NameWithVipLogoLayout llNikeName = rootView.findViewById(id);
            if (llNikeName == null) {
                break missingId;
            }

            id = R.id.msg_state;
            missingId = "msgState";
            TextView msgState = rootView.findViewById(id);
            if (msgState == null) {
                break missingId;
            }

            id = R.id.tv_content;
            missingId = "tvContent";
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_desc_type;
            missingId = "tvDescType";
            TextView tvDescType = rootView.findViewById(id);
            if (tvDescType == null) {
                break missingId;
            }

            id = R.id.tv_time;
            missingId = "tvTime";
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemInteractiveMagBinding((LinearLayout) rootView, ivUsericon, line, lineFoot, llNikeName,
                    msgState, tvContent, tvDescType, tvTime);
        }
        // If both line and lineFoot are missing, the check on line breaks first and the message
        // ends in line; lineFoot is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
