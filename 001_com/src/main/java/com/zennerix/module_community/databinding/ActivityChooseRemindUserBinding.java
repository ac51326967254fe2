/*
 * Binds the activity_choose_remind_user layout to typed fields. inflate creates the tree from that
 * resource, and bind resolves eleven required children by ID in declaration order; the private
 * constructor then stores them together with the root. The first lookup that comes back null ends
 * the labeled block and bind throws, naming the field, so a half-filled binding is never returned.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennerix.framework.views.ClearableEditTextGrayIcon;
import com.zennerix.module_community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import views.TitleBar;

/**
 * Built only through inflate or bind; every public field is final and holds a non-null view once
 * construction succeeds.
 */
public final class ActivityChooseRemindUserBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the inflated layout must have a RelativeLayout
   * as its top element.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clHotPostRootview;

  /**
   * A custom edit text type; if the layout puts a different class at cp_search_box, the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final ClearableEditTextGrayIcon cpSearchBox;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFollowedUser;

  @NonNull
  public final View statusBar;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final TextView tvEmptyList;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvTitleEnter;

  @NonNull
  public final TitleBar viewTitlebar;

  private ActivityChooseRemindUserBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clHotPostRootview,
      @NonNull ClearableEditTextGrayIcon cpSearchBox, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvFollowedUser,
      @NonNull View statusBar, @NonNull RelativeLayout titlebar, @NonNull TextView tvEmptyList,
      @NonNull TextView tvListTitle, @NonNull TextView tvTitleEnter,
      @NonNull TitleBar viewTitlebar) {
    this.rootView = rootView;
    this.clHotPostRootview = clHotPostRootview;
    this.cpSearchBox = cpSearchBox;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvFollowedUser = rvFollowedUser;
    this.statusBar = statusBar;
    this.titlebar = titlebar;
    this.tvEmptyList = tvEmptyList;
    this.tvListTitle = tvListTitle;
    this.tvTitleEnter = tvTitleEnter;
    this.viewTitlebar = viewTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation, the same as passing a null parent and false.
   */
  @NonNull
  public static ActivityChooseRemindUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseRemindUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; with true, it would return
    // the parent instead, and bind would search and cast the wrong view. A true attachToParent
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_choose_remind_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseRemindUserBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the throw below can name the view that failed.
    String viewName;
    missingId: {
      viewName = "clHotPostRootview";
      // findViewById checks rootView itself before its descendants, so this ID may belong to the
      // root element as well as to a child.
      RelativeLayout clHotPostRootview = rootView.findViewById(R.id.cl_hot_post_rootview);
      if (clHotPostRootview == null) {
        break missingId;
      }

      viewName = "cpSearchBox";
      ClearableEditTextGrayIcon cpSearchBox = rootView.findViewById(R.id.cp_search_box);
      if (cpSearchBox == null) {
        break missingId;
      }

      viewName = "llSearch";
      LinearLayout llSearch = rootView.findViewById(R.id.ll_search);
      if (llSearch == null) {
        break missingId;
      }

      viewName = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      viewName = "rvFollowedUser";
      RecyclerView rvFollowedUser = rootView.findViewById(R.id.rv_followed_user);
      if (rvFollowedUser == null) {
        break missingId;
      }

      viewName = "statusBar";
      View statusBar = rootView.findViewById(R.id.status_bar);
      if (statusBar == null) {
        break missingId;
      }

      viewName = "titlebar";
      RelativeLayout titlebar = rootView.findViewById(R.id.titlebar);
      if (titlebar == null) {
        break missingId;
      }

      viewName = "tvEmptyList";
      TextView tvEmptyList = rootView.findViewById(R.id.tv_empty_list);
      if (tvEmptyList == null) {
        break missingId;
      }

      viewName = "tvListTitle";
      TextView tvListTitle = rootView.findViewById(R.id.tv_list_title);
      if (tvListTitle == null) {
        break missingId;
      }

      viewName = "tvTitleEnter";
      TextView tvTitleEnter = rootView.findViewById(R.id.tv_title_enter);
      if (tvTitleEnter == null) {
        break missingId;
      }

      viewName = "viewTitlebar";
      TitleBar viewTitlebar = rootView.findViewById(R.id.view_titlebar);
      if (viewTitlebar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views.
      return new ActivityChooseRemindUserBinding((RelativeLayout) rootView, clHotPostRootview,
          cpSearchBox, llSearch, refreshLayout, rvFollowedUser, statusBar, titlebar, tvEmptyList,
          tvListTitle, tvTitleEnter, viewTitlebar);
    }
    // If tv_empty_list is absent, the message ends with tvEmptyList, the value viewName held when
    // the block was left.
    throw new NullPointerException("Missing required view with ID: ".concat(viewName));
  }
}
