/*
 * Binds the R.layout.item_img tree, a RelativeLayout root with a RoundImageView and a TextView, to
 * typed fields. bind resolves ivImg and tvImageNum by ID and builds the instance only when both
 * exist; inflate simply creates the tree first.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

import views.RoundImageView;

public final class ItemImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivImg;

  @NonNull
  public final TextView tvImageNum;

  private ItemImgBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView ivImg,
      @NonNull TextView tvImageNum) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvImageNum = tvImageNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_img, parent, false);
    // Attaching after inflation means the returned binding wraps the new root even when it is
    // added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgBinding bind(@NonNull View rootView) {
    String missingView;
    missingId: {
      missingView = "ivImg";
      // The result is typed as RoundImageView, so a view of another class under R.id.iv_img throws
      // ClassCastException rather than the missing-view error.
      RoundImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      missingView = "tvImageNum";
      TextView tvImageNum = rootView.findViewById(R.id.tv_image_num);
      if (tvImageNum == null) {
        break missingId;
      }

      return new ItemImgBinding((RelativeLayout) rootView, ivImg, tvImageNum);
    }
    // With only R.id.tv_image_num absent, the message ends in tvImageNum.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
