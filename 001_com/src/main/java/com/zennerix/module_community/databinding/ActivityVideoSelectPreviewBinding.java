/*
 * Exposes the views of the activity_video_select_preview layout, rooted at a FrameLayout, as final
 * typed fields, among them a BigVideoPlayer, a ClickButton, a TitleView and two plain View fields.
 * The static inflate overloads create the tree and pass its root to bind. bind locates the nine
 * children by id in a fixed order and either constructs the binding or throws naming the first
 * absent one. The binding only holds references and sets up no listeners or state.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.framework.views.ClickButton;
import com.zennerix.framework.views.TitleView;
import com.zennerix.module_community.R;

import views.BigVideoPlayer;

public final class ActivityVideoSelectPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClickButton cbVideoSure;

  /**
   * headerLine and statusBar are typed as View, so bind only checks that their ids exist and
   * accepts any widget class under them.
   */
  @NonNull
  public final View headerLine;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final RelativeLayout rlTools;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final TextView tvTimeTip;

  @NonNull
  public final TextView tvTimeoutRemind;

  /**
   * videoPlayer must be a BigVideoPlayer or subclass; a different class under R.id.video_player
   * makes the generic findViewById assignment throw ClassCastException.
   */
  @NonNull
  public final BigVideoPlayer videoPlayer;

  private ActivityVideoSelectPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ClickButton cbVideoSure, @NonNull View headerLine,
      @NonNull LinearLayout llProgress, @NonNull RelativeLayout rlTools, @NonNull View statusBar,
      @NonNull TitleView titleBar, @NonNull TextView tvTimeTip, @NonNull TextView tvTimeoutRemind,
      @NonNull BigVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.cbVideoSure = cbVideoSure;
    this.headerLine = headerLine;
    this.llProgress = llProgress;
    this.rlTools = rlTools;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.tvTimeTip = tvTimeTip;
    this.tvTimeoutRemind = tvTimeoutRemind;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSelectPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSelectPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is the FrameLayout root rather than
    // parent; the optional add below keeps that distinction.
    View root = inflater.inflate(R.layout.activity_video_select_preview, parent, false);
    // parent is dereferenced only on this branch, so null is acceptable when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSelectPreviewBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step first records the field name, then looks it up. If tv_time_tip were missing,
    // missingId would be tvTimeTip at the break and the message would end with that name.
    missingId: {
      missingId = "cbVideoSure";
      ClickButton cbVideoSure = rootView.findViewById(R.id.cb_video_sure);
      if (cbVideoSure == null) {
        break missingId;
      }

      missingId = "headerLine";
      View headerLine = rootView.findViewById(R.id.header_line);
      if (headerLine == null) {
        break missingId;
      }

      missingId = "llProgress";
      LinearLayout llProgress = rootView.findViewById(R.id.ll_progress);
      if (llProgress == null) {
        break missingId;
      }

      missingId = "rlTools";
      RelativeLayout rlTools = rootView.findViewById(R.id.rl_tools);
      if (rlTools == null) {
        break missingId;
      }

      missingId = "statusBar";
      View statusBar = rootView.findViewById(R.id.status_bar);
      if (statusBar == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleView titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvTimeTip";
      TextView tvTimeTip = rootView.findViewById(R.id.tv_time_tip);
      if (tvTimeTip == null) {
        break missingId;
      }

      missingId = "tvTimeoutRemind";
      TextView tvTimeoutRemind = rootView.findViewById(R.id.tv_timeout_remind);
      if (tvTimeoutRemind == null) {
        break missingId;
      }

      missingId = "videoPlayer";
      BigVideoPlayer videoPlayer = rootView.findViewById(R.id.video_player);
      if (videoPlayer == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout.
      return new ActivityVideoSelectPreviewBinding((FrameLayout) rootView, cbVideoSure, headerLine,
          llProgress, rlTools, statusBar, titleBar, tvTimeTip, tvTimeoutRemind, videoPlayer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
