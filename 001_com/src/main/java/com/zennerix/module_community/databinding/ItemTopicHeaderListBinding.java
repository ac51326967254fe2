/*
 * Binds the item_topic_header_list layout: a FrameLayout root with ivCover, the RoundedImageView
 * ivImg and the TextView tvTopic. Both inflate methods end in bind, which fetches the three
 * children by id and returns a binding, or throws naming the first one missing.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTopicHeaderListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.iv_cover without a cast.
   */
  @NonNull
  public final View ivCover;

  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final TextView tvTopic;

  private ItemTopicHeaderListBinding(@NonNull FrameLayout rootView, @NonNull View ivCover,
      @NonNull RoundedImageView ivImg, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivImg = ivImg;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but without attaching, so root is this
    // layout's root view; it is added to parent afterwards only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_topic_header_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicHeaderListBinding bind(@NonNull View rootView) {
    // Each step records the field name of the view it looks up, so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_cover;
      missingId = "ivCover";
      View ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_img;
      missingId = "ivImg";
      RoundedImageView ivImg = (RoundedImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      missingId = "tvTopic";
      TextView tvTopic = (TextView) rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      return new ItemTopicHeaderListBinding((FrameLayout) rootView, ivCover, ivImg, tvTopic);
    }
    // For example, with iv_cover and iv_img present but tv_topic absent, this throws "Missing
    // required view with ID: tvTopic".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
