package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

/**
 * Binds the views of item_home_column_more_title. The root must be a ConstraintLayout, or bind
 * fails on the cast.
 */
public final class ItemHomeColumnMoreTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeColumnMoreTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeColumnMoreTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeColumnMoreTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout params still come from parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_home_column_more_title, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeColumnMoreTitleBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; on the first missing one, breaks out with its field name.
    String id;
    missingId: {
      // This id is taken from com.zennerix.video.R rather than the app's R, so that package must still
      // define tv_title.
      TextView tvTitle = rootView.findViewById(com.zennerix.video.R.id.tv_title);
      if (tvTitle == null) {
        id = "tvTitle";
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root stops being a ConstraintLayout.
      return new ItemHomeColumnMoreTitleBinding((ConstraintLayout) rootView, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
