/*
 * Binds layout_topic_post: a LinearLayout root containing a RoundImageView, a RelativeLayout and
 * four TextViews. Inflating and binding are split, so bind can also attach to a view tree inflated
 * elsewhere, while inflate merely produces the tree and forwards its root. All six lookups must
 * succeed before the binding is constructed, so a binding never exists with some of its fields
 * null.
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
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

import views.RoundImageView;

public final class LayoutTopicPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLoadmore;

  @NonNull
  public final TextView tvTag;

  /**
   * Private; bind is the only caller and passes references it has already null-checked.
   */
  private LayoutTopicPostBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivImage,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvContent, @NonNull TextView tvCount,
      @NonNull TextView tvLoadmore, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlContainer = rlContainer;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvLoadmore = tvLoadmore;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root carries no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_topic_post, parent, false);
    // Attaching by hand afterward, instead of letting the inflater attach, keeps root as the
    // layout's own LinearLayout for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicPostBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Checks run iv_image, rl_container, tv_content, tv_count, tv_loadmore, tv_tag. A layout
    // without tv_count fails naming tvCount before tv_loadmore and tv_tag are looked up.
    missingId: {
      id = R.id.iv_image;
      RoundImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        missingId = "ivImage";
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        missingId = "rlContainer";
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        missingId = "tvContent";
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        missingId = "tvCount";
        break missingId;
      }

      id = R.id.tv_loadmore;
      TextView tvLoadmore = rootView.findViewById(id);
      if (tvLoadmore == null) {
        missingId = "tvLoadmore";
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        missingId = "tvTag";
        break missingId;
      }

      return new LayoutTopicPostBinding((LinearLayout) rootView, ivImage, rlContainer, tvContent,
          tvCount, tvLoadmore, tvTag);
    }
    // Only a break reaches this line, so missingId is always assigned here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
