/*
 * Holds the tab strip and view pager of the city-guides item layout under a `LinearLayout` root.
 * Inflation never attaches through the inflater; the optional `addView` is done by hand and the
 * tree then goes to `bind`. `bind` checks that both required views exist.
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

public final class ItemFragmentSquareCityGuidesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout stlTitles;

  @NonNull
  public final ViewPager vpGuides;

  private ItemFragmentSquareCityGuidesBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout stlTitles, @NonNull ViewPager vpGuides) {
    this.rootView = rootView;
    this.stlTitles = stlTitles;
    this.vpGuides = vpGuides;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentSquareCityGuidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentSquareCityGuidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `false` here keeps the returned view as the layout root, which `bind` casts to
    // `LinearLayout`. A null parent with `attachToParent` true would fail at `addView`.
    View root = inflater.inflate(R.layout.item_fragment_square_city_guides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentSquareCityGuidesBinding bind(@NonNull View rootView) {
    String missingId;
    // The name recorded just before each lookup becomes the exception text. If `vp_guides` is
    // missing, the error names `vpGuides`; the tab strip was already found.
    missingId: {
      missingId = "stlTitles";
      SlidingTabLayout stlTitles = rootView.findViewById(R.id.stlTitles);
      if (stlTitles == null) {
        break missingId;
      }

      missingId = "vpGuides";
      ViewPager vpGuides = rootView.findViewById(R.id.vp_guides);
      if (vpGuides == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new ItemFragmentSquareCityGuidesBinding((LinearLayout) rootView, stlTitles, vpGuides);
    }
    // Reached only by a `break`, so `missingId` always holds the name of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
