/*
 * Wraps the hot-recruitment item layout, whose only required child is a `RecyclerView` inside a
 * `LinearLayout` root. `inflate` creates the tree detached, attaches it to the parent only when
 * asked, and passes it to `bind`. `bind` fails with a named exception if the list view is absent.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ItemFragmentSquareHotRecruitmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView RvHotRecruitment;

  private ItemFragmentSquareHotRecruitmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RvHotRecruitment) {
    this.rootView = rootView;
    this.RvHotRecruitment = RvHotRecruitment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentSquareHotRecruitmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentSquareHotRecruitmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so `root` is always the layout's top view.
    View root = inflater.inflate(R.layout.item_fragment_square_hot_recruitment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentSquareHotRecruitmentBinding bind(@NonNull View rootView) {
    String missingId;
    // With a single required view, the only name a failure can report is `RvHotRecruitment`.
    missingId: {
      missingId = "RvHotRecruitment";
      RecyclerView RvHotRecruitment = rootView.findViewById(R.id.Rv_hot_Recruitment);
      if (RvHotRecruitment == null) {
        break missingId;
      }

      // The root must be a `LinearLayout`, or this cast throws.
      return new ItemFragmentSquareHotRecruitmentBinding((LinearLayout) rootView,
          RvHotRecruitment);
    }
    // Reached only when the `RecyclerView` lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
