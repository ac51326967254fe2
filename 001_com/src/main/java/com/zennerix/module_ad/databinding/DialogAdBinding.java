/*
 * Gives typed access to the two MyImageView children of the dialog_ad layout, a content image and
 * a dismiss image, under a LinearLayout root. inflate creates the tree and forwards its top view
 * to bind. bind checks both IDs in turn and builds the binding only when both views are present;
 * otherwise it throws with the missing field name.
 */
package com.zennerix.module_ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_ad.R;

import views.MyImageView;

public final class DialogAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivContext;

  @NonNull
  public final MyImageView ivDismiss;

  private DialogAdBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivContext,
      @NonNull MyImageView ivDismiss) {
    this.rootView = rootView;
    this.ivContext = ivContext;
    this.ivDismiss = ivDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach stays false means layout params fit the parent, and the single
    // addView below is the only attach; a null parent with attachToParent true would throw.
    View root = inflater.inflate(R.layout.dialog_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up when the block is left early
    String missingId;
    // missingId is overwritten before each lookup, so when a lookup returns null and breaks, the
    // throw reports that exact view, e.g. "ivDismiss" when only iv_dismiss is absent.
    missingId: {
      missingId = "ivContext";
      MyImageView ivContext = rootView.findViewById(R.id.iv_context);
      if (ivContext == null) {
        break missingId;
      }

      missingId = "ivDismiss";
      MyImageView ivDismiss = rootView.findViewById(R.id.iv_dismiss);
      if (ivDismiss == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the root must be a LinearLayout or the cast
      // throws.
      return new DialogAdBinding((LinearLayout) rootView, ivContext, ivDismiss);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
