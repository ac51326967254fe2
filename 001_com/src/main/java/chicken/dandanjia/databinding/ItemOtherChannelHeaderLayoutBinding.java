/*
 * Wraps the item_other_channel_header_layout root, a RelativeLayout with no bound children, so it
 * can be inflated and handed back through getRoot.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ItemOtherChannelHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemOtherChannelHeaderLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherChannelHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherChannelHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_other_channel_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherChannelHeaderLayoutBinding bind(@NonNull View rootView) {
    // There are no child lookups, so nothing else would dereference rootView, and a null would
    // pass the cast. This check keeps a holder from being built around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout fails here with ClassCastException.
    return new ItemOtherChannelHeaderLayoutBinding((RelativeLayout) rootView);
  }
}
