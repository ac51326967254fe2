/*
 * Binds the view_status_bar layout, keeping its root and the single view with id v_status_bar.
 * inflate inflates detached, optionally adds the root to the parent, then hands the root to bind.
 * bind throws when that child is missing.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ViewStatusBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View vStatusBar;

  private ViewStatusBarBinding(@NonNull View rootView, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent, which bind needs.
    // Attaching follows by hand.
    View root = inflater.inflate(R.layout.view_status_bar, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusBarBinding bind(@NonNull View rootView) {
    String missingId;
    // A failed lookup breaks to the throw, with missingId already naming "vStatusBar".
    missingId: {
      missingId = "vStatusBar";
      View vStatusBar = rootView.findViewById(R.id.v_status_bar);
      if (vStatusBar == null) {
        break missingId;
      }

      // Unlike the dialog binding, the root stays a plain View, so any root type is accepted.
      return new ViewStatusBarBinding(rootView, vStatusBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
