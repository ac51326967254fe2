/*
 * Builds a typed holder for the views of the fragment_home_common layout, so callers reach the app
 * bar, banner, tab strip, pager, list and divider through fields instead of repeated lookups. Both
 * inflate overloads create the tree and hand it to bind, and a caller with an already-inflated
 * view can call bind directly. bind looks up every field first and calls the private constructor
 * only after all of them are found, so an instance never has a null field. getRoot returns the
 * CoordinatorLayout that the lookups started from.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zennerix.module_community.view.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentHomeCommonBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the given view to CoordinatorLayout, so passing a view of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablHomeCommon;

  @NonNull
  public final ConvenientBanner cbHomeCommon;

  @NonNull
  public final CoordinatorLayout clHomeCommon;

  @NonNull
  public final RecyclerView rvHomeCommon;

  @NonNull
  public final SlidingTabLayout tlHomeCommon;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayoutHomeCommon;

  @NonNull
  public final View vLine;

  @NonNull
  public final NoScrollViewPager vpHomeCommon;

  private FragmentHomeCommonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablHomeCommon, @NonNull ConvenientBanner cbHomeCommon,
      @NonNull CoordinatorLayout clHomeCommon, @NonNull RecyclerView rvHomeCommon,
      @NonNull SlidingTabLayout tlHomeCommon,
      @NonNull CollapsingToolbarLayout toolbarLayoutHomeCommon, @NonNull View vLine,
      @NonNull NoScrollViewPager vpHomeCommon) {
    this.rootView = rootView;
    this.ablHomeCommon = ablHomeCommon;
    this.cbHomeCommon = cbHomeCommon;
    this.clHomeCommon = clHomeCommon;
    this.rvHomeCommon = rvHomeCommon;
    this.tlHomeCommon = tlHomeCommon;
    this.toolbarLayoutHomeCommon = toolbarLayoutHomeCommon;
    this.vLine = vLine;
    this.vpHomeCommon = vpHomeCommon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the result is detached, and the root's XML layout parameters are dropped
    // because there is no container to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent is passed only so the root's layout
    // parameters are resolved against it, and addView does the attaching. A true attachToParent
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCommonBinding bind(@NonNull View rootView) {
    // On the first missing view, the field name is reported in the exception.
    int id;
    String missingField;
    // Each step records the id and field name before its lookup, so a break leaves missingField
    // naming the view that was not found. Lookups run in this fixed order, so with two views
    // absent the message names the earlier one, e.g. ablHomeCommon rather than cbHomeCommon.
    missingId: {
      id = R.id.abl_home_common;
      missingField = "ablHomeCommon";
      AppBarLayout ablHomeCommon = rootView.findViewById(id);
      if (ablHomeCommon == null) {
        break missingId;
      }

      id = R.id.cb_home_common;
      missingField = "cbHomeCommon";
      ConvenientBanner cbHomeCommon = rootView.findViewById(id);
      if (cbHomeCommon == null) {
        break missingId;
      }

      id = R.id.cl_home_common;
      missingField = "clHomeCommon";
      CoordinatorLayout clHomeCommon = rootView.findViewById(id);
      if (clHomeCommon == null) {
        break missingId;
      }

      id = R.id.rv_home_common;
      missingField = "rvHomeCommon";
      RecyclerView rvHomeCommon = rootView.findViewById(id);
      if (rvHomeCommon == null) {
        break missingId;
      }

      id = R.id.tl_home_common;
      missingField = "tlHomeCommon";
      SlidingTabLayout tlHomeCommon = rootView.findViewById(id);
      if (tlHomeCommon == null) {
        break missingId;
      }

      id = R.id.toolbar_layout_home_common;
      missingField = "toolbarLayoutHomeCommon";
      CollapsingToolbarLayout toolbarLayoutHomeCommon = rootView.findViewById(id);
      if (toolbarLayoutHomeCommon == null) {
        break missingId;
      }

      id = R.id.v_line;
      missingField = "vLine";
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vp_home_common;
      missingField = "vpHomeCommon";
      NoScrollViewPager vpHomeCommon = rootView.findViewById(id);
      if (vpHomeCommon == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new FragmentHomeCommonBinding((CoordinatorLayout) rootView, ablHomeCommon,
          cbHomeCommon, clHomeCommon, rvHomeCommon, tlHomeCommon, toolbarLayoutHomeCommon, vLine,
          vpHomeCommon);
    }
    // Reached only through a break; for a layout lacking v_line the message ends with vLine.
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
