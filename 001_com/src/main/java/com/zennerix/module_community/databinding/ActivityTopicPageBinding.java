/*
 * Maps the activity_topic_page layout, rooted at a CoordinatorLayout, onto 24 typed view fields.
 * These include an AppBarLayout with a CollapsingToolbarLayout and Toolbar, a SlidingTabLayout, a
 * NoScrollViewPager and several ImageView, LinearLayout and TextView children. Control follows one
 * path: inflate builds the tree, bind looks up the 24 ids one after another, and the private
 * constructor only stores them. Any absent id aborts the whole binding with an exception naming
 * its field, so a returned instance never holds a null view.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;
import com.zennerix.module_community.view.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import utils.FlowLayout;

import views.MyImageView;

public final class ActivityTopicPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Typed as the appcompat ButtonBarLayout, so the view under R.id.btn_fold must be that class or
   * a subclass.
   */
  @NonNull
  public final ButtonBarLayout btnFold;

  /**
   * flHeader must be a utils.FlowLayout; a different class under R.id.fl_header makes the generic
   * findViewById assignment throw ClassCastException.
   */
  @NonNull
  public final FlowLayout flHeader;

  @NonNull
  public final ImageView ivBack2;

  /**
   * ivIcon is typed MyImageView, unlike the other image fields which are plain ImageView, so
   * R.id.iv_icon must resolve to that class.
   */
  @NonNull
  public final MyImageView ivIcon;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShare3;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final LinearLayout llBottomShare;

  @NonNull
  public final LinearLayout llEnjoy;

  @NonNull
  public final LinearLayout llLeadPostContent;

  @NonNull
  public final SlidingTabLayout mytab;

  @NonNull
  public final CoordinatorLayout refrashLayout;

  @NonNull
  public final LinearLayout shareBottomLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvBottomShare;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLeadPostContent;

  @NonNull
  public final TextView tvParticipantsNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTopicAward;

  @NonNull
  public final NoScrollViewPager vpContaine;

  /**
   * Arguments are positional and several share a type: four ImageView, seven TextView and four
   * LinearLayout. Swapping two of them in the call at the end of bind would compile and bind the
   * wrong views, so keep this order identical to that call.
   */
  private ActivityTopicPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ButtonBarLayout btnFold,
      @NonNull FlowLayout flHeader, @NonNull ImageView ivBack2, @NonNull MyImageView ivIcon,
      @NonNull ImageView ivShare, @NonNull ImageView ivShare3, @NonNull ImageView ivTitleBack,
      @NonNull LinearLayout llBottomShare, @NonNull LinearLayout llEnjoy,
      @NonNull LinearLayout llLeadPostContent, @NonNull SlidingTabLayout mytab,
      @NonNull CoordinatorLayout refrashLayout, @NonNull LinearLayout shareBottomLayout,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvBottomShare, @NonNull TextView tvDesc,
      @NonNull TextView tvLeadPostContent, @NonNull TextView tvParticipantsNum,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2, @NonNull TextView tvTopicAward,
      @NonNull NoScrollViewPager vpContaine) {
    // Only stores references; no listeners or state are set up, so configuring the views is left
    // to the caller after bind returns.
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnFold = btnFold;
    this.flHeader = flHeader;
    this.ivBack2 = ivBack2;
    this.ivIcon = ivIcon;
    this.ivShare = ivShare;
    this.ivShare3 = ivShare3;
    this.ivTitleBack = ivTitleBack;
    this.llBottomShare = llBottomShare;
    this.llEnjoy = llEnjoy;
    this.llLeadPostContent = llLeadPostContent;
    this.mytab = mytab;
    this.refrashLayout = refrashLayout;
    this.shareBottomLayout = shareBottomLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvBottomShare = tvBottomShare;
    this.tvDesc = tvDesc;
    this.tvLeadPostContent = tvLeadPostContent;
    this.tvParticipantsNum = tvParticipantsNum;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTopicAward = tvTopicAward;
    this.vpContaine = vpContaine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout passed to bind, typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityTopicPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself. With true it would
    // return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_topic_page, parent, false);
    // parent must be non-null on this branch, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicPageBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block turns 24 sequential checks into one exit. Every failed lookup breaks with
    // missingId set to the field just tried, and the throw after the block is reached only that
    // way.
    missingId: {
      missingId = "appbarLayout";
      AppBarLayout appbarLayout = rootView.findViewById(R.id.appbar_layout);
      if (appbarLayout == null) {
        break missingId;
      }

      missingId = "btnFold";
      ButtonBarLayout btnFold = rootView.findViewById(R.id.btn_fold);
      if (btnFold == null) {
        break missingId;
      }

      missingId = "flHeader";
      FlowLayout flHeader = rootView.findViewById(R.id.fl_header);
      if (flHeader == null) {
        break missingId;
      }

      missingId = "ivBack2";
      ImageView ivBack2 = rootView.findViewById(R.id.iv_back2);
      if (ivBack2 == null) {
        break missingId;
      }

      missingId = "ivIcon";
      MyImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "ivShare";
      ImageView ivShare = rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        break missingId;
      }

      missingId = "ivShare3";
      ImageView ivShare3 = rootView.findViewById(R.id.iv_share3);
      if (ivShare3 == null) {
        break missingId;
      }

      missingId = "ivTitleBack";
      ImageView ivTitleBack = rootView.findViewById(R.id.iv_title_back);
      if (ivTitleBack == null) {
        break missingId;
      }

      missingId = "llBottomShare";
      LinearLayout llBottomShare = rootView.findViewById(R.id.ll_bottom_share);
      if (llBottomShare == null) {
        break missingId;
      }

      missingId = "llEnjoy";
      LinearLayout llEnjoy = rootView.findViewById(R.id.ll_enjoy);
      if (llEnjoy == null) {
        break missingId;
      }

      // missingId holds camel-cased field names, so mixed-case ids appear as written:
      // R.id.ll_leadPostContent is reported as llLeadPostContent and R.id.tv_participantsNum as
      // tvParticipantsNum.
      missingId = "llLeadPostContent";
      LinearLayout llLeadPostContent = rootView.findViewById(R.id.ll_leadPostContent);
      if (llLeadPostContent == null) {
        break missingId;
      }

      missingId = "mytab";
      SlidingTabLayout mytab = rootView.findViewById(R.id.mytab);
      if (mytab == null) {
        break missingId;
      }

      missingId = "refrashLayout";
      // View.findViewById also tests the view it is called on, so this yields rootView itself if
      // the root element carries this id.
      CoordinatorLayout refrashLayout = rootView.findViewById(R.id.refrashLayout);
      if (refrashLayout == null) {
        break missingId;
      }

      missingId = "shareBottomLayout";
      LinearLayout shareBottomLayout = rootView.findViewById(R.id.shareBottomLayout);
      if (shareBottomLayout == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "toolbarLayout";
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(R.id.toolbar_layout);
      if (toolbarLayout == null) {
        break missingId;
      }

      missingId = "tvBottomShare";
      TextView tvBottomShare = rootView.findViewById(R.id.tv_bottom_share);
      if (tvBottomShare == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvLeadPostContent";
      TextView tvLeadPostContent = rootView.findViewById(R.id.tv_leadPostContent);
      if (tvLeadPostContent == null) {
        break missingId;
      }

      missingId = "tvParticipantsNum";
      TextView tvParticipantsNum = rootView.findViewById(R.id.tv_participantsNum);
      if (tvParticipantsNum == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvTitle2";
      TextView tvTitle2 = rootView.findViewById(R.id.tv_title2);
      if (tvTitle2 == null) {
        break missingId;
      }

      missingId = "tvTopicAward";
      TextView tvTopicAward = rootView.findViewById(R.id.tv_topic_award);
      if (tvTopicAward == null) {
        break missingId;
      }

      missingId = "vpContaine";
      // Last lookup; because checks stop at the first null, an absent vp_containe is reported only
      // when all 23 earlier views were found.
      NoScrollViewPager vpContaine = rootView.findViewById(R.id.vp_containe);
      if (vpContaine == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout, so the layout's top element must be of that type or a
      // subclass.
      return new ActivityTopicPageBinding((CoordinatorLayout) rootView, appbarLayout, btnFold,
          flHeader, ivBack2, ivIcon, ivShare, ivShare3, ivTitleBack, llBottomShare, llEnjoy,
          llLeadPostContent, mytab, refrashLayout, shareBottomLayout, toolbar, toolbarLayout,
          tvBottomShare, tvDesc, tvLeadPostContent, tvParticipantsNum, tvTitle, tvTitle2,
          tvTopicAward, vpContaine);
    }
    // For example, when R.id.tv_topic_award is absent but every earlier id exists, the message is
    // Missing required view with ID: tvTopicAward.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
