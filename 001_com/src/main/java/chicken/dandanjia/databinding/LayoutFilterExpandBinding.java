/*
 * Binds a panel of two EditText inputs and two TextViews under a LinearLayout root, read from
 * R.layout.layout_filter_expand. inflate creates the tree and hands it to bind, which resolves all
 * four children by id in a fixed order. bind either returns a binding with every field set or
 * throws naming the first missing view. Callers read and write the inputs directly through
 * etLowprice and etUpprice.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class LayoutFilterExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLowprice;

  @NonNull
  public final EditText etUpprice;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  private LayoutFilterExpandBinding(@NonNull LinearLayout rootView, @NonNull EditText etLowprice,
      @NonNull EditText etUpprice, @NonNull TextView tvReset, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etLowprice = etLowprice;
    this.etUpprice = etUpprice;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, nothing is attached and the root gets
   * no parent-derived layout params.
   */
  @NonNull
  public static LayoutFilterExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated view; attaching is done by hand below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_filter_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterExpandBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // On a null lookup the name is stored and control jumps past the return to the throw. With
    // etUpprice missing, the message reads "Missing required view with ID: etUpprice", and tvReset
    // and tvSure are never searched.
    missingId: {
      id = R.id.et_lowprice;
      EditText etLowprice = rootView.findViewById(id);
      if (etLowprice == null) {
        missingId = "etLowprice";
        break missingId;
      }

      id = R.id.et_upprice;
      EditText etUpprice = rootView.findViewById(id);
      if (etUpprice == null) {
        missingId = "etUpprice";
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        missingId = "tvReset";
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        missingId = "tvSure";
        break missingId;
      }

      return new LayoutFilterExpandBinding((LinearLayout) rootView, etLowprice, etUpprice, tvReset,
          tvSure);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
