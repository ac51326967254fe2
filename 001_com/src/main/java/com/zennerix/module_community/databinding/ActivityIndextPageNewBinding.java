/*
 * Gives typed, final access to the eighteen child views of the activity_indext_page_new layout.
 * Callers get a binding either from an inflate overload, which inflates that layout and passes the
 * new tree on, or by calling bind on a tree that already exists. bind finds the views by resource
 * id one after another and calls the private constructor only when every lookup succeeds; the
 * first missing view ends the search with a NullPointerException. Apart from these references into
 * the tree, the binding holds no state.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zennerix.module_community.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import views.MyImageView;

/**
 * Because the constructor is private and only bind calls it, a binding never exists with a null
 * field.
 */
public final class ActivityIndextPageNewBinding implements ViewBinding {
  /**
   * The bound tree's root, typed as RelativeLayout because bind casts to it. Callers reach it
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView ivCircleSign;

  @NonNull
  public final MyImageView ivMsgImg;

  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final LinearLayout llContainerTitle;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LinearLayout llNewMsg;

  @NonNull
  public final SmartRefreshLayout refrashLayout;

  @NonNull
  public final RelativeLayout rlCircleTop;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  /**
   * statusBar and viewNewMsgLine are declared as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvCircleSign;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvPublic;

  @NonNull
  public final View viewNewMsgLine;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameters follow the same order as the lookups in bind. Several share a type such as TextView
   * or View, so swapping two arguments of the same type would still compile.
   */
  private ActivityIndextPageNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView ivCircleSign,
      @NonNull MyImageView ivMsgImg, @NonNull RelativeLayout llContainer,
      @NonNull LinearLayout llContainerTitle, @NonNull LinearLayout llEmptyView,
      @NonNull LinearLayout llNewMsg, @NonNull SmartRefreshLayout refrashLayout,
      @NonNull RelativeLayout rlCircleTop, @NonNull RecyclerView rvContent,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull View statusBar,
      @NonNull TextView tvCircleName, @NonNull TextView tvCircleSign,
      @NonNull TextView tvMsgContent, @NonNull TextView tvPublic, @NonNull View viewNewMsgLine,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.ivCircleSign = ivCircleSign;
    this.ivMsgImg = ivMsgImg;
    this.llContainer = llContainer;
    this.llContainerTitle = llContainerTitle;
    this.llEmptyView = llEmptyView;
    this.llNewMsg = llNewMsg;
    this.refrashLayout = refrashLayout;
    this.rlCircleTop = rlCircleTop;
    this.rvContent = rvContent;
    this.slidingTabLayout = slidingTabLayout;
    this.statusBar = statusBar;
    this.tvCircleName = tvCircleName;
    this.tvCircleSign = tvCircleSign;
    this.tvMsgContent = tvMsgContent;
    this.tvPublic = tvPublic;
    this.viewNewMsgLine = viewNewMsgLine;
    this.viewpager = viewpager;
  }

  /**
   * Returns the RelativeLayout received by bind, narrowed from the View type that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the root comes back with no parent, so the caller
   * decides where it goes.
   */
  @NonNull
  public static ActivityIndextPageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndextPageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching and makes it return the layout's own root
    // instead of the parent. A given parent only shapes the root's layout params here.
    View root = inflater.inflate(R.layout.activity_indext_page_new, parent, false);
    if (attachToParent) {
      // The root is added to the parent only on request, and that path needs a non-null parent
      // because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must hold all eighteen ids in itself or its descendants, because findViewById
   * searches that subtree, and it must itself be a RelativeLayout for the final cast.
   */
  @NonNull
  public static ActivityIndextPageNewBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with the binding field name in missingId.
    int id;
    String missingId;
    missingId: {
      // Each step sets id and missingId before its lookup, so on a break missingId already names
      // the view that failed. For example, a missing R.id.ll_new_msg leaves missingId as llNewMsg
      // once appbarLayout through llEmptyView have been found.
      id = R.id.appbar_layout;
      missingId = "appbarLayout";
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_circle_sign;
      missingId = "ivCircleSign";
      ImageView ivCircleSign = rootView.findViewById(id);
      if (ivCircleSign == null) {
        break missingId;
      }

      id = R.id.iv_msg_img;
      missingId = "ivMsgImg";
      MyImageView ivMsgImg = rootView.findViewById(id);
      if (ivMsgImg == null) {
        break missingId;
      }

      id = R.id.ll_container;
      missingId = "llContainer";
      RelativeLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_container_title;
      missingId = "llContainerTitle";
      LinearLayout llContainerTitle = rootView.findViewById(id);
      if (llContainerTitle == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      missingId = "llEmptyView";
      LinearLayout llEmptyView = rootView.findViewById(id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_new_msg;
      missingId = "llNewMsg";
      LinearLayout llNewMsg = rootView.findViewById(id);
      if (llNewMsg == null) {
        break missingId;
      }

      id = R.id.refrashLayout;
      missingId = "refrashLayout";
      SmartRefreshLayout refrashLayout = rootView.findViewById(id);
      if (refrashLayout == null) {
        break missingId;
      }

      id = R.id.rl_circle_top;
      missingId = "rlCircleTop";
      RelativeLayout rlCircleTop = rootView.findViewById(id);
      if (rlCircleTop == null) {
        break missingId;
      }

      id = R.id.rv_content;
      missingId = "rvContent";
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      missingId = "slidingTabLayout";
      SlidingTabLayout slidingTabLayout = rootView.findViewById(id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.status_bar;
      missingId = "statusBar";
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      missingId = "tvCircleName";
      TextView tvCircleName = rootView.findViewById(id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_circle_sign;
      missingId = "tvCircleSign";
      TextView tvCircleSign = rootView.findViewById(id);
      if (tvCircleSign == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      missingId = "tvMsgContent";
      TextView tvMsgContent = rootView.findViewById(id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_public;
      missingId = "tvPublic";
      TextView tvPublic = rootView.findViewById(id);
      if (tvPublic == null) {
        break missingId;
      }

      id = R.id.view_new_msg_line;
      missingId = "viewNewMsgLine";
      View viewNewMsgLine = rootView.findViewById(id);
      if (viewNewMsgLine == null) {
        break missingId;
      }

      id = R.id.viewpager;
      missingId = "viewpager";
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new ActivityIndextPageNewBinding((RelativeLayout) rootView, appbarLayout, ivCircleSign,
          ivMsgImg, llContainer, llContainerTitle, llEmptyView, llNewMsg, refrashLayout,
          rlCircleTop, rvContent, slidingTabLayout, statusBar, tvCircleName, tvCircleSign,
          tvMsgContent, tvPublic, viewNewMsgLine, viewpager);
    }
    // The message carries the binding field name, for example "Missing required view with ID:
    // viewpager". Nothing is returned, so a tree that matches only partly yields no binding at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
