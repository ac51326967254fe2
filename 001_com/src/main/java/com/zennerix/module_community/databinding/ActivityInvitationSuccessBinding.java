/*
 * Builds a typed holder for the activity_invitation_success layout, using the same inflate, then
 * bind, then constructor path. bind looks up each required child by id and creates the holder only
 * when all were found. Otherwise it throws a NullPointerException naming the first missing field.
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

import com.zennerix.framework.views.TitleView;
import com.zennerix.module_community.R;

import views.MyImageView;

/**
 * Every public field is final and set once in the constructor, so references stay fixed for the
 * holder's lifetime.
 */
public final class ActivityInvitationSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivAd;

  @NonNull
  public final MyImageView ivImage;

  @NonNull
  public final LinearLayout llBackIndex;

  @NonNull
  public final LinearLayout llShareCircle;

  @NonNull
  public final LinearLayout llShareFirend;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvGoldNum;

  /**
   * Private; only bind calls it, after confirming each view is non-null, and the argument order
   * there must match these parameters since several share a type.
   */
  private ActivityInvitationSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull MyImageView ivAd, @NonNull MyImageView ivImage, @NonNull LinearLayout llBackIndex,
      @NonNull LinearLayout llShareCircle, @NonNull LinearLayout llShareFirend,
      @NonNull TitleView titleBar, @NonNull TextView tvCurrentLocation,
      @NonNull TextView tvGoldNum) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivImage = ivImage;
    this.llBackIndex = llBackIndex;
    this.llShareCircle = llShareCircle;
    this.llShareFirend = llShareFirend;
    this.titleBar = titleBar;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvGoldNum = tvGoldNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; it is passed to the inflater only for
   * LayoutParams, and attaching happens afterwards by hand.
   */
  @NonNull
  public static ActivityInvitationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invitation_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree; lookups run in declaration order and stop at the first id
   * not found.
   */
  @NonNull
  public static ActivityInvitationSuccessBinding bind(@NonNull View rootView) {
    // Name of the first required view that was not found
    String missingId;
    // missingId is set before each lookup so a break leaves the failing name in it. Example: if
    // ll_share_circle is absent, the ivAd, ivImage and llBackIndex checks pass, missingId is
    // "llShareCircle", and the later lookups never run.
    missingId: {
      missingId = "ivAd";
      MyImageView ivAd = rootView.findViewById(R.id.iv_ad);
      if (ivAd == null) {
        break missingId;
      }

      missingId = "ivImage";
      MyImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "llBackIndex";
      LinearLayout llBackIndex = rootView.findViewById(R.id.ll_back_index);
      if (llBackIndex == null) {
        break missingId;
      }

      missingId = "llShareCircle";
      LinearLayout llShareCircle = rootView.findViewById(R.id.ll_share_circle);
      if (llShareCircle == null) {
        break missingId;
      }

      missingId = "llShareFirend";
      LinearLayout llShareFirend = rootView.findViewById(R.id.ll_share_firend);
      if (llShareFirend == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleView titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvCurrentLocation";
      TextView tvCurrentLocation = rootView.findViewById(R.id.tv_current_location);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      missingId = "tvGoldNum";
      TextView tvGoldNum = rootView.findViewById(R.id.tv_gold_num);
      if (tvGoldNum == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityInvitationSuccessBinding((RelativeLayout) rootView, ivAd, ivImage,
          llBackIndex, llShareCircle, llShareFirend, titleBar, tvCurrentLocation, tvGoldNum);
    }
    // Only reachable through a break, so missingId is always assigned here; the message uses the
    // field name rather than the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
