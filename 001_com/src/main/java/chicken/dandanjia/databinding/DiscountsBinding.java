/*
 * Declares the data-binding class for the discounts fragment layout, with five typed child views
 * set by a generated subclass. The inflate and bind factories either use the app's default binding
 * component or one passed in. They delegate to ViewDataBinding, which inflates or binds the
 * discounts layout and returns the matching subclass. Callers reach the list, refresh layout,
 * empty view, status bar and title bar through the final fields.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import chicken.dandanjia.R;

import com.zennerix.framework.views.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class DiscountsBinding extends ViewDataBinding {
  /**
   * Declared as plain View, so any view type under this ID fits.
   */
  @NonNull
  public final View llEmptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TitleView titlebar;

  /**
   * Protected so only the generated subclass can build it. _localFieldCount is the number of
   * observable fields the subclass tracks, passed on to ViewDataBinding.
   */
  protected DiscountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View llEmptyView, SmartRefreshLayout refreshLayout, RecyclerView rvList, View statusBar,
      TitleView titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmptyView = llEmptyView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.statusBar = statusBar;
    this.titlebar = titlebar;
  }

  @NonNull
  public static DiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the discounts layout, attaches it only if attachToRoot is true, and
    // returns the subclass instance created for that layout.
    return ViewDataBinding.<DiscountsBinding>inflateInternal(inflater, R.layout.fragment_discounts, root, attachToRoot, component);
  }

  @NonNull
  public static DiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with a null parent and attach fixed at false, giving a
    // detached tree.
    return ViewDataBinding.<DiscountsBinding>inflateInternal(inflater, R.layout.fragment_discounts, null, false, component);
  }

  public static DiscountsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscountsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout ID is cast to this type. The view must
    // come from the discounts layout for the cast to hold.
    return (DiscountsBinding)bind(component, view, R.layout.fragment_discounts);
  }
}
