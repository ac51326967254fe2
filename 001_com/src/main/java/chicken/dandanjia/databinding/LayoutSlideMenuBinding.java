/*
 * Wraps layout_slide_menu, a LinearLayout root holding a delete container and its label, in a
 * binding with two public view fields. inflate creates the view and bind resolves both children by
 * id, throwing if either is absent.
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

public final class LayoutSlideMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final TextView tvDelete;

  private LayoutSlideMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDelete, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.layoutDelete = layoutDelete;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root itself comes back for bind. It is added to parent
    // afterwards only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_slide_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlideMenuBinding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      // Lookups run in field order. If layout_delete is missing, tv_delete is never searched and
      // the exception names layoutDelete.
      missingId = "layoutDelete";
      LinearLayout layoutDelete = rootView.findViewById(R.id.layout_delete);
      if (layoutDelete == null) {
        break missingView;
      }

      missingId = "tvDelete";
      TextView tvDelete = rootView.findViewById(R.id.tv_delete);
      if (tvDelete == null) {
        break missingView;
      }

      // rootView must itself be a LinearLayout for this cast to succeed.
      return new LayoutSlideMenuBinding((LinearLayout) rootView, layoutDelete, tvDelete);
    }
    // Thrown only after a break, carrying the name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
