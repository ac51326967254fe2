/*
 * Holds the views of the dialog_ad_with_2_btn layout: a close icon, a content image, a content
 * text and left and right button texts under a LinearLayout. A caller inflates the layout or
 * passes an already built view to bind. bind looks the five IDs up in a fixed order and returns a
 * binding only when every one is present. On the first miss it throws a NullPointerException
 * naming that field, so a partly filled binding cannot be returned.
 */
package com.zennerix.module_ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_ad.R;

import views.MyImageView;

public final class DialogAdWith2BtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MyImageView ivContext;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private DialogAdWith2BtnBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull MyImageView ivContext, @NonNull TextView tvContent, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivContext = ivContext;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdWith2BtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdWith2BtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are taken from parent, but attach is false so the view is added exactly once
    // by addView below; passing attachToParent true with no parent throws there.
    View root = inflater.inflate(R.layout.dialog_ad_with_2_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdWith2BtnBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up when the block is left early
    String missingId;
    // Each name is assigned before its lookup, so a break reports the view that was not found. If
    // tv_left and tv_right are both absent, only "tvLeft" is reported, because the search stops at
    // the first gap.
    missingId: {
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivContext";
      // findViewById searches only within rootView and its children, so this iv_context lookup
      // depends solely on what this layout contains.
      MyImageView ivContext = rootView.findViewById(R.id.iv_context);
      if (ivContext == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvLeft";
      TextView tvLeft = rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      // All five views exist at this point; the top view must be a LinearLayout or the cast throws
      // ClassCastException.
      return new DialogAdWith2BtnBinding((LinearLayout) rootView, ivClose, ivContext, tvContent,
          tvLeft, tvRight);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
