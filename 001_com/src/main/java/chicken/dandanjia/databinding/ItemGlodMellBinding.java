/*
 * Binds a layout that exposes only its `LinearLayout` root and no child views. `inflate` works the
 * same as in the other item bindings, and `bind` only checks the root for null and casts it.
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

public final class ItemGlodMellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemGlodMellBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlodMellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlodMellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that `bind` gets the layout's own root.
    View root = inflater.inflate(R.layout.item_glod_mell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlodMellBinding bind(@NonNull View rootView) {
    // There are no child IDs to look up, so the null check on the root is the only validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a `LinearLayout` throws `ClassCastException` here.
    return new ItemGlodMellBinding((LinearLayout) rootView);
  }
}
