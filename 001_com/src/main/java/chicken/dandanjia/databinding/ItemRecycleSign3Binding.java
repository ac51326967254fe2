/*
 * Binds a sign-in item variant whose RelativeLayout root holds two images, an inner
 * RelativeLayout, a date label, a flowers label and lines to the left and right. Inflation always
 * goes through bind. bind resolves the seven children in declaration order and stops with a
 * NullPointerException naming the first one missing. The object stores references only, so callers
 * set text, images and visibility through the public fields.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ItemRecycleSign3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRedEnvelope;

  @NonNull
  public final ImageView ivSignState;

  /**
   * An inner container separate from the root. It is only the same object if the root itself has
   * the rl_sign id.
   */
  @NonNull
  public final RelativeLayout rlSign;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFlowers;

  /**
   * The left and right lines are separate plain Views, so each one's visibility or colour can be
   * set on its own.
   */
  @NonNull
  public final View viewLineLeft;

  @NonNull
  public final View viewLineRight;

  private ItemRecycleSign3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRedEnvelope, @NonNull ImageView ivSignState,
      @NonNull RelativeLayout rlSign, @NonNull TextView tvDate, @NonNull TextView tvFlowers,
      @NonNull View viewLineLeft, @NonNull View viewLineRight) {
    this.rootView = rootView;
    this.ivRedEnvelope = ivRedEnvelope;
    this.ivSignState = ivSignState;
    this.rlSign = rlSign;
    this.tvDate = tvDate;
    this.tvFlowers = tvFlowers;
    this.viewLineLeft = viewLineLeft;
    this.viewLineRight = viewLineRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleSign3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleSign3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching happens afterwards,
    // and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_recycle_sign3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleSign3Binding bind(@NonNull View rootView) {
    // Checks run in field order. If both tvDate and viewLineRight were missing, the message would
    // name tvDate, because the method throws before reaching the later lookups.
    ImageView ivRedEnvelope = rootView.findViewById(R.id.iv_red_envelope);
    if (ivRedEnvelope == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivRedEnvelope"));
    }

    ImageView ivSignState = rootView.findViewById(R.id.iv_sign_state);
    if (ivSignState == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivSignState"));
    }

    // findViewById may return the root itself if it carries rl_sign, and then rlSign and rootView
    // are one object.
    RelativeLayout rlSign = rootView.findViewById(R.id.rl_sign);
    if (rlSign == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("rlSign"));
    }

    TextView tvDate = rootView.findViewById(R.id.tv_date);
    if (tvDate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvDate"));
    }

    TextView tvFlowers = rootView.findViewById(R.id.tv_flowers);
    if (tvFlowers == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvFlowers"));
    }

    View viewLineLeft = rootView.findViewById(R.id.view_line_left);
    if (viewLineLeft == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("viewLineLeft"));
    }

    View viewLineRight = rootView.findViewById(R.id.view_line_right);
    if (viewLineRight == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("viewLineRight"));
    }

    // The root cast throws ClassCastException for a non-RelativeLayout view, even after every
    // child lookup succeeded.
    return new ItemRecycleSign3Binding((RelativeLayout) rootView, ivRedEnvelope, ivSignState,
        rlSign, tvDate, tvFlowers, viewLineLeft, viewLineRight);
  }
}
