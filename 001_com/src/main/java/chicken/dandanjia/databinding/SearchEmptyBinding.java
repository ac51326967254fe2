/*
 * View binding for the search_empty layout, holding its LinearLayout root and the ll_like
 * LinearLayout found inside it.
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

public final class SearchEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLike;

  private SearchEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLike) {
    this.rootView = rootView;
    this.llLike = llLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params. The view is added by
    // hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means the lookup failed, and control falls through to the throw.
    // For example, a root without ll_like gives "Missing required view with ID: llLike".
    missingId: {
      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      return new SearchEmptyBinding((LinearLayout) rootView, llLike);
    }
    String missingId = "llLike";
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
