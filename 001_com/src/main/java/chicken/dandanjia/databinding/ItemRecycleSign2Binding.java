/*
 * Binds a sign-in list item with a RelativeLayout root, a red envelope image and a line view.
 * inflate creates the view detached, adds it to the parent on request and passes it to bind. bind
 * checks both children and throws a NullPointerException that names the first missing one.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ItemRecycleSign2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRedEnvelope;

  /**
   * Typed only as a plain View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View viewLineEnvelope;

  private ItemRecycleSign2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRedEnvelope, @NonNull View viewLineEnvelope) {
    this.rootView = rootView;
    this.ivRedEnvelope = ivRedEnvelope;
    this.viewLineEnvelope = viewLineEnvelope;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleSign2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleSign2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_recycle_sign2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleSign2Binding bind(@NonNull View rootView) {
    // Each lookup searches the root's subtree, including the root itself, by resource id.
    ImageView ivRedEnvelope = rootView.findViewById(R.id.iv_red_envelope);
    if (ivRedEnvelope == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivRedEnvelope"));
    }

    View viewLineEnvelope = rootView.findViewById(R.id.view_line_envelope);
    if (viewLineEnvelope == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("viewLineEnvelope"));
    }

    // The root must be a RelativeLayout, otherwise the cast throws.
    return new ItemRecycleSign2Binding((RelativeLayout) rootView, ivRedEnvelope, viewLineEnvelope);
  }
}
