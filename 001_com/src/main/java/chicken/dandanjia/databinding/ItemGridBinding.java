package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chicken.dandanjia.R;

import com.zennerix.framework.views.MyGridView;

/**
 * This is the data-binding base for item_subscribe_grid_layout. The class name does not follow the
 * layout name, so look it up by layout id.
 */
public abstract class ItemGridBinding extends ViewDataBinding {
  @NonNull
  public final MyGridView itemGrid;

  protected ItemGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyGridView itemGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemGrid = itemGrid;
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_subscribe_grid_layout,
   *                                    root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The concrete class returned is chosen by the layout id, so this must stay the id of the
    // layout this binding was generated for.
    return ViewDataBinding.<ItemGridBinding>inflateInternal(inflater, R.layout.item_subscribe_grid_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_subscribe_grid_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGridBinding>inflateInternal(inflater, R.layout.item_subscribe_grid_layout, null, false, component);
  }

  @NonNull
  public static ItemGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was inflated from a different layout.
    return (ItemGridBinding)bind(component, view, R.layout.item_subscribe_grid_layout);
  }
}
