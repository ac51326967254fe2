/*
 * Binds the item_wstredenvelope_message layout: inflate builds the view tree, and bind finds five
 * children by ID, checking them in field order, then stores them with the LinearLayout root in
 * final fields. The first missing ID stops the lookups with a NullPointerException, so a returned
 * instance never holds a null reference. Callers reach the views through the public fields and the
 * root through getRoot.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;

public final class ItemWstredenvelopeMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView markTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final LinearLayout topLayout;

  private ItemWstredenvelopeMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView markTv, @NonNull TextView statusTv,
      @NonNull TextView tagTv, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.markTv = markTv;
    this.statusTv = statusTv;
    this.tagTv = tagTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWstredenvelopeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWstredenvelopeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachToParent alone decides whether the root is added to
    // parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_wstredenvelope_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWstredenvelopeMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // findViewById searches rootView and its descendants, so each ID must occur somewhere under
    // the passed root; a break jumps past the return straight to the throw.
    missingId: {
      missingId = "contentLayout";
      LinearLayout contentLayout = rootView.findViewById(R.id.contentLayout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "markTv";
      TextView markTv = rootView.findViewById(R.id.markTv);
      if (markTv == null) {
        break missingId;
      }

      missingId = "statusTv";
      TextView statusTv = rootView.findViewById(R.id.statusTv);
      if (statusTv == null) {
        break missingId;
      }

      missingId = "tagTv";
      TextView tagTv = rootView.findViewById(R.id.tagTv);
      if (tagTv == null) {
        break missingId;
      }

      missingId = "topLayout";
      LinearLayout topLayout = rootView.findViewById(R.id.topLayout);
      if (topLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // rather than the NullPointerException below.
      return new ItemWstredenvelopeMessageBinding((LinearLayout) rootView, contentLayout, markTv,
          statusTv, tagTv, topLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
