/*
 * Gives typed, non-null handles to the views of the activity_post_hot layout. Both inflate
 * overloads end in bind, and bind can also be called on a tree inflated elsewhere. bind looks up
 * each required child by id and only then builds the holder through the private constructor. A
 * missing view makes bind throw rather than return a partly filled object, so every field of a
 * returned instance refers to a view in the tree under getRoot.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennerix.framework.views.ClickButton;
import com.zennerix.module_community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import views.TitleBar;

public final class ActivityPostHotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClickButton cbViolations;

  @NonNull
  public final RelativeLayout clHotPostRootview;

  @NonNull
  public final ImageView ivCommunityTitleShare;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCommentMannageReplay;

  @NonNull
  public final View statusBar;

  /**
   * Distinct from viewTitlebar: this one is a plain RelativeLayout under R.id.titlebar, the other
   * the TitleBar widget under R.id.view_titlebar.
   */
  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final TitleBar viewTitlebar;

  private ActivityPostHotBinding(@NonNull RelativeLayout rootView, @NonNull ClickButton cbViolations,
      @NonNull RelativeLayout clHotPostRootview, @NonNull ImageView ivCommunityTitleShare,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCommentMannageReplay,
      @NonNull View statusBar, @NonNull RelativeLayout titlebar, @NonNull TitleBar viewTitlebar) {
    this.rootView = rootView;
    this.cbViolations = cbViolations;
    this.clHotPostRootview = clHotPostRootview;
    this.ivCommunityTitleShare = ivCommunityTitleShare;
    this.refreshLayout = refreshLayout;
    this.rvCommentMannageReplay = rvCommentMannageReplay;
    this.statusBar = statusBar;
    this.titlebar = titlebar;
    this.viewTitlebar = viewTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is asked for. parent only supplies
    // layout params to the root, and the add happens by hand below, so bind still receives the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_post_hot, parent, false);
    // A non-null parent is required whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostHotBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block is the single failure exit: a null lookup breaks out with missingId still
    // holding the field name just tried, and only a full set of views reaches the return inside.
    missingId: {
      missingId = "cbViolations";
      // Lookups run in field order, so when several views are absent the first one is reported: a
      // layout lacking both rv_comment_mannage_replay and status_bar reports
      // rvCommentMannageReplay.
      ClickButton cbViolations = rootView.findViewById(R.id.cb_violations);
      if (cbViolations == null) {
        break missingId;
      }

      missingId = "clHotPostRootview";
      RelativeLayout clHotPostRootview = rootView.findViewById(R.id.cl_hot_post_rootview);
      if (clHotPostRootview == null) {
        break missingId;
      }

      missingId = "ivCommunityTitleShare";
      ImageView ivCommunityTitleShare = rootView.findViewById(R.id.iv_community_title_share);
      if (ivCommunityTitleShare == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvCommentMannageReplay";
      RecyclerView rvCommentMannageReplay = rootView.findViewById(R.id.rv_comment_mannage_replay);
      if (rvCommentMannageReplay == null) {
        break missingId;
      }

      missingId = "statusBar";
      View statusBar = rootView.findViewById(R.id.status_bar);
      if (statusBar == null) {
        break missingId;
      }

      missingId = "titlebar";
      RelativeLayout titlebar = rootView.findViewById(R.id.titlebar);
      if (titlebar == null) {
        break missingId;
      }

      missingId = "viewTitlebar";
      TitleBar viewTitlebar = rootView.findViewById(R.id.view_titlebar);
      if (viewTitlebar == null) {
        break missingId;
      }

      // Assumes the layout's root element is a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityPostHotBinding((RelativeLayout) rootView, cbViolations, clHotPostRootview,
          ivCommunityTitleShare, refreshLayout, rvCommentMannageReplay, statusBar, titlebar,
          viewTitlebar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
