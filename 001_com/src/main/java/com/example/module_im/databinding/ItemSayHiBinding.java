/*
 * Provides typed fields for the item_say_hi layout: a FrameLayout root with a content
 * LinearLayout, content and welcome texts, a report image and a plain View used as a line. The
 * inflate overloads build the view tree and funnel it into bind. Bind looks up five children in
 * order and returns an instance only if every one exists; otherwise it throws naming the first
 * missing one.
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

public final class ItemSayHiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  /**
   * Typed only as View, so any widget under the lineView id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView reportIv;

  @NonNull
  public final TextView welcomeTv;

  private ItemSayHiBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView contentTv, @NonNull View lineView, @NonNull ImageView reportIv,
      @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.lineView = lineView;
    this.reportIv = reportIv;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSayHiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving attachment and layout params to whoever adds the
    // view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSayHiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Adding to it depends solely on
    // attachToParent in the next step.
    View root = inflater.inflate(R.layout.item_say_hi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSayHiBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, so a missing one can be reported.
    String missingId;
    // Lookup order matches field order, so with both reportIv and welcomeTv absent the exception
    // names "reportIv". The throw after the block is reached only through a break.
    missingId: {
      missingId = "contentLayout";
      LinearLayout contentLayout = rootView.findViewById(R.id.contentLayout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "contentTv";
      TextView contentTv = rootView.findViewById(R.id.contentTv);
      if (contentTv == null) {
        break missingId;
      }

      missingId = "lineView";
      // Unlike the other lookups, this one imposes no subtype, so only absence can make it fail.
      View lineView = rootView.findViewById(R.id.lineView);
      if (lineView == null) {
        break missingId;
      }

      missingId = "reportIv";
      ImageView reportIv = rootView.findViewById(R.id.reportIv);
      if (reportIv == null) {
        break missingId;
      }

      missingId = "welcomeTv";
      TextView welcomeTv = rootView.findViewById(R.id.welcomeTv);
      if (welcomeTv == null) {
        break missingId;
      }

      // All five children are non-null here. The remaining requirement is that the layout root be
      // a FrameLayout, or the cast throws ClassCastException.
      return new ItemSayHiBinding((FrameLayout) rootView, contentLayout, contentTv, lineView,
          reportIv, welcomeTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
