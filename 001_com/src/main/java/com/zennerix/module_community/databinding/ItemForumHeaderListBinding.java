/*
 * Binds the R.layout.item_forum_header_list tree, a LinearLayout root holding a MyImageView and
 * two TextViews. Both inflate overloads converge on bind, which finds ivImage, tvCount and tvTitle
 * by ID in that order and throws on the first one missing, so the private constructor only ever
 * receives non-null views.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

import views.MyImageView;

public final class ItemForumHeaderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivImage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private ItemForumHeaderListBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivImage,
      @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes resolve against it while attachToRoot
    // stays false, so the view handed to bind is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.item_forum_header_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumHeaderListBinding bind(@NonNull View rootView) {
    String missingView;
    missingId: {
      missingView = "ivImage";
      // The found view is assigned straight to MyImageView; if R.id.iv_image marks some other view
      // type, that assignment throws ClassCastException.
      MyImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingView = "tvCount";
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      missingView = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemForumHeaderListBinding((LinearLayout) rootView, ivImage, tvCount, tvTitle);
    }
    // The message uses field names such as tvCount, not the XML IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
