/*
 * Wraps a view inflated from item_topic_list, keeping a FrameLayout root plus one MyImageView and
 * two TextViews as fields. inflate creates the view tree and hands its root to bind. bind looks up
 * each child by id and builds the instance only when all are found, so every field is non-null
 * once an object exists.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

import views.MyImageView;

public final class ItemTopicListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyImageView ivTopicIcon;

  @NonNull
  public final TextView tvTopicCount;

  @NonNull
  public final TextView tvTopicName;

  private ItemTopicListBinding(@NonNull FrameLayout rootView, @NonNull MyImageView ivTopicIcon,
      @NonNull TextView tvTopicCount, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.ivTopicIcon = ivTopicIcon;
    this.tvTopicCount = tvTopicCount;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; passing false keeps root detached, so bind gets
    // the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicListBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The first id not found breaks out of this block and skips the rest: without tv_topic_count
    // the message ends in tvTopicCount, and tv_topic_name is never searched.
    missingId: {
      id = R.id.iv_topic_icon;
      MyImageView ivTopicIcon = rootView.findViewById(id);
      if (ivTopicIcon == null) {
        missingId = "ivTopicIcon";
        break missingId;
      }

      id = R.id.tv_topic_count;
      TextView tvTopicCount = rootView.findViewById(id);
      if (tvTopicCount == null) {
        missingId = "tvTopicCount";
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        missingId = "tvTopicName";
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemTopicListBinding((FrameLayout) rootView, ivTopicIcon, tvTopicCount,
          tvTopicName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
