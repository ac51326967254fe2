/*
 * Binds the community_activity_forum_list layout, a LinearLayout root with a RecyclerView, a
 * status bar View and a TitleBar, to final fields. bind checks the three ids in order and builds
 * the holder only if all are present; otherwise it throws with the first missing field's name.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

import views.TitleBar;

public final class CommunityActivityForumListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvForum;

  @NonNull
  public final View statusBar;

  /**
   * Here R.id.titlebar must be a TitleBar, unlike in ActivityPostHotBinding, where the same id
   * name is read as a RelativeLayout.
   */
  @NonNull
  public final TitleBar titlebar;

  private CommunityActivityForumListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvForum, @NonNull View statusBar, @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.rvForum = rvForum;
    this.statusBar = statusBar;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityActivityForumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityForumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching, if requested, is the addView below, which
    // needs parent non-null.
    View root = inflater.inflate(R.layout.community_activity_forum_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityForumListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "rvForum";
      RecyclerView rvForum = rootView.findViewById(R.id.rv_forum);
      if (rvForum == null) {
        break missingId;
      }

      missingId = "statusBar";
      View statusBar = rootView.findViewById(R.id.status_bar);
      if (statusBar == null) {
        break missingId;
      }

      missingId = "titlebar";
      TitleBar titlebar = rootView.findViewById(R.id.titlebar);
      if (titlebar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new CommunityActivityForumListBinding((LinearLayout) rootView, rvForum, statusBar,
          titlebar);
    }
    // For example, a layout without rv_forum yields Missing required view with ID: rvForum.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
