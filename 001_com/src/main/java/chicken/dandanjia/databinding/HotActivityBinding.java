/*
 * Declares the typed view fields for the hot-activity list item as an abstract data-binding class,
 * while a concrete subclass supplies the constructor arguments and binding logic. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the item_hot_activity_layout layout, and
 * every bind overload ends in the base class's bind. The forms without a component argument fill
 * in DataBindingUtil's default component.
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

public abstract class HotActivityBinding extends ViewDataBinding {
  @NonNull
  public final MyImageView ivRightImage;

  @NonNull
  public final TextView tvHotActivityTime;

  @NonNull
  public final TextView tvHotActivityTitle;

  protected HotActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyImageView ivRightImage, TextView tvHotActivityTime, TextView tvHotActivityTitle) {
    // _localFieldCount tells the base class how many observed local fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRightImage = ivRightImage;
    this.tvHotActivityTime = tvHotActivityTime;
    this.tvHotActivityTitle = tvHotActivityTitle;
  }

  @NonNull
  public static HotActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data-binding framework inflates item_hot_activity_layout and returns the binding it
    // creates for that layout, typed as this class.
    return ViewDataBinding.<HotActivityBinding>inflateInternal(inflater, R.layout.item_hot_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HotActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root has no parent layout params.
    return ViewDataBinding.<HotActivityBinding>inflateInternal(inflater, R.layout.item_hot_activity_layout, null, false, component);
  }

  public static HotActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the framework pick the binding for this view, and the cast assumes that
    // binding is a HotActivityBinding.
    return (HotActivityBinding)bind(component, view, R.layout.item_hot_activity_layout);
  }
}
