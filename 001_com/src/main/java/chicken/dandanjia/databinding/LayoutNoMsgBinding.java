/*
 * Binds the layout_no_msg layout with the same shape as the network-error binding: a LinearLayout
 * root plus one LinearLayout looked up under the no_network_view id. Both inflate methods end in
 * bind, which throws a NullPointerException naming noNetworkView when that view is absent.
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

public final class LayoutNoMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noNetworkView;

  private LayoutNoMsgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noNetworkView) {
    this.rootView = rootView;
    this.noNetworkView = noNetworkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params, and the attaching is done by the addView call, so parent must
   * be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutNoMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoMsgBinding bind(@NonNull View rootView) {
    LinearLayout noNetworkView = rootView.findViewById(R.id.no_network_view);
    if (noNetworkView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("noNetworkView"));
    }

    // Reached only once the lookup has found the view. The cast requires the root passed to bind
    // to be a LinearLayout.
    return new LayoutNoMsgBinding((LinearLayout) rootView, noNetworkView);
  }
}
