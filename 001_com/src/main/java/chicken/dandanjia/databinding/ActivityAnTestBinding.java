/*
 * Binds a layout whose only bound view is its CoordinatorLayout root, so bind just checks and
 * casts the root; inflate creates the layout and passes its root to bind.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ActivityAnTestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityAnTestBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_an_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnTestBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only null guard on the
    // argument, and its message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CoordinatorLayout.
    return new ActivityAnTestBinding((CoordinatorLayout) rootView);
  }
}
