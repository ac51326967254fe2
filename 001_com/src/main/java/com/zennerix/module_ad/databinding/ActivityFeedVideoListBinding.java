/*
 * Wraps the activity_feed_video_list layout so callers reach its views through typed fields
 * instead of repeated ID lookups. inflate builds the view tree and passes its top view to bind.
 * bind finds the float video view, the back image and the inner root_view frame, then either
 * returns a binding that holds all three or throws, naming the first one it could not find. An
 * instance only keeps these references and changes no view.
 */
package com.zennerix.module_ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_ad.R;

import views.FeedVideoFloatView;

public final class ActivityFeedVideoListBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, which getRoot returns; it is a different view from the
   * public rootView field.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FeedVideoFloatView feedVideo;

  @NonNull
  public final ImageView ivBack;

  /**
   * The FrameLayout found under the ID root_view somewhere inside the tree, not the top view that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  private ActivityFeedVideoListBinding(@NonNull FrameLayout root,
      @NonNull FeedVideoFloatView feedVideo, @NonNull ImageView ivBack,
      @NonNull FrameLayout rootView) {
    this.root = root;
    this.feedVideo = feedVideo;
    this.ivBack = ivBack;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFeedVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params built for it, but attach is false so the
    // view is added at most once, just below; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_feed_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedVideoListBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up when the block is left early
    String missingId;
    // Each step stores the view's name before its lookup, so a break carries that name to the
    // throw below; for example, if iv_back is absent the message ends in "ivBack" and no binding
    // is built.
    missingId: {
      missingId = "feedVideo";
      FeedVideoFloatView feedVideo = rootView.findViewById(R.id.feed_video);
      if (feedVideo == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "rootView";
      FrameLayout rootLayout = rootView.findViewById(R.id.root_view);
      if (rootLayout == null) {
        break missingId;
      }

      // The view handed to bind must itself be a FrameLayout, or this cast throws
      // ClassCastException even when all three children were found.
      return new ActivityFeedVideoListBinding((FrameLayout) rootView, feedVideo, ivBack,
          rootLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
