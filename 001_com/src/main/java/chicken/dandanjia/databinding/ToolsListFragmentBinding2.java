/*
 * Exposes the one RecyclerView of the item_fragment_square_vpconvenient2 layout, with static
 * factories that inflate the layout or wrap an existing view. The overloads without a component
 * pass DataBindingUtil's default and forward. The rest call ViewDataBinding.inflateInternal or
 * bind with this layout id, and the library builds the matching subclass.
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

public abstract class ToolsListFragmentBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvConvenient2;

  protected ToolsListFragmentBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RecyclerView rvConvenient2) {
    // The base constructor records the component, root and observed-field count. The RecyclerView
    // field is set after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvConvenient2 = rvConvenient2;
  }

  @NonNull
  public static ToolsListFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolsListFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root. Otherwise root only provides layout
    // params, and with a null root neither happens.
    return ViewDataBinding.<ToolsListFragmentBinding2>inflateInternal(inflater, R.layout.item_fragment_square_vpconvenient2, root, attachToRoot, component);
  }

  @NonNull
  public static ToolsListFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolsListFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to a null root with attachToRoot false. The returned root is not part of any
    // hierarchy yet.
    return ViewDataBinding.<ToolsListFragmentBinding2>inflateInternal(inflater, R.layout.item_fragment_square_vpconvenient2, null, false, component);
  }

  public static ToolsListFragmentBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolsListFragmentBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding class registered for this layout id around view. The cast
    // narrows its generic return type.
    return (ToolsListFragmentBinding2)bind(component, view, R.layout.item_fragment_square_vpconvenient2);
  }
}
