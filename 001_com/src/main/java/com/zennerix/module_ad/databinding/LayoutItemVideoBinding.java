/*
 * Wraps the layout_item_video layout, a FrameLayout root that contains a FrameLayout with the ID
 * video_container. inflate builds the tree and calls bind. bind finds the container and returns a
 * binding holding it and the root, or throws if the container is not in the tree.
 */
package com.zennerix.module_ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_ad.R;

public final class LayoutItemVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout videoContainer;

  private LayoutItemVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attach stays false so addView below attaches
    // exactly once, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVideoBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up when the block is left early
    String missingId;
    // The labeled block holds just one lookup; a null result breaks out with missingId set to
    // "videoContainer".
    missingId: {
      missingId = "videoContainer";
      FrameLayout videoContainer = rootView.findViewById(R.id.video_container);
      if (videoContainer == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, separate from the container found by ID, or this
      // cast throws ClassCastException.
      return new LayoutItemVideoBinding((FrameLayout) rootView, videoContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
