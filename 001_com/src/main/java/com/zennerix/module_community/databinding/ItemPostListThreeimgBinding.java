/*
 * Gives typed access to the 22 child views of the item_post_list_threeimg layout, whose root is a
 * FrameLayout and whose images sit in a RecyclerView. The inflate overloads build the tree and
 * pass its root to bind. bind walks a fixed list of ID lookups and returns a binding only if each
 * one finds a view; otherwise it throws and names the first one missing. Its fields and lookups
 * match the single-image item binding except that rv_images replaces iv_image and rl_image, so
 * code written against the shared fields works with either. The binding stores references only and
 * configures none of the views.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennerix.framework.views.ExpandableTextView;
import com.zennerix.module_community.R;

import views.MyImageView;
import views.NameWithVipLogoLayout;
import views.ReceiveGrainView;
import views.RoundImageView;

public final class ItemPostListThreeimgBinding implements ViewBinding {
    /**
     * The root view, {@code R.layout.item_post_list_threeimg}.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * All fields are final and filled once by the private constructor from bind's results, so none
     * of them is null on a returned binding.
     */
    @NonNull
    public final ImageView ivBlock;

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

    /**
     * The image list is a RecyclerView; this binding only finds it, and setting its adapter or
     * layout manager is left to callers.
     */
    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final TextView tvAddTime;

    @NonNull
    public final TextView tvAddress;

    /**
     * Typed as ExpandableTextView, so tv_content must be that class or a subclass for bind to
     * succeed.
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
     * Private, so a binding can come only from bind after each lookup has passed. Arguments are
     * positional in field order, so any change to the view set must update fields, parameters,
     * assignments and the call in bind together.
     */
    private ItemPostListThreeimgBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBlock,
            @NonNull MyImageView ivIsBrilliant, @NonNull MyImageView ivIsBroke,
            @NonNull MyImageView ivIsCachPost, @NonNull MyImageView ivIsRecommend,
            @NonNull RoundImageView ivItemHotLocal, @NonNull LinearLayout llItemHotRemark,
            @NonNull NameWithVipLogoLayout llNikeName, @NonNull LinearLayout llTopicAndTitle,
            @NonNull RecyclerView rvImages, @NonNull TextView tvAddTime,
            @NonNull TextView tvAddress, @NonNull ExpandableTextView tvContent,
            @NonNull TextView tvExtension, @NonNull TextView tvHaveReward, @NonNull TextView tvLink,
            @NonNull TextView tvMerchantName, @NonNull TextView tvTitle, @NonNull TextView tvTopic,
            @NonNull RoundImageView userIcon, @NonNull ReceiveGrainView viewGrain,
            @NonNull ImageView viewGrainStop) {
        this.rootView = rootView;
        this.ivBlock = ivBlock;
        this.ivIsBrilliant = ivIsBrilliant;
        this.ivIsBroke = ivIsBroke;
        this.ivIsCachPost = ivIsCachPost;
        this.ivIsRecommend = ivIsRecommend;
        this.ivItemHotLocal = ivItemHotLocal;
        this.llItemHotRemark = llItemHotRemark;
        this.llNikeName = llNikeName;
        this.llTopicAndTitle = llTopicAndTitle;
        this.rvImages = rvImages;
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
    public static ItemPostListThreeimgBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent form: the root is inflated without container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPostListThreeimgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return this layout's own root even when
        // a parent is given, and bind needs that root. The parent then only supplies layout
        // params, and the optional attach is the addView call below.
        View root = inflater.inflate(R.layout.item_post_list_threeimg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPostListThreeimgBinding bind(@NonNull View rootView) {
        // Name of the view being looked up; reported if it is missing.
        String missingView;
        // Each step writes its name into missingView, looks up one ID and breaks out on null, so
        // the first failure decides the message and later views are skipped. For example, with
        // rv_images absent, the nine lookups before it succeed and the error names rvImages.
        missingId: {
            missingView = "ivBlock";
            // findViewById returns the first match among rootView and its descendants, or null,
            // and the result is cast to the declared type. A view of a different class under the
            // ID throws ClassCastException rather than reaching the break.
            ImageView ivBlock = rootView.findViewById(R.id.iv_block);
            if (ivBlock == null) {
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
            NameWithVipLogoLayout llNikeName = rootView.findViewById(R.id.ll_nike_name);
            if (llNikeName == null) {
                break missingId;
            }

            missingView = "llTopicAndTitle";
            LinearLayout llTopicAndTitle = rootView.findViewById(R.id.ll_topicAndTitle);
            if (llTopicAndTitle == null) {
                break missingId;
            }

            missingView = "rvImages";
            // This lookup stands where the single-image binding finds iv_image and rl_image; the
            // IDs before and after it are shared.
            RecyclerView rvImages = rootView.findViewById(R.id.rv_images);
            if (rvImages == null) {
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
            // The 22nd and final lookup; getting past it means each view was found with a
            // compatible type.
            ImageView viewGrainStop = rootView.findViewById(R.id.view_grain_stop);
            if (viewGrainStop == null) {
                break missingId;
            }

            // rootView must be a FrameLayout, the root type of this layout, or this cast throws
            // ClassCastException after all the lookups have passed.
            return new ItemPostListThreeimgBinding((FrameLayout) rootView, ivBlock, ivIsBrilliant,
                    ivIsBroke, ivIsCachPost, ivIsRecommend, ivItemHotLocal, llItemHotRemark,
                    llNikeName, llTopicAndTitle, rvImages, tvAddTime, tvAddress, tvContent,
                    tvExtension, tvHaveReward, tvLink, tvMerchantName, tvTitle, tvTopic, userIcon,
                    viewGrain, viewGrainStop);
        }
        // The message ends in the field name, not the resource ID: a missing user_icon gives
        // "Missing required view with ID: userIcon".
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
