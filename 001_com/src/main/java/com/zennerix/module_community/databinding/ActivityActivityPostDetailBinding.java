/*
 * Binds the activity_activity_post_detail layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up every required child by ID and passes all of them to the
 * private constructor. Lookups run in a fixed order inside one labeled block; the first that
 * returns null stops the rest, and bind throws with that child's field name. The bottom section is
 * an included layout, so it is wrapped in its own LayoutActivityPostDetailBottomBinding rather
 * than stored as a plain view.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennerix.framework.views.BigVideoPreView;
import com.zennerix.framework.views.ClickButton;
import com.zennerix.framework.views.MultipleStatusView;
import com.zennerix.framework.views.bigimagepreview.BigImagePreView;
import com.zennerix.module_community.R;
import com.lihang.ShadowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

import views.MyImageView;
import views.NameWithVipLogoLayout;
import views.TitleBar;

/**
 * Instances come only from the static inflate and bind methods, because the constructor is
 * private; once built, every field is final and non-null, so callers need no null checks.
 */
public final class ActivityActivityPostDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to RelativeLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClickButton cbViolations;

  @NonNull
  public final FrameLayout flImagePreview;

  @NonNull
  public final BigImagePreView imagePreView;

  @NonNull
  public final ImageView ivCommunityTitleShare;

  @NonNull
  public final MyImageView ivIsBrilliant;

  @NonNull
  public final MyImageView ivIsBroke;

  @NonNull
  public final MyImageView ivIsCachPost;

  @NonNull
  public final MyImageView ivIsRecommend;

  /**
   * Not a view but a nested binding for the included bottom layout; that layout's own children are
   * reached through this object's fields.
   */
  @NonNull
  public final LayoutActivityPostDetailBottomBinding layoutActivityPostDetailBottom;

  @NonNull
  public final ShadowLayout layoutAward;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final NameWithVipLogoLayout llNikeName;

  @NonNull
  public final LinearLayout llTopicAndTitle;

  @NonNull
  public final LinearLayout llUserinfo;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCach;

  @NonNull
  public final RecyclerView rvActivityMember;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvHaveReward;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvPostAward;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitleC;

  @NonNull
  public final MyImageView userIcon;

  @NonNull
  public final BigVideoPreView videoPreView;

  @NonNull
  public final TitleBar viewTitlebar;

  /**
   * Typed as the WebView from com.tencent.smtt.sdk rather than android.webkit.WebView, so the
   * layout must declare that class at this ID, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final WebView webView;

  /**
   * Only stores its arguments; bind, the sole caller, has already rejected every null.
   */
  private ActivityActivityPostDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ClickButton cbViolations, @NonNull FrameLayout flImagePreview,
      @NonNull BigImagePreView imagePreView, @NonNull ImageView ivCommunityTitleShare,
      @NonNull MyImageView ivIsBrilliant, @NonNull MyImageView ivIsBroke,
      @NonNull MyImageView ivIsCachPost, @NonNull MyImageView ivIsRecommend,
      @NonNull LayoutActivityPostDetailBottomBinding layoutActivityPostDetailBottom,
      @NonNull ShadowLayout layoutAward, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llLoading, @NonNull NameWithVipLogoLayout llNikeName,
      @NonNull LinearLayout llTopicAndTitle, @NonNull LinearLayout llUserinfo,
      @NonNull MultipleStatusView multipleStatusView, @NonNull ProgressBar pbProgress,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlCach,
      @NonNull RecyclerView rvActivityMember, @NonNull NestedScrollView scrollView,
      @NonNull View statusBar, @NonNull RelativeLayout titlebar, @NonNull TextView tvAddTime,
      @NonNull TextView tvAddress, @NonNull TextView tvHaveReward,
      @NonNull TextView tvMerchantName, @NonNull TextView tvPostAward, @NonNull TextView tvTips,
      @NonNull TextView tvTitleC, @NonNull MyImageView userIcon,
      @NonNull BigVideoPreView videoPreView, @NonNull TitleBar viewTitlebar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.cbViolations = cbViolations;
    this.flImagePreview = flImagePreview;
    this.imagePreView = imagePreView;
    this.ivCommunityTitleShare = ivCommunityTitleShare;
    this.ivIsBrilliant = ivIsBrilliant;
    this.ivIsBroke = ivIsBroke;
    this.ivIsCachPost = ivIsCachPost;
    this.ivIsRecommend = ivIsRecommend;
    this.layoutActivityPostDetailBottom = layoutActivityPostDetailBottom;
    this.layoutAward = layoutAward;
    this.llContent = llContent;
    this.llLoading = llLoading;
    this.llNikeName = llNikeName;
    this.llTopicAndTitle = llTopicAndTitle;
    this.llUserinfo = llUserinfo;
    this.multipleStatusView = multipleStatusView;
    this.pbProgress = pbProgress;
    this.refreshLayout = refreshLayout;
    this.rlCach = rlCach;
    this.rvActivityMember = rvActivityMember;
    this.scrollView = scrollView;
    this.statusBar = statusBar;
    this.titlebar = titlebar;
    this.tvAddTime = tvAddTime;
    this.tvAddress = tvAddress;
    this.tvHaveReward = tvHaveReward;
    this.tvMerchantName = tvMerchantName;
    this.tvPostAward = tvPostAward;
    this.tvTips = tvTips;
    this.tvTitleC = tvTitleC;
    this.userIcon = userIcon;
    this.videoPreView = videoPreView;
    this.viewTitlebar = viewTitlebar;
    this.webView = webView;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout and returns the exact view that bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not turned into
   * LayoutParams until it is attached somewhere.
   */
  @NonNull
  public static ActivityActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams for
    // that parent type without adding the root yet, and it keeps the returned view the layout root
    // rather than the parent. When attachToParent is true, parent must not be null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_activity_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Children are looked up after any attach, so bind sees the same tree in both cases.
    return bind(root);
  }

  /**
   * Returns either a binding with every field set or an exception naming the first missing view,
   * never a partial binding.
   */
  @NonNull
  public static ActivityActivityPostDetailBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so that on a break it still holds the name of the view that was
    // not found.
    String viewName;
    // Breaking out of this labeled block skips the return and lands on the throw after it;
    // finishing the block normally never reaches the throw, because the block ends in a return.
    missingId: {
      viewName = "cbViolations";
      // findViewById checks rootView itself and then its whole subtree, so a matching ID at any
      // depth satisfies the lookup; with duplicate IDs, the first match found is used.
      ClickButton cbViolations = rootView.findViewById(R.id.cb_violations);
      if (cbViolations == null) {
        break missingId;
      }

      viewName = "flImagePreview";
      FrameLayout flImagePreview = rootView.findViewById(R.id.fl_image_preview);
      if (flImagePreview == null) {
        break missingId;
      }

      viewName = "imagePreView";
      BigImagePreView imagePreView = rootView.findViewById(R.id.image_pre_view);
      if (imagePreView == null) {
        break missingId;
      }

      viewName = "ivCommunityTitleShare";
      ImageView ivCommunityTitleShare = rootView.findViewById(R.id.iv_community_title_share);
      if (ivCommunityTitleShare == null) {
        break missingId;
      }

      viewName = "ivIsBrilliant";
      MyImageView ivIsBrilliant = rootView.findViewById(R.id.iv_isBrilliant);
      if (ivIsBrilliant == null) {
        break missingId;
      }

      viewName = "ivIsBroke";
      MyImageView ivIsBroke = rootView.findViewById(R.id.iv_isBroke);
      if (ivIsBroke == null) {
        break missingId;
      }

      viewName = "ivIsCachPost";
      MyImageView ivIsCachPost = rootView.findViewById(R.id.iv_isCachPost);
      if (ivIsCachPost == null) {
        break missingId;
      }

      viewName = "ivIsRecommend";
      MyImageView ivIsRecommend = rootView.findViewById(R.id.iv_isRecommend);
      if (ivIsRecommend == null) {
        break missingId;
      }

      viewName = "layoutActivityPostDetailBottom";
      // Looked up as a plain View because its ID is on the included layout; the nested bind then
      // checks that layout's own required children and throws its own exception if one is missing,
      // before layoutAward is even tried.
      View layoutActivityPostDetailBottom = rootView.findViewById(R.id.layout_activity_post_detail_bottom);
      if (layoutActivityPostDetailBottom == null) {
        break missingId;
      }
      LayoutActivityPostDetailBottomBinding binding_layoutActivityPostDetailBottom = LayoutActivityPostDetailBottomBinding.bind(layoutActivityPostDetailBottom);

      viewName = "layoutAward";
      ShadowLayout layoutAward = rootView.findViewById(R.id.layout_award);
      if (layoutAward == null) {
        break missingId;
      }

      viewName = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      viewName = "llLoading";
      LinearLayout llLoading = rootView.findViewById(R.id.ll_loading);
      if (llLoading == null) {
        break missingId;
      }

      viewName = "llNikeName";
      NameWithVipLogoLayout llNikeName = rootView.findViewById(R.id.ll_nike_name);
      if (llNikeName == null) {
        break missingId;
      }

      viewName = "llTopicAndTitle";
      LinearLayout llTopicAndTitle = rootView.findViewById(R.id.ll_topicAndTitle);
      if (llTopicAndTitle == null) {
        break missingId;
      }

      viewName = "llUserinfo";
      LinearLayout llUserinfo = rootView.findViewById(R.id.ll_userinfo);
      if (llUserinfo == null) {
        break missingId;
      }

      viewName = "multipleStatusView";
      MultipleStatusView multipleStatusView = rootView.findViewById(R.id.multipleStatusView);
      if (multipleStatusView == null) {
        break missingId;
      }

      viewName = "pbProgress";
      ProgressBar pbProgress = rootView.findViewById(R.id.pb_progress);
      if (pbProgress == null) {
        break missingId;
      }

      viewName = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      viewName = "rlCach";
      RelativeLayout rlCach = rootView.findViewById(R.id.rl_cach);
      if (rlCach == null) {
        break missingId;
      }

      viewName = "rvActivityMember";
      RecyclerView rvActivityMember = rootView.findViewById(R.id.rv_activity_member);
      if (rvActivityMember == null) {
        break missingId;
      }

      viewName = "scrollView";
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      viewName = "statusBar";
      // Kept as a plain View, so any view class at this ID is accepted.
      View statusBar = rootView.findViewById(R.id.status_bar);
      if (statusBar == null) {
        break missingId;
      }

      viewName = "titlebar";
      // Separate from viewTitlebar below: this ID must resolve to a RelativeLayout and that one to
      // a TitleBar, and both must be present.
      RelativeLayout titlebar = rootView.findViewById(R.id.titlebar);
      if (titlebar == null) {
        break missingId;
      }

      viewName = "tvAddTime";
      TextView tvAddTime = rootView.findViewById(R.id.tv_addTime);
      if (tvAddTime == null) {
        break missingId;
      }

      viewName = "tvAddress";
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      viewName = "tvHaveReward";
      TextView tvHaveReward = rootView.findViewById(R.id.tv_have_reward);
      if (tvHaveReward == null) {
        break missingId;
      }

      viewName = "tvMerchantName";
      TextView tvMerchantName = rootView.findViewById(R.id.tv_merchant_name);
      if (tvMerchantName == null) {
        break missingId;
      }

      viewName = "tvPostAward";
      TextView tvPostAward = rootView.findViewById(R.id.tv_post_award);
      if (tvPostAward == null) {
        break missingId;
      }

      viewName = "tvTips";
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      viewName = "tvTitleC";
      TextView tvTitleC = rootView.findViewById(R.id.tv_title_c);
      if (tvTitleC == null) {
        break missingId;
      }

      viewName = "userIcon";
      MyImageView userIcon = rootView.findViewById(R.id.user_icon);
      if (userIcon == null) {
        break missingId;
      }

      viewName = "videoPreView";
      BigVideoPreView videoPreView = rootView.findViewById(R.id.video_pre_view);
      if (videoPreView == null) {
        break missingId;
      }

      viewName = "viewTitlebar";
      TitleBar viewTitlebar = rootView.findViewById(R.id.view_titlebar);
      if (viewTitlebar == null) {
        break missingId;
      }

      viewName = "webView";
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded; if the root is not a RelativeLayout, this cast
      // throws a ClassCastException instead of the missing-view error.
      return new ActivityActivityPostDetailBinding((RelativeLayout) rootView, cbViolations,
          flImagePreview, imagePreView, ivCommunityTitleShare, ivIsBrilliant, ivIsBroke,
          ivIsCachPost, ivIsRecommend, binding_layoutActivityPostDetailBottom, layoutAward,
          llContent, llLoading, llNikeName, llTopicAndTitle, llUserinfo, multipleStatusView,
          pbProgress, refreshLayout, rlCach, rvActivityMember, scrollView, statusBar, titlebar,
          tvAddTime, tvAddress, tvHaveReward, tvMerchantName, tvPostAward, tvTips, tvTitleC,
          userIcon, videoPreView, viewTitlebar, webView);
    }
    // The message uses the field name, not the resource ID, so a missing cb_violations view
    // reports "Missing required view with ID: cbViolations".
    throw new NullPointerException("Missing required view with ID: ".concat(viewName));
  }
}
