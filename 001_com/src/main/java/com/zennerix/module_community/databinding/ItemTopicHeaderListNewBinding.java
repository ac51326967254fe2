/*
 * Gives typed access to the five child views of the item_topic_header_list_new layout under a
 * ConstraintLayout root: ecvTopic, ivBg and three TextViews. inflate builds the tree and passes
 * its root to bind. bind looks the views up in declaration order and returns a binding only when
 * all five are found; otherwise it throws a NullPointerException naming the missing field.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

import views.columnexpansion.ExpandColumnView;

public final class ItemTopicHeaderListNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandColumnView ecvTopic;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvNewMsgCount;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvTopicTip;

  private ItemTopicHeaderListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandColumnView ecvTopic, @NonNull ImageView ivBg,
      @NonNull TextView tvNewMsgCount, @NonNull TextView tvTopicName,
      @NonNull TextView tvTopicTip) {
    this.rootView = rootView;
    this.ecvTopic = ecvTopic;
    this.ivBg = ivBg;
    this.tvNewMsgCount = tvNewMsgCount;
    this.tvTopicName = tvTopicName;
    this.tvTopicTip = tvTopicTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicHeaderListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicHeaderListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so the returned view is the layout root that bind casts; attaching to
    // parent, if requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.item_topic_header_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, as long as its root is a ConstraintLayout and the five ids
   * resolve to views of the declared classes.
   */
  @NonNull
  public static ItemTopicHeaderListNewBinding bind(@NonNull View rootView) {
    // Each step records the field name of the view it looks up, so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.ecv_topic;
      missingId = "ecvTopic";
      ExpandColumnView ecvTopic = (ExpandColumnView) rootView.findViewById(id);
      if (ecvTopic == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      missingId = "ivBg";
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // R.id.tv_new_msg_count is the same id that ItemTopicHeaderBinding looks up; the search
      // covers only rootView and its descendants, so each binding finds only views in its own
      // tree.
      id = R.id.tv_new_msg_count;
      missingId = "tvNewMsgCount";
      TextView tvNewMsgCount = (TextView) rootView.findViewById(id);
      if (tvNewMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      missingId = "tvTopicName";
      TextView tvTopicName = (TextView) rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      id = R.id.tv_topic_tip;
      missingId = "tvTopicTip";
      TextView tvTopicTip = (TextView) rootView.findViewById(id);
      if (tvTopicTip == null) {
        break missingId;
      }

      return new ItemTopicHeaderListNewBinding((ConstraintLayout) rootView, ecvTopic, ivBg,
          tvNewMsgCount, tvTopicName, tvTopicTip);
    }
    // For example, if ecv_topic and iv_bg exist but tv_new_msg_count does not, the message ends in
    // "tvNewMsgCount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
