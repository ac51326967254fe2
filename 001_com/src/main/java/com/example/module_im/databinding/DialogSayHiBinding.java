/*
 * Binds the dialog_say_hi layout, whose root is a FrameLayout, to six typed child views. The
 * inflate overloads create the tree and pass it to bind, which looks up each child by ID in
 * declaration order. It returns a binding only when all six are present and otherwise throws a
 * NullPointerException naming the first absent field.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;

public final class DialogSayHiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout changeOneLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final ImageView hiIv;

  /**
   * Declared as FrameLayout, so the view under iv_dismiss in this layout must be a FrameLayout or
   * a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout ivDismiss;

  @NonNull
  public final TextView sendTv;

  /**
   * Private; every argument is one of bind's lookups, already checked for null, and the root is
   * bind's input cast to FrameLayout.
   */
  private DialogSayHiBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout changeOneLayout, @NonNull TextView contentTv,
      @NonNull LinearLayout dialogLayout, @NonNull ImageView hiIv,
      @NonNull FrameLayout ivDismiss, @NonNull TextView sendTv) {
    this.rootView = rootView;
    this.changeOneLayout = changeOneLayout;
    this.contentTv = contentTv;
    this.dialogLayout = dialogLayout;
    this.hiIv = hiIv;
    this.ivDismiss = ivDismiss;
    this.sendTv = sendTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSayHiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSayHiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build LayoutParams from the root's
    // layout_ attributes; with a null parent those attributes are ignored.
    View root = inflater.inflate(R.layout.dialog_say_hi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSayHiBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "changeOneLayout";
      // Most IDs here are camelCase, unlike iv_dismiss; missingId holds the field name rather than
      // the ID, so a failed iv_dismiss lookup reports "ivDismiss".
      LinearLayout changeOneLayout = rootView.findViewById(R.id.changeOneLayout);
      if (changeOneLayout == null) {
        break missingId;
      }

      missingId = "contentTv";
      TextView contentTv = rootView.findViewById(R.id.contentTv);
      if (contentTv == null) {
        break missingId;
      }

      missingId = "dialogLayout";
      LinearLayout dialogLayout = rootView.findViewById(R.id.dialogLayout);
      if (dialogLayout == null) {
        break missingId;
      }

      missingId = "hiIv";
      ImageView hiIv = rootView.findViewById(R.id.hiIv);
      if (hiIv == null) {
        break missingId;
      }

      missingId = "ivDismiss";
      FrameLayout ivDismiss = rootView.findViewById(R.id.iv_dismiss);
      if (ivDismiss == null) {
        break missingId;
      }

      missingId = "sendTv";
      TextView sendTv = rootView.findViewById(R.id.sendTv);
      if (sendTv == null) {
        break missingId;
      }

      return new DialogSayHiBinding((FrameLayout) rootView, changeOneLayout, contentTv,
          dialogLayout, hiIv, ivDismiss, sendTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
