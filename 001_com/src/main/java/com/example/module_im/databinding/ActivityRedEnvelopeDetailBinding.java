/*
 * Holds typed references to the views of the activity_red_envelope_detail layout, rooted in a
 * LinearLayout. The two inflate overloads funnel into bind, which resolves ten child views by ID
 * in a fixed order. bind either returns a fully populated holder or throws NullPointerException
 * naming the first view it could not find. References are final, so a holder stays tied to the
 * hierarchy it was bound to.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;

public final class ActivityRedEnvelopeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final ImageView ivLogo;

  /**
   * A RecyclerView despite the Rl suffix in its name. Nothing here sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView receiveRedUserListRl;

  @NonNull
  public final RelativeLayout rlGainSuccess;

  @NonNull
  public final TextView tvGainFinish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWheatNum;

  private ActivityRedEnvelopeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull FrameLayout backLayout, @NonNull ImageView bgIv,
      @NonNull RelativeLayout bgLayout, @NonNull ImageView ivLogo,
      @NonNull RecyclerView receiveRedUserListRl, @NonNull RelativeLayout rlGainSuccess,
      @NonNull TextView tvGainFinish, @NonNull TextView tvTitle, @NonNull TextView tvWheatNum) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backLayout = backLayout;
    this.bgIv = bgIv;
    this.bgLayout = bgLayout;
    this.ivLogo = ivLogo;
    this.receiveRedUserListRl = receiveRedUserListRl;
    this.rlGainSuccess = rlGainSuccess;
    this.tvGainFinish = tvGainFinish;
    this.tvTitle = tvTitle;
    this.tvWheatNum = tvWheatNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedEnvelopeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's layout_* attributes are
    // not turned into LayoutParams and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedEnvelopeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_red_envelope_detail, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation so bind always receives the layout root, not the parent.
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedEnvelopeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    String missingName;
    // Each step records id and missingName first and then looks the view up, so breaking out
    // leaves missingName pointing at the failing step.
    missingId: {
      id = R.id.backIv;
      missingName = "backIv";
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.backLayout;
      missingName = "backLayout";
      FrameLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.bgIv;
      missingName = "bgIv";
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bgLayout;
      missingName = "bgLayout";
      RelativeLayout bgLayout = rootView.findViewById(id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      missingName = "ivLogo";
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.receiveRedUserListRl;
      missingName = "receiveRedUserListRl";
      RecyclerView receiveRedUserListRl = rootView.findViewById(id);
      if (receiveRedUserListRl == null) {
        break missingId;
      }

      id = R.id.rl_gain_success;
      missingName = "rlGainSuccess";
      RelativeLayout rlGainSuccess = rootView.findViewById(id);
      if (rlGainSuccess == null) {
        break missingId;
      }

      id = R.id.tv_gain_finish;
      missingName = "tvGainFinish";
      TextView tvGainFinish = rootView.findViewById(id);
      if (tvGainFinish == null) {
        break missingId;
      }

      // R.id.tv_title is also used by the chat room layout. findViewById searches only under
      // rootView, so the match comes from this hierarchy.
      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wheat_num;
      missingName = "tvWheatNum";
      TextView tvWheatNum = rootView.findViewById(id);
      if (tvWheatNum == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here, even after every child
      // was found.
      return new ActivityRedEnvelopeDetailBinding((LinearLayout) rootView, backIv, backLayout,
          bgIv, bgLayout, ivLogo, receiveRedUserListRl, rlGainSuccess, tvGainFinish, tvTitle,
          tvWheatNum);
    }
    // Example: if R.id.rl_gain_success is absent, the message is "Missing required view with ID:
    // rlGainSuccess", and the three views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
