/*
 * Binds the dialog_ad_fullscreen layout: a full image, a bottom bar, a jump area and a text for
 * the jump time, all under a RelativeLayout. inflate turns the layout resource into views and
 * calls bind. bind looks up the four IDs one by one, and the first one that is not found ends the
 * search with an exception naming it. When all are found, the binding keeps the references for the
 * caller to read directly.
 */
package com.zennerix.module_ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_ad.R;

import views.MyImageView;

public final class DialogAdFullscreenBinding implements ViewBinding {
  /**
   * The RelativeLayout at the top of the inflated tree; it is stored here, not looked up by ID,
   * and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivFullAd;

  @NonNull
  public final LinearLayout llAdBottom;

  @NonNull
  public final LinearLayout llyAdJump;

  @NonNull
  public final TextView tvAdJumpTime;

  private DialogAdFullscreenBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivFullAd,
      @NonNull LinearLayout llAdBottom, @NonNull LinearLayout llyAdJump,
      @NonNull TextView tvAdJumpTime) {
    this.rootView = rootView;
    this.ivFullAd = ivFullAd;
    this.llAdBottom = llAdBottom;
    this.llyAdJump = llyAdJump;
    this.tvAdJumpTime = tvAdJumpTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; attachment is left to the addView
    // call below so it happens once, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ad_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdFullscreenBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up when the block is left early
    String missingId;
    // The search order is ivFullAd, llAdBottom, llyAdJump, tvAdJumpTime. For example, if
    // lly_ad_jump is absent the block exits with missingId set to "llyAdJump" and tv_ad_jump_time
    // is never looked up.
    missingId: {
      missingId = "ivFullAd";
      MyImageView ivFullAd = rootView.findViewById(R.id.iv_full_ad);
      if (ivFullAd == null) {
        break missingId;
      }

      missingId = "llAdBottom";
      LinearLayout llAdBottom = rootView.findViewById(R.id.ll_ad_bottom);
      if (llAdBottom == null) {
        break missingId;
      }

      missingId = "llyAdJump";
      LinearLayout llyAdJump = rootView.findViewById(R.id.lly_ad_jump);
      if (llyAdJump == null) {
        break missingId;
      }

      missingId = "tvAdJumpTime";
      TextView tvAdJumpTime = rootView.findViewById(R.id.tv_ad_jump_time);
      if (tvAdJumpTime == null) {
        break missingId;
      }

      // Built only after all four views were found; the view given to bind must be a
      // RelativeLayout or this cast throws ClassCastException.
      return new DialogAdFullscreenBinding((RelativeLayout) rootView, ivFullAd, llAdBottom,
          llyAdJump, tvAdJumpTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
