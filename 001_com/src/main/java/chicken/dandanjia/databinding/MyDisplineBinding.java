/*
 * Abstract data-binding base for fragment_mydispline, exposing eight views as public final fields.
 * These include a refresh layout, a scroll view, a custom list view and five text views. A
 * subclass constructor supplies the located views. The static inflate and bind overloads send the
 * layout id to ViewDataBinding, which returns the binding the library builds for that layout.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chicken.dandanjia.R;

import com.zennerix.framework.views.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The odd spelling of Displine is part of the class and layout names, so keep it as it is when
 * referring to them.
 */
public abstract class MyDisplineBinding extends ViewDataBinding {
  @NonNull
  public final MyListView lvFollower;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAccumulateCoin;

  @NonNull
  public final TextView tvCoinToday;

  @NonNull
  public final TextView tvCoinYesterday;

  @NonNull
  public final TextView tvEndLine;

  @NonNull
  public final TextView tvFollowerCount;

  /**
   * The eight views arrive in this fixed signature order. The subclass reorders its mapped array
   * to match, so adding or removing a view means changing this signature and the subclass call
   * together.
   */
  protected MyDisplineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyListView lvFollower, SmartRefreshLayout refreshLayout, ScrollView scrollView,
      TextView tvAccumulateCoin, TextView tvCoinToday, TextView tvCoinYesterday, TextView tvEndLine,
      TextView tvFollowerCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvFollower = lvFollower;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvAccumulateCoin = tvAccumulateCoin;
    this.tvCoinToday = tvCoinToday;
    this.tvCoinYesterday = tvCoinYesterday;
    this.tvEndLine = tvEndLine;
    this.tvFollowerCount = tvFollowerCount;
  }

  @NonNull
  public static MyDisplineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards parent and attach flag unchanged, filling in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDisplineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to inflateInternal together with
    // R.layout.fragment_mydispline.
    return ViewDataBinding.<MyDisplineBinding>inflateInternal(inflater, R.layout.fragment_mydispline, root, attachToRoot, component);
  }

  @NonNull
  public static MyDisplineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDisplineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching. The caller adds getRoot() to a container.
    return ViewDataBinding.<MyDisplineBinding>inflateInternal(inflater, R.layout.fragment_mydispline, null, false, component);
  }

  public static MyDisplineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyDisplineBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of a fragment_mydispline inflation, and the result is cast
    // to this type.
    return (MyDisplineBinding)bind(component, view, R.layout.fragment_mydispline);
  }
}
