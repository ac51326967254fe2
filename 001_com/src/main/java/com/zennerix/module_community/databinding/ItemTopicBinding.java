/*
 * Binds the item_topic layout: a ConstraintLayout root holding itemState, itemTopicCover and the
 * TextViews itemTopicNum and itemTopicTitle. inflate creates the tree and hands it to bind. bind
 * looks up the four children by id, stops and throws at the first absent one, and otherwise
 * returns a binding holding them.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

import views.MyImageView;
import views.RoundImageView;

public final class ItemTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyImageView itemState;

  @NonNull
  public final RoundImageView itemTopicCover;

  @NonNull
  public final TextView itemTopicNum;

  @NonNull
  public final TextView itemTopicTitle;

  private ItemTopicBinding(@NonNull ConstraintLayout rootView, @NonNull MyImageView itemState,
      @NonNull RoundImageView itemTopicCover, @NonNull TextView itemTopicNum,
      @NonNull TextView itemTopicTitle) {
    this.rootView = rootView;
    this.itemState = itemState;
    this.itemTopicCover = itemTopicCover;
    this.itemTopicNum = itemTopicNum;
    this.itemTopicTitle = itemTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere, provided its root is a ConstraintLayout and the ids
   * resolve to the declared classes; otherwise one of the casts throws ClassCastException.
   */
  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    // Each step records the field name of the view it looks up, so a missing view can be reported.
    int id;
    String missingId;
    // Lookups run in a fixed order, itemState first and itemTopicTitle last, and this order
    // decides which name is reported when several views are missing.
    missingId: {
      id = R.id.item_state;
      missingId = "itemState";
      MyImageView itemState = (MyImageView) rootView.findViewById(id);
      if (itemState == null) {
        break missingId;
      }

      id = R.id.item_topic_cover;
      missingId = "itemTopicCover";
      RoundImageView itemTopicCover = (RoundImageView) rootView.findViewById(id);
      if (itemTopicCover == null) {
        break missingId;
      }

      id = R.id.item_topic_num;
      missingId = "itemTopicNum";
      TextView itemTopicNum = (TextView) rootView.findViewById(id);
      if (itemTopicNum == null) {
        break missingId;
      }

      id = R.id.item_topic_title;
      missingId = "itemTopicTitle";
      TextView itemTopicTitle = (TextView) rootView.findViewById(id);
      if (itemTopicTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so the constructor's @NonNull
      // parameters hold.
      return new ItemTopicBinding((ConstraintLayout) rootView, itemState, itemTopicCover,
          itemTopicNum, itemTopicTitle);
    }
    // For example, if neither item_topic_num nor item_topic_title exists, the itemTopicNum lookup
    // fails first, so the message names "itemTopicNum".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
