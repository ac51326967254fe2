/*
 * Holds typed references to the seventeen child views of the item_post_news_header_new layout,
 * rooted at a LinearLayout. Inflating and binding are chained: inflate builds the tree and bind
 * finds each child by id in a fixed order. Any absent child stops bind with an exception, so a
 * returned binding always has every field set. Three separate RecyclerView fields each need their
 * own setup by the caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;
import com.lihang.ShadowLayout;

import views.BannerIndicator;
import views.MyImageView;
import views.banner.ConvenientBanner;

public final class ItemPostNewsHeaderNewBinding implements ViewBinding {
  /**
   * getRoot exposes this already typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field below, this is final and assigned only from a non-null lookup in bind.
   */
  @NonNull
  public final ConvenientBanner bannerPostHeader;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final BannerIndicator hIndicator;

  @NonNull
  public final MyImageView ivMsgImg;

  @NonNull
  public final ImageView ivWheat;

  @NonNull
  public final LinearLayout llNewMsg;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * Despite its rl prefix, this field is typed as ShadowLayout, so callers must use it as that
   * type rather than as a RelativeLayout.
   */
  @NonNull
  public final ShadowLayout rlContainerShadow;

  /**
   * rvOpenGrain, rvPostHeader and rvPostStick are three distinct views found under three ids;
   * configuring one does not affect the others.
   */
  @NonNull
  public final RecyclerView rvOpenGrain;

  @NonNull
  public final RecyclerView rvPostHeader;

  @NonNull
  public final RecyclerView rvPostStick;

  @NonNull
  public final TextView tvEmptyGrain;

  @NonNull
  public final TextView tvLookAll;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvPostHeader;

  @NonNull
  public final TextView tvWheatOpen;

  @NonNull
  public final View viewNewMsgLine;

  /**
   * The constructor and bind pass arguments in the same order. Several share a type, so swapping
   * two RecyclerView or TextView arguments would still compile but would bind the wrong views.
   */
  private ItemPostNewsHeaderNewBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner bannerPostHeader, @NonNull FrameLayout flHeader,
      @NonNull BannerIndicator hIndicator, @NonNull MyImageView ivMsgImg, @NonNull ImageView ivWheat,
      @NonNull LinearLayout llNewMsg, @NonNull RelativeLayout rlBanner,
      @NonNull ShadowLayout rlContainerShadow, @NonNull RecyclerView rvOpenGrain,
      @NonNull RecyclerView rvPostHeader, @NonNull RecyclerView rvPostStick,
      @NonNull TextView tvEmptyGrain, @NonNull TextView tvLookAll, @NonNull TextView tvMsgContent,
      @NonNull TextView tvPostHeader, @NonNull TextView tvWheatOpen, @NonNull View viewNewMsgLine) {
    this.rootView = rootView;
    this.bannerPostHeader = bannerPostHeader;
    this.flHeader = flHeader;
    this.hIndicator = hIndicator;
    this.ivMsgImg = ivMsgImg;
    this.ivWheat = ivWheat;
    this.llNewMsg = llNewMsg;
    this.rlBanner = rlBanner;
    this.rlContainerShadow = rlContainerShadow;
    this.rvOpenGrain = rvOpenGrain;
    this.rvPostHeader = rvPostHeader;
    this.rvPostStick = rvPostStick;
    this.tvEmptyGrain = tvEmptyGrain;
    this.tvLookAll = tvLookAll;
    this.tvMsgContent = tvMsgContent;
    this.tvPostHeader = tvPostHeader;
    this.tvWheatOpen = tvWheatOpen;
    this.viewNewMsgLine = viewNewMsgLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostNewsHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostNewsHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to resolve layout parameters; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_post_news_header_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostNewsHeaderNewBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is missing
    String missingView;
    int id;
    // Lookups run in field order and stop at the first miss, so only one missing view is ever
    // reported. For example, if both fl_header and tv_look_all are absent, the search ends at
    // fl_header and the message names "flHeader". findViewById also checks the root itself before
    // its descendants.
    missingId: {
      id = R.id.banner_post_header;
      ConvenientBanner bannerPostHeader = rootView.findViewById(id);
      if (bannerPostHeader == null) {
        missingView = "bannerPostHeader";
        break missingId;
      }

      id = R.id.fl_header;
      FrameLayout flHeader = rootView.findViewById(id);
      if (flHeader == null) {
        missingView = "flHeader";
        break missingId;
      }

      // This id is written hIndicator, the same as the field name, unlike the underscored ids
      // around it.
      id = R.id.hIndicator;
      BannerIndicator hIndicator = rootView.findViewById(id);
      if (hIndicator == null) {
        missingView = "hIndicator";
        break missingId;
      }

      id = R.id.iv_msg_img;
      MyImageView ivMsgImg = rootView.findViewById(id);
      if (ivMsgImg == null) {
        missingView = "ivMsgImg";
        break missingId;
      }

      id = R.id.iv_wheat;
      ImageView ivWheat = rootView.findViewById(id);
      if (ivWheat == null) {
        missingView = "ivWheat";
        break missingId;
      }

      id = R.id.ll_new_msg;
      LinearLayout llNewMsg = rootView.findViewById(id);
      if (llNewMsg == null) {
        missingView = "llNewMsg";
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = rootView.findViewById(id);
      if (rlBanner == null) {
        missingView = "rlBanner";
        break missingId;
      }

      id = R.id.rl_container_shadow;
      ShadowLayout rlContainerShadow = rootView.findViewById(id);
      if (rlContainerShadow == null) {
        missingView = "rlContainerShadow";
        break missingId;
      }

      id = R.id.rv_open_grain;
      RecyclerView rvOpenGrain = rootView.findViewById(id);
      if (rvOpenGrain == null) {
        missingView = "rvOpenGrain";
        break missingId;
      }

      id = R.id.rv_post_header;
      RecyclerView rvPostHeader = rootView.findViewById(id);
      if (rvPostHeader == null) {
        missingView = "rvPostHeader";
        break missingId;
      }

      id = R.id.rv_post_stick;
      RecyclerView rvPostStick = rootView.findViewById(id);
      if (rvPostStick == null) {
        missingView = "rvPostStick";
        break missingId;
      }

      id = R.id.tv_empty_grain;
      TextView tvEmptyGrain = rootView.findViewById(id);
      if (tvEmptyGrain == null) {
        missingView = "tvEmptyGrain";
        break missingId;
      }

      id = R.id.tv_look_all;
      TextView tvLookAll = rootView.findViewById(id);
      if (tvLookAll == null) {
        missingView = "tvLookAll";
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = rootView.findViewById(id);
      if (tvMsgContent == null) {
        missingView = "tvMsgContent";
        break missingId;
      }

      id = R.id.tv_post_header;
      TextView tvPostHeader = rootView.findViewById(id);
      if (tvPostHeader == null) {
        missingView = "tvPostHeader";
        break missingId;
      }

      id = R.id.tv_wheat_open;
      TextView tvWheatOpen = rootView.findViewById(id);
      if (tvWheatOpen == null) {
        missingView = "tvWheatOpen";
        break missingId;
      }

      id = R.id.view_new_msg_line;
      View viewNewMsgLine = rootView.findViewById(id);
      if (viewNewMsgLine == null) {
        missingView = "viewNewMsgLine";
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemPostNewsHeaderNewBinding((LinearLayout) rootView, bannerPostHeader, flHeader,
          hIndicator, ivMsgImg, ivWheat, llNewMsg, rlBanner, rlContainerShadow, rvOpenGrain,
          rvPostHeader, rvPostStick, tvEmptyGrain, tvLookAll, tvMsgContent, tvPostHeader,
          tvWheatOpen, viewNewMsgLine);
    }
    // missingView is assigned on every path that arrives here, and it holds the field name rather
    // than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
