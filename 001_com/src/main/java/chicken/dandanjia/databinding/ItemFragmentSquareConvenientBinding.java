/*
 * Binds the convenient-services item layout, exposing a `SlidingTabLayout` and a `ViewPager` under
 * a `LinearLayout` root. Either `inflate` overload leads to the three-argument form. It inflates
 * without attaching, adds the view to the parent only on request, and calls `bind`, which resolves
 * both children by ID.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import chicken.dandanjia.R;

import com.flyco.tablayout.SlidingTabLayout;

public final class ItemFragmentSquareConvenientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout convenientTab;

  @NonNull
  public final ViewPager vpConvenient;

  private ItemFragmentSquareConvenientBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout convenientTab, @NonNull ViewPager vpConvenient) {
    this.rootView = rootView;
    this.convenientTab = convenientTab;
    this.vpConvenient = vpConvenient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentSquareConvenientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentSquareConvenientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment happens below so the inflated
    // root is what gets bound.
    View root = inflater.inflate(R.layout.item_fragment_square_convenient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentSquareConvenientBinding bind(@NonNull View rootView) {
    String missingId;
    // The tab view is checked first, so if both views are absent the error names `convenientTab`,
    // not `vpConvenient`.
    missingId: {
      missingId = "convenientTab";
      SlidingTabLayout convenientTab = rootView.findViewById(R.id.convenient_tab);
      if (convenientTab == null) {
        break missingId;
      }

      missingId = "vpConvenient";
      ViewPager vpConvenient = rootView.findViewById(R.id.vp_convenient);
      if (vpConvenient == null) {
        break missingId;
      }

      // The root is cast to `LinearLayout`; inflating a layout with a different root type would
      // fail here.
      return new ItemFragmentSquareConvenientBinding((LinearLayout) rootView, convenientTab,
          vpConvenient);
    }
    // The message combines the fixed prefix with the recorded name, for example "Missing required
    // view with ID: vpConvenient".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
