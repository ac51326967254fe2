/*
 * Binds the activity_comment_manage layout, whose root is a ConstraintLayout, to six typed child
 * fields. inflate creates the tree and passes its root to bind, which looks up each child by ID in
 * a fixed order. bind then either builds the binding through the private constructor or throws on
 * the first child that is missing.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

import views.TitleBar;

public final class ActivityCommentManageBinding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts to ConstraintLayout, a root of any other class fails
   * with a ClassCastException before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so any TextView subclass at this ID is accepted, including a Button.
   */
  @NonNull
  public final TextView btnCommentManageAdd;

  @NonNull
  public final TextView btnCommentManageSave;

  @NonNull
  public final LinearLayout llCommentManageBottom;

  @NonNull
  public final RecyclerView rvCommentMannageReplay;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TitleBar viewTitlebar;

  private ActivityCommentManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCommentManageAdd, @NonNull TextView btnCommentManageSave,
      @NonNull LinearLayout llCommentManageBottom, @NonNull RecyclerView rvCommentMannageReplay,
      @NonNull View statusBar, @NonNull TitleBar viewTitlebar) {
    this.rootView = rootView;
    this.btnCommentManageAdd = btnCommentManageAdd;
    this.btnCommentManageSave = btnCommentManageSave;
    this.llCommentManageBottom = llCommentManageBottom;
    this.rvCommentMannageReplay = rvCommentMannageReplay;
    this.statusBar = statusBar;
    this.viewTitlebar = viewTitlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; addView
    // attaches it afterwards only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_comment_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentManageBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so the message at the throw always names the last view tried.
    String viewName;
    missingId: {
      viewName = "btnCommentManageAdd";
      TextView btnCommentManageAdd = rootView.findViewById(R.id.btn_comment_manage_add);
      if (btnCommentManageAdd == null) {
        break missingId;
      }

      viewName = "btnCommentManageSave";
      TextView btnCommentManageSave = rootView.findViewById(R.id.btn_comment_manage_save);
      if (btnCommentManageSave == null) {
        break missingId;
      }

      viewName = "llCommentManageBottom";
      LinearLayout llCommentManageBottom = rootView.findViewById(R.id.ll_comment_manage_bottom);
      if (llCommentManageBottom == null) {
        break missingId;
      }

      viewName = "rvCommentMannageReplay";
      RecyclerView rvCommentMannageReplay = rootView.findViewById(R.id.rv_comment_mannage_replay);
      if (rvCommentMannageReplay == null) {
        break missingId;
      }

      viewName = "statusBar";
      View statusBar = rootView.findViewById(R.id.status_bar);
      if (statusBar == null) {
        break missingId;
      }

      viewName = "viewTitlebar";
      TitleBar viewTitlebar = rootView.findViewById(R.id.view_titlebar);
      if (viewTitlebar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast happens here, after the child
      // checks.
      return new ActivityCommentManageBinding((ConstraintLayout) rootView, btnCommentManageAdd,
          btnCommentManageSave, llCommentManageBottom, rvCommentMannageReplay, statusBar,
          viewTitlebar);
    }
    // For example, a layout without rv_comment_mannage_replay gets past the first three lookups
    // and then reports rvCommentMannageReplay.
    throw new NullPointerException("Missing required view with ID: ".concat(viewName));
  }
}
