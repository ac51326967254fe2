/*
 * Binds the single-image post list item: a FrameLayout root holding 23 child views, with text
 * views for title, topic, time, address and similar fields, badge image views, a rounded image and
 * user icon, a name layout, an expandable content view and grain views. inflate creates the tree
 * from item_post_list_singleimg and passes its root to bind. bind looks up each child by ID in
 * declaration order and either builds the binding or throws naming the first view it could not
 * find. Apart from iv_image and rl_image, the IDs are the same ones the three-image item binding
 * looks up. A binding holds only final references, so it can be reused for as long as its views
 * are.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.framework.views.ExpandableTextView;
import com.zennerix.module_community.R;

import views.MyImageView;
import views.NameWithVipLogoLayout;
import views.ReceiveGrainView;
import views.RoundImageView;

public final class ItemPostListSingleimgBinding implements ViewBinding {
    /**
     * The root view, {@code R.layout.item_post_list_singleimg}.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every public field is final and set once by the private constructor, so a binding keeps
     * referring to the same view objects it was built with. Callers change the views' state, not
     * these references.
     */
    @NonNull
    public final ImageView ivBlock;

    @NonNull
    public final RoundImageView ivImage;

    @NonNull
    public final MyImageView ivIsBrilliant;

    @NonNull
    public final MyImageView ivIsBroke;

    @NonNull
    public final MyImageView ivIsCachPost;

    @NonNull
    public final MyImageView ivIsRecommend;

    @NonNull
    public final RoundImageView ivItemHotLocal;

    @NonNull
    public final LinearLayout llItemHotRemark;

    @NonNull
    public final NameWithVipLogoLayout llNikeName;

    @NonNull
    public final LinearLayout llTopicAndTitle;

    @NonNull
    public final RelativeLayout rlImage;

    @NonNull
    public final TextView tvAddTime;

    @NonNull
    public final TextView tvAddress;

    /**
     * Declared as the framework's ExpandableTextView, so bind succeeds only when tv_content in the
     * layout is that class or a subclass of it.
     */
    @NonNull
    public final ExpandableTextView tvContent;

    @NonNull
    public final TextView tvExtension;

    @NonNull
    public final TextView tvHaveReward;

    @NonNull
    public final TextView tvLink;

    @NonNull
    public final TextView tvMerchantName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTopic;

    @NonNull
    public final RoundImageView userIcon;

    @NonNull
    public final ReceiveGrainView viewGrain;

    @NonNull
    public final ImageView viewGrainStop;

    /**
     * Views arrive in field order and bind passes them positionally. Adding, removing or
     * reordering a view means keeping the field, this parameter list, these assignments and the
     * constructor call in bind in step.
     */
    private ItemPostListSingleimgBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBlock,
            @NonNull RoundImageView ivImage, @NonNull MyImageView ivIsBrilliant,
            @NonNull MyImageView ivIsBroke, @NonNull MyImageView ivIsCachPost,
            @NonNull MyImageView ivIsRecommend, @NonNull RoundImageView ivItemHotLocal,
            @NonNull LinearLayout llItemHotRemark, @NonNull NameWithVipLogoLayout llNikeName,
            @NonNull LinearLayout llTopicAndTitle, @NonNull RelativeLayout rlImage,
            @NonNull TextView tvAddTime, @NonNull TextView tvAddress,
            @NonNull ExpandableTextView tvContent, @NonNull TextView tvExtension,
            @NonNull TextView tvHaveReward, @NonNull TextView tvLink,
            @NonNull TextView tvMerchantName, @NonNull TextView tvTitle, @NonNull TextView tvTopic,
            @NonNull RoundImageView userIcon, @NonNull ReceiveGrainView viewGrain,
            @NonNull ImageView viewGrainStop) {
        this.rootView = rootView;
        this.ivBlock = ivBlock;
        this.ivImage = ivImage;
        this.ivIsBrilliant = ivIsBrilliant;
        this.ivIsBroke = ivIsBroke;
        this.ivIsCachPost = ivIsCachPost;
        this.ivIsRecommend = ivIsRecommend;
        this.ivItemHotLocal = ivItemHotLocal;
        this.llItemHotRemark = llItemHotRemark;
        this.llNikeName = llNikeName;
        this.llTopicAndTitle = llTopicAndTitle;
        this.rlImage = rlImage;
        this.tvAddTime = tvAddTime;
        this.tvAddress = tvAddress;
        this.tvContent = tvContent;
        this.tvExtension = tvExtension;
        this.tvHaveReward = tvHaveReward;
        this.tvLink = tvLink;
        this.tvMerchantName = tvMerchantName;
        this.tvTitle = tvTitle;
        this.tvTopic = tvTopic;
        this.userIcon = userIcon;
        this.viewGrain = viewGrain;
        this.viewGrainStop = viewGrainStop;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPostListSingleimgBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPostListSingleimgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's FrameLayout root, not the
        // parent. Attaching, when asked for, is a separate addView call so bind still receives the
        // root.
        View root = inflater.inflate(R.layout.item_post_list_singleimg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPostListSingleimgBinding bind(@NonNull View rootView) {
        // Name of the view being looked up; reported if it is missing.
        String missingView;
        // Each of the 23 steps sets missingView before its lookup and leaves the block on null.
        // Control therefore reaches the throw only after a failed lookup, and later views are not
        // searched. For example, if only tv_link is absent, 16 lookups succeed, the 17th fails and
        // the message names tvLink.
        missingId: {
            missingView = "ivBlock";
            // findViewById searches rootView and its descendants and returns the first view with
            // the ID, or null. The result is cast to the declared type, so a view of another class
            // under this ID throws ClassCastException instead of breaking out.
            ImageView ivBlock = rootView.findViewById(R.id.iv_block);
            if (ivBlock == null) {
                break missingId;
            }

            missingView = "ivImage";
            // iv_image and rl_image are what this layout has in place of the three-image item's
            // rv_images; the other lookups match that binding.
            RoundImageView ivImage = rootView.findViewById(R.id.iv_image);
            if (ivImage == null) {
                break missingId;
            }

            missingView = "ivIsBrilliant";
            MyImageView ivIsBrilliant = rootView.findViewById(R.id.iv_isBrilliant);
            if (ivIsBrilliant == null) {
                break missingId;
            }

            missingView = "ivIsBroke";
            MyImageView ivIsBroke = rootView.findViewById(R.id.iv_isBroke);
            if (ivIsBroke == null) {
                break missingId;
            }

            missingView = "ivIsCachPost";
            MyImageView ivIsCachPost = rootView.findViewById(R.id.iv_isCachPost);
            if (ivIsCachPost == null) {
                break missingId;
            }

            missingView = "ivIsRecommend";
            MyImageView ivIsRecommend = rootView.findViewById(R.id.iv_isRecommend);
            if (ivIsRecommend == null) {
                break missingId;
            }

            missingView = "ivItemHotLocal";
            RoundImageView ivItemHotLocal = rootView.findViewById(R.id.iv_item_hot_local);
            if (ivItemHotLocal == null) {
                break missingId;
            }

            missingView = "llItemHotRemark";
            LinearLayout llItemHotRemark = rootView.findViewById(R.id.ll_item_hot_remark);
            if (llItemHotRemark == null) {
                break missingId;
            }

            missingView = "llNikeName";
            // NameWithVipLogoLayout is looked up under ll_nike_name; the field name follows that
            // ID as spelled.
            NameWithVipLogoLayout llNikeName = rootView.findViewById(R.id.ll_nike_name);
            if (llNikeName == null) {
                break missingId;
            }

            missingView = "llTopicAndTitle";
            LinearLayout llTopicAndTitle = rootView.findViewById(R.id.ll_topicAndTitle);
            if (llTopicAndTitle == null) {
                break missingId;
            }

            missingView = "rlImage";
            RelativeLayout rlImage = rootView.findViewById(R.id.rl_image);
            if (rlImage == null) {
                break missingId;
            }

            missingView = "tvAddTime";
            TextView tvAddTime = rootView.findViewById(R.id.tv_addTime);
            if (tvAddTime == null) {
                break missingId;
            }

            missingView = "tvAddress";
            TextView tvAddress = rootView.findViewById(R.id.tv_address);
            if (tvAddress == null) {
                break missingId;
            }

            missingView = "tvContent";
            ExpandableTextView tvContent = rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            missingView = "tvExtension";
            TextView tvExtension = rootView.findViewById(R.id.tv_extension);
            if (tvExtension == null) {
                break missingId;
            }

            missingView = "tvHaveReward";
            TextView tvHaveReward = rootView.findViewById(R.id.tv_have_reward);
            if (tvHaveReward == null) {
                break missingId;
            }

            missingView = "tvLink";
            TextView tvLink = rootView.findViewById(R.id.tv_link);
            if (tvLink == null) {
                break missingId;
            }

            missingView = "tvMerchantName";
            TextView tvMerchantName = rootView.findViewById(R.id.tv_merchant_name);
            if (tvMerchantName == null) {
                break missingId;
            }

            missingView = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            missingView = "tvTopic";
            TextView tvTopic = rootView.findViewById(R.id.tv_topic);
            if (tvTopic == null) {
                break missingId;
            }

            missingView = "userIcon";
            RoundImageView userIcon = rootView.findViewById(R.id.user_icon);
            if (userIcon == null) {
                break missingId;
            }

            missingView = "viewGrain";
            ReceiveGrainView viewGrain = rootView.findViewById(R.id.view_grain);
            if (viewGrain == null) {
                break missingId;
            }

            missingView = "viewGrainStop";
            // This is the last lookup; reaching the return below means each of the 23 found a view
            // of its declared type.
            ImageView viewGrainStop = rootView.findViewById(R.id.view_grain_stop);
            if (viewGrainStop == null) {
                break missingId;
            }

            // The cast requires rootView to be a FrameLayout, this layout's root type. Passing any
            // other root view to bind throws ClassCastException here even when all the lookups
            // succeeded.
            return new ItemPostListSingleimgBinding((FrameLayout) rootView, ivBlock, ivImage,
                    ivIsBrilliant, ivIsBroke, ivIsCachPost, ivIsRecommend, ivItemHotLocal,
                    llItemHotRemark, llNikeName, llTopicAndTitle, rlImage, tvAddTime, tvAddress,
                    tvContent, tvExtension, tvHaveReward, tvLink, tvMerchantName, tvTitle, tvTopic,
                    userIcon, viewGrain, viewGrainStop);
        }
        // The message carries the field name, not the resource ID: a missing view_grain yields
        // "Missing required view with ID: viewGrain".
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
