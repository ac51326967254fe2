/*
 * Looks up the views of the post detail layout once and keeps typed references to them, so callers
 * read fields instead of repeating findViewById calls. Both inflate overloads create
 * R.layout.activity_post_detail and pass its root to bind. bind searches that root for each of 57
 * views by id; at the first one it cannot find, it throws a NullPointerException naming it, and
 * otherwise it casts the root to RelativeLayout and passes every reference to the private
 * constructor. Instances come only from bind, and no field changes after construction.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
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
import views.ReceiveGrainView;
import views.TitleBar;
import views.VoteView;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot. All state is the set of final view references fixed in the constructor, and the class
 * is final with only a private constructor, so every instance comes from bind with all references
 * non-null.
 */
public final class ActivityPostDetailBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned by getRoot; typed as RelativeLayout because bind
   * casts the view it receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appreciatesDescribe;

  @NonNull
  public final ClickButton cbViolations;

  @NonNull
  public final FrameLayout flImagePreview;

  @NonNull
  public final FrameLayout flNote;

  @NonNull
  public final ReceiveGrainView grainView;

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

  @NonNull
  public final MyImageView ivMainImage;

  @NonNull
  public final ImageView ivShareTips;

  @NonNull
  public final MyImageView ivTag;

  @NonNull
  public final MyImageView ivUsericon;

  @NonNull
  public final ShadowLayout layoutAward;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llLikePerson;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final NameWithVipLogoLayout llNikeName;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llTopicAndTitle;

  @NonNull
  public final LinearLayout llUserinfo;

  @NonNull
  public final LinearLayout llWebviewWrapper;

  /**
   * Its resource id keeps camelCase (multipleStatusView), as do refreshLayout, scrollView,
   * titlebar and webView, unlike the snake_case ids of most other views here, which matters when
   * matching fields to ids.
   */
  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView replyGuide;

  @NonNull
  public final RelativeLayout rlCach;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvHotComment;

  @NonNull
  public final RecyclerView rvLikePerson;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Declared as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View statusBar;

  /**
   * A RelativeLayout found by id titlebar; it is a separate view from viewTitlebar, which is a
   * TitleBar found by id view_titlebar.
   */
  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLikeAction;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvPostAward;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvRecommendHeader;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitleC;

  /**
   * Found by id user_icon; distinct from ivUsericon, which is found by id iv_usericon, although
   * both are MyImageView.
   */
  @NonNull
  public final MyImageView userIcon;

  @NonNull
  public final BigVideoPreView videoPreView;

  @NonNull
  public final ConvenientBanner viewBanner;

  @NonNull
  public final TitleBar viewTitlebar;

  @NonNull
  public final VoteView viewVote;

  /**
   * Typed as the WebView from the imported com.tencent.smtt.sdk package rather than
   * android.webkit.WebView, so calls on this field use that SDK's API.
   */
  @NonNull
  public final WebView webView;

  /**
   * Only stores references and does no checks of its own, relying on bind having rejected every
   * null first. Parameter order must match the argument list in bind exactly: many adjacent
   * parameters share a type, such as the run of TextViews, so a swap would still compile but wire
   * the wrong view to a field.
   */
  private ActivityPostDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appreciatesDescribe, @NonNull ClickButton cbViolations,
      @NonNull FrameLayout flImagePreview, @NonNull FrameLayout flNote,
      @NonNull ReceiveGrainView grainView, @NonNull BigImagePreView imagePreView,
      @NonNull ImageView ivCommunityTitleShare, @NonNull MyImageView ivIsBrilliant,
      @NonNull MyImageView ivIsBroke, @NonNull MyImageView ivIsCachPost,
      @NonNull MyImageView ivIsRecommend, @NonNull MyImageView ivMainImage,
      @NonNull ImageView ivShareTips, @NonNull MyImageView ivTag, @NonNull MyImageView ivUsericon,
      @NonNull ShadowLayout layoutAward, @NonNull LinearLayout llAd, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llLikePerson,
      @NonNull LinearLayout llLoading, @NonNull NameWithVipLogoLayout llNikeName,
      @NonNull LinearLayout llRecommend, @NonNull LinearLayout llTopicAndTitle,
      @NonNull LinearLayout llUserinfo, @NonNull LinearLayout llWebviewWrapper,
      @NonNull MultipleStatusView multipleStatusView, @NonNull ProgressBar pbProgress,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView replyGuide,
      @NonNull RelativeLayout rlCach, @NonNull RecyclerView rvComment,
      @NonNull RecyclerView rvHotComment, @NonNull RecyclerView rvLikePerson,
      @NonNull RecyclerView rvRecommend, @NonNull NestedScrollView scrollView,
      @NonNull View statusBar, @NonNull RelativeLayout titlebar, @NonNull TextView tvAdTitle,
      @NonNull TextView tvAddTime, @NonNull TextView tvAddress, @NonNull TextView tvCopyright,
      @NonNull TextView tvDesc, @NonNull TextView tvEmpty, @NonNull TextView tvLikeAction,
      @NonNull TextView tvMerchantName, @NonNull TextView tvPostAward,
      @NonNull TextView tvReadCount, @NonNull TextView tvRecommendHeader, @NonNull TextView tvTips,
      @NonNull TextView tvTitleC, @NonNull MyImageView userIcon,
      @NonNull BigVideoPreView videoPreView, @NonNull ConvenientBanner viewBanner,
      @NonNull TitleBar viewTitlebar, @NonNull VoteView viewVote, @NonNull WebView webView) {
    // Each assignment runs once; because every field is final, a binding can never be pointed at
    // other views, and a new layout needs a new bind call.
    this.rootView = rootView;
    this.appreciatesDescribe = appreciatesDescribe;
    this.cbViolations = cbViolations;
    this.flImagePreview = flImagePreview;
    this.flNote = flNote;
    this.grainView = grainView;
    this.imagePreView = imagePreView;
    this.ivCommunityTitleShare = ivCommunityTitleShare;
    this.ivIsBrilliant = ivIsBrilliant;
    this.ivIsBroke = ivIsBroke;
    this.ivIsCachPost = ivIsCachPost;
    this.ivIsRecommend = ivIsRecommend;
    this.ivMainImage = ivMainImage;
    this.ivShareTips = ivShareTips;
    this.ivTag = ivTag;
    this.ivUsericon = ivUsericon;
    this.layoutAward = layoutAward;
    this.llAd = llAd;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.llLikePerson = llLikePerson;
    this.llLoading = llLoading;
    this.llNikeName = llNikeName;
    this.llRecommend = llRecommend;
    this.llTopicAndTitle = llTopicAndTitle;
    this.llUserinfo = llUserinfo;
    this.llWebviewWrapper = llWebviewWrapper;
    this.multipleStatusView = multipleStatusView;
    this.pbProgress = pbProgress;
    this.refreshLayout = refreshLayout;
    this.replyGuide = replyGuide;
    this.rlCach = rlCach;
    this.rvComment = rvComment;
    this.rvHotComment = rvHotComment;
    this.rvLikePerson = rvLikePerson;
    this.rvRecommend = rvRecommend;
    this.scrollView = scrollView;
    this.statusBar = statusBar;
    this.titlebar = titlebar;
    this.tvAdTitle = tvAdTitle;
    this.tvAddTime = tvAddTime;
    this.tvAddress = tvAddress;
    this.tvCopyright = tvCopyright;
    this.tvDesc = tvDesc;
    this.tvEmpty = tvEmpty;
    this.tvLikeAction = tvLikeAction;
    this.tvMerchantName = tvMerchantName;
    this.tvPostAward = tvPostAward;
    this.tvReadCount = tvReadCount;
    this.tvRecommendHeader = tvRecommendHeader;
    this.tvTips = tvTips;
    this.tvTitleC = tvTitleC;
    this.userIcon = userIcon;
    this.videoPreView = videoPreView;
    this.viewBanner = viewBanner;
    this.viewTitlebar = viewTitlebar;
    this.viewVote = viewVote;
    this.webView = webView;
  }

  /**
   * Satisfies ViewBinding with a covariant RelativeLayout return, so callers get the concrete root
   * type without casting; it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the layout with no parent, so the root gets no layout parameters from a parent and is
   * left unattached for the caller to place.
   */
  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. attachToParent set to true requires a non-null
   * parent, because parent.addView runs on it; a null parent in that case throws
   * NullPointerException before bind is reached.
   */
  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than the
    // parent, while a non-null parent still supplies layout parameters for it; attaching is done
    // explicitly below so the root is always the view handed to bind.
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    if (attachToParent) {
      // addView with a single argument appends the root as the last child of parent.
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view that holds this layout, including one inflated elsewhere. Every one of the
   * 57 ids must resolve within rootView's subtree to a view of the declared type, and rootView
   * itself must be a RelativeLayout. Lookups run in the fixed order below, and the first null
   * skips all the remaining ones.
   */
  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // The labeled block lets each failed check jump past the return straight to the throw. The
    // label and the String variable share the name missingId, which Java allows because labels and
    // variables live in separate namespaces. On success control never falls out of the block,
    // because the block ends in a return.
    missingId: {
      // Set before each lookup so that when a break fires the variable already names the view just
      // searched for; the recorded value is the field name, not the resource id name, here
      // appreciatesDescribe rather than appreciates_describe.
      missingId = "appreciatesDescribe";
      // findViewById is generic in its return type, so the assignment casts implicitly; a view
      // with this id but an incompatible type raises ClassCastException here instead of yielding
      // null.
      TextView appreciatesDescribe = rootView.findViewById(R.id.appreciates_describe);
      // Null means no view in rootView's subtree, rootView included, carries this id.
      if (appreciatesDescribe == null) {
        break missingId;
      }

      missingId = "cbViolations";
      ClickButton cbViolations = rootView.findViewById(R.id.cb_violations);
      if (cbViolations == null) {
        break missingId;
      }

      missingId = "flImagePreview";
      FrameLayout flImagePreview = rootView.findViewById(R.id.fl_image_preview);
      if (flImagePreview == null) {
        break missingId;
      }

      // Example of the ordering: if neither fl_note nor webView resolves, the search stops here at
      // the fourth check, and the webView absence is never reported.
      missingId = "flNote";
      FrameLayout flNote = rootView.findViewById(R.id.fl_note);
      if (flNote == null) {
        break missingId;
      }

      missingId = "grainView";
      ReceiveGrainView grainView = rootView.findViewById(R.id.grain_view);
      if (grainView == null) {
        break missingId;
      }

      missingId = "imagePreView";
      BigImagePreView imagePreView = rootView.findViewById(R.id.image_pre_view);
      if (imagePreView == null) {
        break missingId;
      }

      missingId = "ivCommunityTitleShare";
      ImageView ivCommunityTitleShare = rootView.findViewById(R.id.iv_community_title_share);
      if (ivCommunityTitleShare == null) {
        break missingId;
      }

      missingId = "ivIsBrilliant";
      MyImageView ivIsBrilliant = rootView.findViewById(R.id.iv_isBrilliant);
      if (ivIsBrilliant == null) {
        break missingId;
      }

      missingId = "ivIsBroke";
      MyImageView ivIsBroke = rootView.findViewById(R.id.iv_isBroke);
      if (ivIsBroke == null) {
        break missingId;
      }

      missingId = "ivIsCachPost";
      MyImageView ivIsCachPost = rootView.findViewById(R.id.iv_isCachPost);
      if (ivIsCachPost == null) {
        break missingId;
      }

      missingId = "ivIsRecommend";
      MyImageView ivIsRecommend = rootView.findViewById(R.id.iv_isRecommend);
      if (ivIsRecommend == null) {
        break missingId;
      }

      missingId = "ivMainImage";
      MyImageView ivMainImage = rootView.findViewById(R.id.iv_main_image);
      if (ivMainImage == null) {
        break missingId;
      }

      missingId = "ivShareTips";
      ImageView ivShareTips = rootView.findViewById(R.id.iv_share_tips);
      if (ivShareTips == null) {
        break missingId;
      }

      missingId = "ivTag";
      MyImageView ivTag = rootView.findViewById(R.id.iv_tag);
      if (ivTag == null) {
        break missingId;
      }

      missingId = "ivUsericon";
      MyImageView ivUsericon = rootView.findViewById(R.id.iv_usericon);
      if (ivUsericon == null) {
        break missingId;
      }

      missingId = "layoutAward";
      ShadowLayout layoutAward = rootView.findViewById(R.id.layout_award);
      if (layoutAward == null) {
        break missingId;
      }

      missingId = "llAd";
      LinearLayout llAd = rootView.findViewById(R.id.ll_ad);
      if (llAd == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "llEmpty";
      LinearLayout llEmpty = rootView.findViewById(R.id.ll_empty);
      if (llEmpty == null) {
        break missingId;
      }

      missingId = "llLikePerson";
      LinearLayout llLikePerson = rootView.findViewById(R.id.ll_like_person);
      if (llLikePerson == null) {
        break missingId;
      }

      missingId = "llLoading";
      LinearLayout llLoading = rootView.findViewById(R.id.ll_loading);
      if (llLoading == null) {
        break missingId;
      }

      // The field llNikeName is a NameWithVipLogoLayout, not a LinearLayout despite its prefix, so
      // the view with id ll_nike_name must be of that type or the implicit cast fails.
      missingId = "llNikeName";
      NameWithVipLogoLayout llNikeName = rootView.findViewById(R.id.ll_nike_name);
      if (llNikeName == null) {
        break missingId;
      }

      missingId = "llRecommend";
      LinearLayout llRecommend = rootView.findViewById(R.id.ll_recommend);
      if (llRecommend == null) {
        break missingId;
      }

      missingId = "llTopicAndTitle";
      LinearLayout llTopicAndTitle = rootView.findViewById(R.id.ll_topicAndTitle);
      if (llTopicAndTitle == null) {
        break missingId;
      }

      missingId = "llUserinfo";
      LinearLayout llUserinfo = rootView.findViewById(R.id.ll_userinfo);
      if (llUserinfo == null) {
        break missingId;
      }

      missingId = "llWebviewWrapper";
      LinearLayout llWebviewWrapper = rootView.findViewById(R.id.ll_webview_wrapper);
      if (llWebviewWrapper == null) {
        break missingId;
      }

      missingId = "multipleStatusView";
      MultipleStatusView multipleStatusView = rootView.findViewById(R.id.multipleStatusView);
      if (multipleStatusView == null) {
        break missingId;
      }

      missingId = "pbProgress";
      ProgressBar pbProgress = rootView.findViewById(R.id.pb_progress);
      if (pbProgress == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "replyGuide";
      TextView replyGuide = rootView.findViewById(R.id.reply_guide);
      if (replyGuide == null) {
        break missingId;
      }

      missingId = "rlCach";
      RelativeLayout rlCach = rootView.findViewById(R.id.rl_cach);
      if (rlCach == null) {
        break missingId;
      }

      missingId = "rvComment";
      RecyclerView rvComment = rootView.findViewById(R.id.rv_comment);
      if (rvComment == null) {
        break missingId;
      }

      missingId = "rvHotComment";
      RecyclerView rvHotComment = rootView.findViewById(R.id.rv_hot_comment);
      if (rvHotComment == null) {
        break missingId;
      }

      missingId = "rvLikePerson";
      RecyclerView rvLikePerson = rootView.findViewById(R.id.rv_like_person);
      if (rvLikePerson == null) {
        break missingId;
      }

      missingId = "rvRecommend";
      RecyclerView rvRecommend = rootView.findViewById(R.id.rv_recommend);
      if (rvRecommend == null) {
        break missingId;
      }

      missingId = "scrollView";
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "statusBar";
      View statusBar = rootView.findViewById(R.id.status_bar);
      if (statusBar == null) {
        break missingId;
      }

      // Looked up by the bare id titlebar; this is the RelativeLayout, while the TitleBar comes
      // later from view_titlebar.
      missingId = "titlebar";
      RelativeLayout titlebar = rootView.findViewById(R.id.titlebar);
      if (titlebar == null) {
        break missingId;
      }

      missingId = "tvAdTitle";
      TextView tvAdTitle = rootView.findViewById(R.id.tv_ad_title);
      if (tvAdTitle == null) {
        break missingId;
      }

      missingId = "tvAddTime";
      TextView tvAddTime = rootView.findViewById(R.id.tv_addTime);
      if (tvAddTime == null) {
        break missingId;
      }

      missingId = "tvAddress";
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      missingId = "tvCopyright";
      TextView tvCopyright = rootView.findViewById(R.id.tv_copyright);
      if (tvCopyright == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvEmpty";
      TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
      if (tvEmpty == null) {
        break missingId;
      }

      missingId = "tvLikeAction";
      TextView tvLikeAction = rootView.findViewById(R.id.tv_like_action);
      if (tvLikeAction == null) {
        break missingId;
      }

      missingId = "tvMerchantName";
      TextView tvMerchantName = rootView.findViewById(R.id.tv_merchant_name);
      if (tvMerchantName == null) {
        break missingId;
      }

      missingId = "tvPostAward";
      TextView tvPostAward = rootView.findViewById(R.id.tv_post_award);
      if (tvPostAward == null) {
        break missingId;
      }

      missingId = "tvReadCount";
      TextView tvReadCount = rootView.findViewById(R.id.tv_read_count);
      if (tvReadCount == null) {
        break missingId;
      }

      missingId = "tvRecommendHeader";
      TextView tvRecommendHeader = rootView.findViewById(R.id.tv_recommend_header);
      if (tvRecommendHeader == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      missingId = "tvTitleC";
      TextView tvTitleC = rootView.findViewById(R.id.tv_title_c);
      if (tvTitleC == null) {
        break missingId;
      }

      // Looked up by user_icon, a different id from the iv_usericon lookup earlier, so the two
      // fields hold different views.
      missingId = "userIcon";
      MyImageView userIcon = rootView.findViewById(R.id.user_icon);
      if (userIcon == null) {
        break missingId;
      }

      missingId = "videoPreView";
      BigVideoPreView videoPreView = rootView.findViewById(R.id.video_pre_view);
      if (videoPreView == null) {
        break missingId;
      }

      missingId = "viewBanner";
      ConvenientBanner viewBanner = rootView.findViewById(R.id.view_banner);
      if (viewBanner == null) {
        break missingId;
      }

      missingId = "viewTitlebar";
      TitleBar viewTitlebar = rootView.findViewById(R.id.view_titlebar);
      if (viewTitlebar == null) {
        break missingId;
      }

      missingId = "viewVote";
      VoteView viewVote = rootView.findViewById(R.id.view_vote);
      if (viewVote == null) {
        break missingId;
      }

      // Final check; getting past it means all 57 lookups returned non-null views.
      missingId = "webView";
      // The view with id webView must be the SDK WebView type imported above; an
      // android.webkit.WebView under this id would fail the implicit cast.
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every lookup has succeeded, so a root of
      // another type throws ClassCastException rather than the missing-view exception, and only
      // when all views are present.
      return new ActivityPostDetailBinding((RelativeLayout) rootView, appreciatesDescribe,
          cbViolations, flImagePreview, flNote, grainView, imagePreView, ivCommunityTitleShare,
          ivIsBrilliant, ivIsBroke, ivIsCachPost, ivIsRecommend, ivMainImage, ivShareTips, ivTag,
          ivUsericon, layoutAward, llAd, llContent, llEmpty, llLikePerson, llLoading, llNikeName,
          llRecommend, llTopicAndTitle, llUserinfo, llWebviewWrapper, multipleStatusView,
          pbProgress, refreshLayout, replyGuide, rlCach, rvComment, rvHotComment, rvLikePerson,
          rvRecommend, scrollView, statusBar, titlebar, tvAdTitle, tvAddTime, tvAddress,
          tvCopyright, tvDesc, tvEmpty, tvLikeAction, tvMerchantName, tvPostAward, tvReadCount,
          tvRecommendHeader, tvTips, tvTitleC, userIcon, videoPreView, viewBanner, viewTitlebar,
          viewVote, webView);
    }
    // Reached only through a break, so missingId always holds a name here. For the fl_note example
    // above the message reads "Missing required view with ID: flNote"; that is the field name,
    // which has to be mapped back to its resource id to find the view in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
