/*
 * Holds typed references to the eight views of the activity_im layout, whose root is a
 * FrameLayout. inflate inflates the layout, attaches it to the parent when asked, and passes the
 * root to bind. bind looks up each id in order and returns a binding only when all are present,
 * otherwise it throws NullPointerException naming the first missing field. Some ids here are camel
 * case (conversationLayout, flowerTipsLayout, titleBar, tv1) and others snake case (iv_back,
 * iv_more, tv_follow, tv_title), so renaming a layout id means changing the matching R.id
 * reference.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;

public final class ActivityImBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout conversationLayout;

  @NonNull
  public final FrameLayout flowerTipsLayout;

  /**
   * Typed as FrameLayout, not ImageView, so the layout's iv_back view must be a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  public final FrameLayout ivBack;

  @NonNull
  public final ImageView ivMore;

  /**
   * A RelativeLayout, unlike the TitleBar used in the other bindings of this module.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final View tv1;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvTitle;

  private ActivityImBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout conversationLayout, @NonNull FrameLayout flowerTipsLayout,
      @NonNull FrameLayout ivBack, @NonNull ImageView ivMore, @NonNull RelativeLayout titleBar,
      @NonNull View tv1, @NonNull TextView tvFollow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.conversationLayout = conversationLayout;
    this.flowerTipsLayout = flowerTipsLayout;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tvFollow = tvFollow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and its XML layout params are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by the addView call below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingView;
    // missingView is updated before each lookup, so when a lookup returns null the block exits
    // with the name of the view that failed.
    missingId: {
      missingView = "conversationLayout";
      FrameLayout conversationLayout = rootView.findViewById(R.id.conversationLayout);
      if (conversationLayout == null) {
        break missingId;
      }

      missingView = "flowerTipsLayout";
      FrameLayout flowerTipsLayout = rootView.findViewById(R.id.flowerTipsLayout);
      if (flowerTipsLayout == null) {
        break missingId;
      }

      missingView = "ivBack";
      // The result is cast to FrameLayout on assignment, so a view of another class under iv_back
      // throws ClassCastException.
      FrameLayout ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingView = "ivMore";
      ImageView ivMore = rootView.findViewById(R.id.iv_more);
      if (ivMore == null) {
        break missingId;
      }

      missingView = "titleBar";
      // This id is R.id.titleBar, not R.id.title_bar as in the other bindings, and the view must
      // be a RelativeLayout.
      RelativeLayout titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      missingView = "tv1";
      View tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      missingView = "tvFollow";
      TextView tvFollow = rootView.findViewById(R.id.tv_follow);
      if (tvFollow == null) {
        break missingId;
      }

      missingView = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups have succeeded.
      return new ActivityImBinding((FrameLayout) rootView, conversationLayout, flowerTipsLayout,
          ivBack, ivMore, titleBar, tv1, tvFollow, tvTitle);
    }
    // For example, a layout missing R.id.tv_follow passes six lookups and throws "Missing required
    // view with ID: tvFollow".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
