/*
 * Provides typed fields for the item_wstcoupon_message layout, whose LinearLayout root holds two
 * inner LinearLayouts and five text views for coupon amount, button, date, limit and store. Both
 * inflate overloads produce the view tree and hand it to bind. Bind resolves the seven children
 * one by one in declaration order. It either returns an object with every field set or throws on
 * the first absent id, so callers never see a partly bound instance.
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

public final class ItemWstcouponMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Inner LinearLayout found by id fly_message; it is separate from rootView.
   */
  @NonNull
  public final LinearLayout flyMessage;

  /**
   * Found by the id linearLayout, which matches the field name unchanged, unlike the snake_case
   * ids of the text views.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponBtn;

  @NonNull
  public final TextView tvCouponDate;

  @NonNull
  public final TextView tvCouponLimit;

  @NonNull
  public final TextView tvMessageStore;

  private ItemWstcouponMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flyMessage, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvCouponAmount, @NonNull TextView tvCouponBtn,
      @NonNull TextView tvCouponDate, @NonNull TextView tvCouponLimit,
      @NonNull TextView tvMessageStore) {
    this.rootView = rootView;
    this.flyMessage = flyMessage;
    this.linearLayout = linearLayout;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponBtn = tvCouponBtn;
    this.tvCouponDate = tvCouponDate;
    this.tvCouponLimit = tvCouponLimit;
    this.tvMessageStore = tvMessageStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWstcouponMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWstcouponMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater generate layout params suited to it while still returning
    // the layout root, since attachment is done by hand below.
    View root = inflater.inflate(R.layout.item_wstcoupon_message, parent, false);
    // When attachToParent is true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWstcouponMessageBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, so a missing one can be reported.
    String missingId;
    // Lookups stop at the first miss. If tv_coupon_date is absent, the first four succeed,
    // missingId becomes "tvCouponDate", the break fires, and the message reads "Missing required
    // view with ID: tvCouponDate". The limit and store lookups never run.
    missingId: {
      missingId = "flyMessage";
      LinearLayout flyMessage = rootView.findViewById(R.id.fly_message);
      if (flyMessage == null) {
        break missingId;
      }

      missingId = "linearLayout";
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      missingId = "tvCouponAmount";
      TextView tvCouponAmount = rootView.findViewById(R.id.tv_coupon_amount);
      if (tvCouponAmount == null) {
        break missingId;
      }

      missingId = "tvCouponBtn";
      TextView tvCouponBtn = rootView.findViewById(R.id.tv_coupon_btn);
      if (tvCouponBtn == null) {
        break missingId;
      }

      missingId = "tvCouponDate";
      TextView tvCouponDate = rootView.findViewById(R.id.tv_coupon_date);
      if (tvCouponDate == null) {
        break missingId;
      }

      missingId = "tvCouponLimit";
      TextView tvCouponLimit = rootView.findViewById(R.id.tv_coupon_limit);
      if (tvCouponLimit == null) {
        break missingId;
      }

      missingId = "tvMessageStore";
      TextView tvMessageStore = rootView.findViewById(R.id.tv_message_store);
      if (tvMessageStore == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The cast then needs the layout root to
      // be a LinearLayout.
      return new ItemWstcouponMessageBinding((LinearLayout) rootView, flyMessage, linearLayout,
          tvCouponAmount, tvCouponBtn, tvCouponDate, tvCouponLimit, tvMessageStore);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
