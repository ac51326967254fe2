/*
 * Binds the item_my_channel_header_layout, a RelativeLayout with one text view, to a typed field.
 * Callers inflate it or bind an existing view. Either way bind resolves tv_prop and fails with a
 * NullPointerException naming tvProp if it is absent.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ItemMyChannelHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvProp;

  private ItemMyChannelHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvProp) {
    this.rootView = rootView;
    this.tvProp = tvProp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyChannelHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from XML are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyChannelHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_channel_header_layout, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyChannelHeaderLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing.
    String name;
    missingId: {
      name = "tvProp";
      TextView tvProp = rootView.findViewById(R.id.tv_prop);
      if (tvProp == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the view passed in is not a RelativeLayout.
      return new ItemMyChannelHeaderLayoutBinding((RelativeLayout) rootView, tvProp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
