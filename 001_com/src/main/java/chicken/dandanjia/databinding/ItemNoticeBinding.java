/*
 * Declares the data-binding holder for item_notice_layout: four typed view fields that subclasses
 * fill through the protected constructor. Its static inflate and bind methods do not find views
 * themselves. They pass the layout id and a binding component to ViewDataBinding, which builds the
 * concrete binding. Overloads without a component use DataBindingUtil.getDefaultComponent(), and
 * the overloads that take a component are deprecated.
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

public abstract class ItemNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vNewNotice;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields. The view
   * arguments are stored as given.
   */
  protected ItemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvTime, TextView tvTitle, View vNewNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vNewNotice = vNewNotice;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding uses this layout id to pick the concrete binding class, so it must stay
    // item_notice_layout.
    return ViewDataBinding.<ItemNoticeBinding>inflateInternal(inflater, R.layout.item_notice_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNoticeBinding>inflateInternal(inflater, R.layout.item_notice_layout, null, false, component);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // This is the inherited static ViewDataBinding.bind, which resolves the binding for this
    // layout id. The cast assumes that binding is an ItemNoticeBinding.
    return (ItemNoticeBinding)bind(component, view, R.layout.item_notice_layout);
  }
}
