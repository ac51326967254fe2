/*
 * Holds typed references to the views of the fragment_square_test layout (a SlidingTabLayout, a
 * plain status bar View, a TitleView and a ViewPager) and offers static factories that either
 * inflate that layout or wrap a view that is already inflated. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, so the library picks and builds
 * the concrete subclass. The shorter overloads only supply DataBindingUtil's default component and
 * forward to the longer ones.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import chicken.dandanjia.R;

import com.zennerix.framework.views.TitleView;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class SquaresTestBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout convenientTab;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TitleView titlebar;

  @NonNull
  public final ViewPager vpConvenient;

  protected SquaresTestBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull SlidingTabLayout convenientTab, @NonNull View statusBar,
      @NonNull TitleView titlebar, @NonNull ViewPager vpConvenient) {
    // The base class must receive the component, root and count of observed local fields before
    // the view fields are assigned. The subclass in this package passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.convenientTab = convenientTab;
    this.statusBar = statusBar;
    this.titlebar = titlebar;
    this.vpConvenient = vpConvenient;
  }

  @NonNull
  public static SquaresTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SquaresTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new layout is not added to root, though root still supplies
    // layout params. A null root skips both.
    return ViewDataBinding.<SquaresTestBinding>inflateInternal(inflater, R.layout.fragment_square_test, root, attachToRoot, component);
  }

  @NonNull
  public static SquaresTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SquaresTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied and
    // the caller must add the root to a hierarchy.
    return ViewDataBinding.<SquaresTestBinding>inflateInternal(inflater, R.layout.fragment_square_test, null, false, component);
  }

  public static SquaresTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SquaresTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a generic ViewDataBinding, hence the cast. The layout id tells the
    // library which binding class to construct for view.
    return (SquaresTestBinding)bind(component, view, R.layout.fragment_square_test);
  }
}
