/*
 * Holds typed references to the fragment_video layout's status bar View, SlidingTabLayout,
 * TitleView and ViewPager, and offers static factories to inflate the layout or bind an existing
 * view. The overloads without a component pass DataBindingUtil's default and delegate. The others
 * hand the layout id to ViewDataBinding.inflateInternal or bind, which let the library choose and
 * build the concrete subclass.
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

public abstract class VideoBinding extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  @NonNull
  public final SlidingTabLayout stlTitles;

  @NonNull
  public final TitleView titlebar;

  @NonNull
  public final ViewPager vpNews;

  protected VideoBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View statusBar, @NonNull SlidingTabLayout stlTitles,
      @NonNull TitleView titlebar, @NonNull ViewPager vpNews) {
    // The base class stores the component, root and number of observed local fields. The four view
    // fields are assigned only afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.stlTitles = stlTitles;
    this.titlebar = titlebar;
    this.vpNews = vpNews;
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new layout is added to root. Otherwise root only contributes
    // layout params, and a null root skips both.
    return ViewDataBinding.<VideoBinding>inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so parent layout params are not applied.
    return ViewDataBinding.<VideoBinding>inflateInternal(inflater, R.layout.fragment_video, null, false, component);
  }

  public static VideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view, and the cast narrows
    // the generic result.
    return (VideoBinding)bind(component, view, R.layout.fragment_video);
  }
}
