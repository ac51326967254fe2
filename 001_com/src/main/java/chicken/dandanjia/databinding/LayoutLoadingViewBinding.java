/*
 * Binds a small loading layout: a RelativeLayout root whose tree contains a RelativeLayout with id
 * loading_view and a ProgressBar. inflate builds it from R.layout.layout_loading_view, and bind
 * resolves both views, throwing with the first missing name.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class LayoutLoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final ProgressBar progress;

  private LayoutLoadingViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loadingView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated RelativeLayout; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.loading_view;
      // findViewById also tests rootView itself, so this field may be the root when the root
      // carries the loading_view id.
      RelativeLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        missingId = "loadingView";
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        missingId = "progress";
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed.
      return new LayoutLoadingViewBinding((RelativeLayout) rootView, loadingView, progress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
