/*
 * Binds the item_my_refresh_header layout, a LinearLayout holding one text view, to a typed field.
 * The inflate methods inflate without attaching, optionally add the root to the parent, then hand
 * it to bind. bind requires tv_refreshhead and names it in a NullPointerException if it is not
 * found.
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

public final class ItemMyRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRefreshhead;

  private ItemMyRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRefreshhead) {
    this.rootView = rootView;
    this.tvRefreshhead = tvRefreshhead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets its layout params be generated while still
    // returning the LinearLayout root.
    View root = inflater.inflate(R.layout.item_my_refresh_header, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyRefreshHeaderBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing.
    String name;
    missingId: {
      name = "tvRefreshhead";
      TextView tvRefreshhead = rootView.findViewById(R.id.tv_refreshhead);
      if (tvRefreshhead == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemMyRefreshHeaderBinding((LinearLayout) rootView, tvRefreshhead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
