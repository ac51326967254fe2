/*
 * Binds the empty-state goods-details layout, whose LinearLayout root holds one required TextView
 * exposed as btnBack. bind throws NullPointerException naming btnBack if that view is not found,
 * so callers can rely on a non-null field.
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

public final class GoodsDetailsEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  private GoodsDetailsEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the inflated view is returned and attached
    // below only on request.
    View root = inflater.inflate(R.layout.goods_details_empty, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailsEmptyBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, which is reported if the view is missing.
    String missingId;
    missingId: {
      missingId = "btnBack";
      // The id is taken from the ad module's R class, not this package's.
      TextView btnBack = rootView.findViewById(com.zennerix.module_ad.R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new GoodsDetailsEmptyBinding((LinearLayout) rootView, btnBack);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
