/*
 * Abstract data-binding type for the item_city_guides_pager layout that holds its RecyclerView as
 * rvGuides. Each inflate overload calls ViewDataBinding.inflateInternal with that layout id, and
 * each bind overload calls ViewDataBinding.bind with it. Any overload without a component argument
 * falls back to DataBindingUtil.getDefaultComponent().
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

public abstract class CityGuidBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGuides;

  /**
   * The RecyclerView comes from the subclass; ViewDataBinding receives the component, root and
   * field count.
   */
  protected CityGuidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGuides) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGuides = rvGuides;
  }

  @NonNull
  public static CityGuidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CityGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, LayoutInflater ignores attachToRoot and the pager view stays detached.
    return ViewDataBinding.<CityGuidBinding>inflateInternal(inflater, R.layout.item_city_guides_pager, root, attachToRoot, component);
  }

  @NonNull
  public static CityGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CityGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned view has no parent layout params and is not attached.
    return ViewDataBinding.<CityGuidBinding>inflateInternal(inflater, R.layout.item_city_guides_pager, null, false, component);
  }

  public static CityGuidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CityGuidBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind returns for item_city_guides_pager.
    return (CityGuidBinding)bind(component, view, R.layout.item_city_guides_pager);
  }
}
