/*
 * Exposes the single RecyclerView of the item_fragment_square_vpconvenient layout and provides
 * static factories to inflate that layout or bind an existing view. Each overload either supplies
 * DataBindingUtil's default component and forwards, or calls ViewDataBinding.inflateInternal or
 * bind with the layout id. The library then constructs the concrete subclass.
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

public abstract class ToolsListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItemconvenient;

  protected ToolsListFragmentBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RecyclerView rvItemconvenient) {
    // _localFieldCount is the number of observable fields the base class tracks. The RecyclerView
    // reference is assigned only after the base is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItemconvenient = rvItemconvenient;
  }

  @NonNull
  public static ToolsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root. When root is given, it also
    // supplies the layout params.
    return ViewDataBinding.<ToolsListFragmentBinding>inflateInternal(inflater, R.layout.item_fragment_square_vpconvenient, root, attachToRoot, component);
  }

  @NonNull
  public static ToolsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result is detached and parent layout params are not applied. The caller
    // is responsible for adding it to a hierarchy.
    return ViewDataBinding.<ToolsListFragmentBinding>inflateInternal(inflater, R.layout.item_fragment_square_vpconvenient, null, false, component);
  }

  public static ToolsListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolsListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's generic result. The layout id selects which binding class is built for
    // view.
    return (ToolsListFragmentBinding)bind(component, view, R.layout.item_fragment_square_vpconvenient);
  }
}
