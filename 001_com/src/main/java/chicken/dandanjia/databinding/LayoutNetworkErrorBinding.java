/*
 * Binds the layout_network_error layout, holding its LinearLayout root and one inner LinearLayout
 * found by id. inflate delegates to bind, which checks that single view directly, without a
 * labeled block, and throws if it is absent.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class LayoutNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noNetworkView;

  private LayoutNetworkErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noNetworkView) {
    this.rootView = rootView;
    this.noNetworkView = noNetworkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives layout params only. The root is attached afterward by addView when attachToParent
   * is true, which requires a non-null parent.
   */
  @NonNull
  public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkErrorBinding bind(@NonNull View rootView) {
    // findViewById also checks rootView itself, so this lookup succeeds even if the root carries
    // the no_network_view id.
    LinearLayout noNetworkView = rootView.findViewById(R.id.no_network_view);
    if (noNetworkView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("noNetworkView"));
    }

    // The cast requires the root passed to bind to be a LinearLayout.
    return new LayoutNetworkErrorBinding((LinearLayout) rootView, noNetworkView);
  }
}
