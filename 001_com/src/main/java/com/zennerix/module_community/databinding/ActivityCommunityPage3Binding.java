/*
 * Gives typed, final access to the views of the activity_community_page3 layout so that callers do
 * not look them up one by one. Both inflate overloads inflate that layout and hand the new tree to
 * bind, and bind can also be called on a tree that already exists. bind finds all fourteen child
 * views by resource id in a fixed order and builds the binding through the private constructor
 * only when every one is present; otherwise it throws. The binding keeps only references into the
 * caller's view tree and holds no other state.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.framework.views.TitleView;
import com.zennerix.module_community.R;
import com.zennerix.module_community.view.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import views.MyImageView;

/**
 * Instances come only from bind, so every field points to a view that was actually found in the
 * tree.
 */
public final class ActivityCommunityPage3Binding implements ViewBinding {
  /**
   * The root view exactly as passed to bind, cast to RelativeLayout and exposed through getRoot
   * rather than as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final MyImageView ivIcon;

  @NonNull
  public final ImageView ivRightbtn;

  @NonNull
  public final FrameLayout llBg;

  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final SlidingTabLayout mytab;

  @NonNull
  public final RelativeLayout refrashLayout;

  @NonNull
  public final RelativeLayout rvTitleContain;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvParticipantsNum;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoScrollViewPager vpContaine;

  /**
   * Private, so the only way in is through bind, which calls it only after all its null checks
   * have passed.
   */
  private ActivityCommunityPage3Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull MyImageView ivIcon,
      @NonNull ImageView ivRightbtn, @NonNull FrameLayout llBg,
      @NonNull RelativeLayout llContainer, @NonNull SlidingTabLayout mytab,
      @NonNull RelativeLayout refrashLayout, @NonNull RelativeLayout rvTitleContain,
      @NonNull TitleView titleBar, @NonNull TextView tvDescription,
      @NonNull TextView tvParticipantsNum, @NonNull TextView tvShare, @NonNull TextView tvTitle,
      @NonNull NoScrollViewPager vpContaine) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.ivIcon = ivIcon;
    this.ivRightbtn = ivRightbtn;
    this.llBg = llBg;
    this.llContainer = llContainer;
    this.mytab = mytab;
    this.refrashLayout = refrashLayout;
    this.rvTitleContain = rvTitleContain;
    this.titleBar = titleBar;
    this.tvDescription = tvDescription;
    this.tvParticipantsNum = tvParticipantsNum;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.vpContaine = vpContaine;
  }

  /**
   * Returns the same RelativeLayout that bind received, narrowed from the View type that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root has no parent and the caller
   * decides where it goes.
   */
  @NonNull
  public static ActivityCommunityPage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is used only to build the root's layout params during inflation. The root is
   * added to it afterwards only if attachToParent is true, and that path needs a non-null parent.
   */
  @NonNull
  public static ActivityCommunityPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so it returns the layout's own root
    // rather than the parent, which bind needs for its lookups and its cast.
    View root = inflater.inflate(R.layout.activity_community_page3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose subtree holds all fourteen ids can be bound, but the final cast also requires
   * the view itself to be a RelativeLayout; otherwise a ClassCastException is thrown.
   */
  @NonNull
  public static ActivityCommunityPage3Binding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with the binding field name in missingId.
    int id;
    String missingId;
    missingId: {
      // Lookups run in the order below. If both tvShare and tvTitle were absent, the message would
      // name only tvShare, because the first failed check leaves the block.
      id = R.id.appbar_layout;
      missingId = "appbarLayout";
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      missingId = "ivIcon";
      MyImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_rightbtn;
      missingId = "ivRightbtn";
      ImageView ivRightbtn = rootView.findViewById(id);
      if (ivRightbtn == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      missingId = "llBg";
      FrameLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_container;
      missingId = "llContainer";
      RelativeLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.mytab;
      missingId = "mytab";
      SlidingTabLayout mytab = rootView.findViewById(id);
      if (mytab == null) {
        break missingId;
      }

      id = R.id.refrashLayout;
      missingId = "refrashLayout";
      RelativeLayout refrashLayout = rootView.findViewById(id);
      if (refrashLayout == null) {
        break missingId;
      }

      id = R.id.rv_title_contain;
      missingId = "rvTitleContain";
      RelativeLayout rvTitleContain = rootView.findViewById(id);
      if (rvTitleContain == null) {
        break missingId;
      }

      id = R.id.title_bar;
      missingId = "titleBar";
      TitleView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      missingId = "tvDescription";
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_participantsNum;
      missingId = "tvParticipantsNum";
      TextView tvParticipantsNum = rootView.findViewById(id);
      if (tvParticipantsNum == null) {
        break missingId;
      }

      id = R.id.tv_share;
      missingId = "tvShare";
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_containe;
      missingId = "vpContaine";
      NoScrollViewPager vpContaine = rootView.findViewById(id);
      if (vpContaine == null) {
        break missingId;
      }

      return new ActivityCommunityPage3Binding((RelativeLayout) rootView, appbarLayout, ivIcon,
          ivRightbtn, llBg, llContainer, mytab, refrashLayout, rvTitleContain, titleBar,
          tvDescription, tvParticipantsNum, tvShare, tvTitle, vpContaine);
    }
    // Reached only by a break. The message names the binding field, not the resource, so a missing
    // R.id.iv_icon reports "Missing required view with ID: ivIcon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
