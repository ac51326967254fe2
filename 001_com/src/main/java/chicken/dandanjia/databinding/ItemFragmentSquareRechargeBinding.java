/*
 * Exposes the two text views of the recharge item layout along with its `LinearLayout` root. The
 * two-argument-free `inflate` delegates with no parent. The full `inflate` inflates detached,
 * optionally adds the view to the parent, and calls `bind`, which checks each view in turn.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ItemFragmentSquareRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actualPay;

  @NonNull
  public final TextView shoundPay;

  private ItemFragmentSquareRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actualPay, @NonNull TextView shoundPay) {
    this.rootView = rootView;
    this.actualPay = actualPay;
    this.shoundPay = shoundPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentSquareRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentSquareRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when `attachToParent` is true, since `addView` is called on it
    // without a check.
    View root = inflater.inflate(R.layout.item_fragment_square_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentSquareRechargeBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order: `actualPay`, then `shoundPay`. The label's variable keeps the
    // name of whichever lookup failed first.
    missingId: {
      missingId = "actualPay";
      TextView actualPay = rootView.findViewById(R.id.actualPay);
      if (actualPay == null) {
        break missingId;
      }

      missingId = "shoundPay";
      TextView shoundPay = rootView.findViewById(R.id.shoundPay);
      if (shoundPay == null) {
        break missingId;
      }

      // Both views were found; the root cast assumes a `LinearLayout` top element.
      return new ItemFragmentSquareRechargeBinding((LinearLayout) rootView, actualPay, shoundPay);
    }
    // For example, a layout lacking `shoundPay` produces "Missing required view with ID:
    // shoundPay".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
