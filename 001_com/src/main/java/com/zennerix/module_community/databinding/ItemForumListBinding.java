/*
 * Binds the R.layout.item_forum_list tree, a RelativeLayout root with a MyImageView icon and two
 * TextViews, to typed public fields. inflate creates the tree and hands it to bind; bind checks
 * ivForumIcon, tvForumDesc, then tvForumName, and only when all are found builds the instance
 * around the root.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

import views.MyImageView;

public final class ItemForumListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivForumIcon;

  @NonNull
  public final TextView tvForumDesc;

  @NonNull
  public final TextView tvForumName;

  private ItemForumListBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivForumIcon,
      @NonNull TextView tvForumDesc, @NonNull TextView tvForumName) {
    this.rootView = rootView;
    this.ivForumIcon = ivForumIcon;
    this.tvForumDesc = tvForumDesc;
    this.tvForumName = tvForumName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and has no parent-derived layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_forum_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumListBinding bind(@NonNull View rootView) {
    String missingView;
    missingId: {
      // Setting missingView before each findViewById is what lets the one throw below report
      // whichever view failed; a new field added without updating it would blame the previous
      // name.
      missingView = "ivForumIcon";
      MyImageView ivForumIcon = rootView.findViewById(R.id.iv_forum_icon);
      if (ivForumIcon == null) {
        break missingId;
      }

      missingView = "tvForumDesc";
      TextView tvForumDesc = rootView.findViewById(R.id.tv_forum_desc);
      if (tvForumDesc == null) {
        break missingId;
      }

      missingView = "tvForumName";
      TextView tvForumName = rootView.findViewById(R.id.tv_forum_name);
      if (tvForumName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups, so a wrong root type fails once
      // every child has been found.
      return new ItemForumListBinding((RelativeLayout) rootView, ivForumIcon, tvForumDesc,
          tvForumName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
