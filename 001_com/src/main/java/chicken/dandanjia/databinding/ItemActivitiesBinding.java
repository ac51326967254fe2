/*
 * Declares the four views of the activities item layout as fields, along with the static entry
 * points that inflate or bind that layout through the data-binding library. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_activities_layout. The object
 * returned is the concrete binding the library builds for that layout, such as
 * ItemActivitiesBindingImpl, which fills the fields.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chicken.dandanjia.R;

import views.MyImageView;

public abstract class ItemActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemActivitiesBindingImpl passes 0.
   */
  protected ItemActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyImageView ivImg, TextView tvDate, TextView tvStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingUtil holds as the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the parent and attach flag straight through, so attachToRoot decides whether the
    // inflated view is added to root.
    return ViewDataBinding.<ItemActivitiesBinding>inflateInternal(inflater, R.layout.item_activities_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false here, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<ItemActivitiesBinding>inflateInternal(inflater, R.layout.item_activities_layout, null, false, component);
  }

  public static ItemActivitiesBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected bind of ViewDataBinding returns the base type, so the cast is needed. The view
    // must be the root of the activities item layout.
    return (ItemActivitiesBinding)bind(component, view, R.layout.item_activities_layout);
  }
}
