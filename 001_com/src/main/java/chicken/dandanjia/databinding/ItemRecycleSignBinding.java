/*
 * Binds the main sign-in item layout, with a RelativeLayout root, an icon frame, two images, date
 * and flowers labels and two line views. inflate always creates the view detached, attaches it
 * only on request and delegates to bind. bind resolves the seven children in order and throws on
 * the first absent one. The binding holds no state beyond these final references.
 */
package chicken.dandanjia.databinding;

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

import chicken.dandanjia.R;

public final class ItemRecycleSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The frame that wraps the icon views, exposed so its layout or visibility can be changed as a
   * unit.
   */
  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView ivRedEnvelope;

  @NonNull
  public final ImageView ivSignState;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFlowers;

  /**
   * The two lines are plain Views, so only View-level properties can be set without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  private ItemRecycleSignBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flIcon,
      @NonNull ImageView ivRedEnvelope, @NonNull ImageView ivSignState, @NonNull TextView tvDate,
      @NonNull TextView tvFlowers, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.ivRedEnvelope = ivRedEnvelope;
    this.ivSignState = ivSignState;
    this.tvDate = tvDate;
    this.tvFlowers = tvFlowers;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose, so the addView below is the only attachment. A true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.item_recycle_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleSignBinding bind(@NonNull View rootView) {
    // The lookup order is flIcon, ivRedEnvelope, ivSignState, tvDate, tvFlowers, viewLine,
    // viewLine2. For example, if only viewLine2 is missing, six lookups succeed before the seventh
    // throws.
    FrameLayout flIcon = rootView.findViewById(R.id.fl_icon);
    if (flIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("flIcon"));
    }

    ImageView ivRedEnvelope = rootView.findViewById(R.id.iv_red_envelope);
    if (ivRedEnvelope == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivRedEnvelope"));
    }

    // Shares the iv_sign_state and iv_red_envelope ids with the sign3 item, so the same ids
    // resolve in either layout.
    ImageView ivSignState = rootView.findViewById(R.id.iv_sign_state);
    if (ivSignState == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivSignState"));
    }

    TextView tvDate = rootView.findViewById(R.id.tv_date);
    if (tvDate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvDate"));
    }

    TextView tvFlowers = rootView.findViewById(R.id.tv_flowers);
    if (tvFlowers == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvFlowers"));
    }

    View viewLine = rootView.findViewById(R.id.view_line);
    if (viewLine == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("viewLine"));
    }

    View viewLine2 = rootView.findViewById(R.id.view_line2);
    if (viewLine2 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("viewLine2"));
    }

    // Throws ClassCastException unless the view given to bind is a RelativeLayout.
    return new ItemRecycleSignBinding((RelativeLayout) rootView, flIcon, ivRedEnvelope, ivSignState,
        tvDate, tvFlowers, viewLine, viewLine2);
  }
}
