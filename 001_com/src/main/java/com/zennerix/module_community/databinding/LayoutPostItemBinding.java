/*
 * Binds layout_post_item, whose root is itself a CardView and which contains another CardView, one
 * RoundImageView and three TextViews. Instances are made only through bind, either directly or by
 * way of the inflate overloads, and hold each child as a final field. The root comes from a cast
 * while cvTopic comes from a lookup by cv_topic; since findViewById also checks the view it is
 * called on, cvTopic is the root only if the root itself carries that id.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

import views.RoundImageView;

public final class LayoutPostItemBinding implements ViewBinding {
  /**
   * Held as the concrete CardView so getRoot can return CardView instead of a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvTopic;

  @NonNull
  public final RoundImageView ivPostDetailTopic;

  @NonNull
  public final TextView tvPostDetailTopicBtn;

  @NonNull
  public final TextView tvPostDetailTopicCount;

  @NonNull
  public final TextView tvPostDetailTopicTitle;

  private LayoutPostItemBinding(@NonNull CardView rootView, @NonNull CardView cvTopic,
      @NonNull RoundImageView ivPostDetailTopic, @NonNull TextView tvPostDetailTopicBtn,
      @NonNull TextView tvPostDetailTopicCount, @NonNull TextView tvPostDetailTopicTitle) {
    this.rootView = rootView;
    this.cvTopic = cvTopic;
    this.ivPostDetailTopic = ivPostDetailTopic;
    this.tvPostDetailTopicBtn = tvPostDetailTopicBtn;
    this.tvPostDetailTopicCount = tvPostDetailTopicCount;
    this.tvPostDetailTopicTitle = tvPostDetailTopicTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but leaves root detached, so bind receives the
    // CardView rather than the parent.
    View root = inflater.inflate(R.layout.layout_post_item, parent, false);
    // Needs a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Five lookups stop at the first null. For a layout missing iv_post_detail_topic, the error
    // names ivPostDetailTopic and the three TextViews are not searched.
    missingId: {
      id = R.id.cv_topic;
      CardView cvTopic = rootView.findViewById(id);
      if (cvTopic == null) {
        missingId = "cvTopic";
        break missingId;
      }

      id = R.id.iv_post_detail_topic;
      RoundImageView ivPostDetailTopic = rootView.findViewById(id);
      if (ivPostDetailTopic == null) {
        missingId = "ivPostDetailTopic";
        break missingId;
      }

      id = R.id.tv_post_detail_topic_btn;
      TextView tvPostDetailTopicBtn = rootView.findViewById(id);
      if (tvPostDetailTopicBtn == null) {
        missingId = "tvPostDetailTopicBtn";
        break missingId;
      }

      id = R.id.tv_post_detail_topic_count;
      TextView tvPostDetailTopicCount = rootView.findViewById(id);
      if (tvPostDetailTopicCount == null) {
        missingId = "tvPostDetailTopicCount";
        break missingId;
      }

      id = R.id.tv_post_detail_topic_title;
      TextView tvPostDetailTopicTitle = rootView.findViewById(id);
      if (tvPostDetailTopicTitle == null) {
        missingId = "tvPostDetailTopicTitle";
        break missingId;
      }

      // The cast requires the root to be a CardView; any other root type ends in
      // ClassCastException.
      return new LayoutPostItemBinding((CardView) rootView, cvTopic, ivPostDetailTopic,
          tvPostDetailTopicBtn, tvPostDetailTopicCount, tvPostDetailTopicTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
