/*
 * Declares the feedback item's status image, its content text view and a bindable content string.
 * Static entry points inflate or bind R.layout.item_feedback_layout through the data-binding
 * library. The subclass implements setContent to store the string and schedule a rebind that
 * pushes it into tvContent. getContent just returns the last value stored.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chicken.dandanjia.R;

import views.MyImageView;

public abstract class ItemFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final MyImageView ivStatus;

  @NonNull
  public final TextView tvContent;

  @Bindable
  protected String mContent;

  protected ItemFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyImageView ivStatus, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.tvContent = tvContent;
  }

  /**
   * Abstract so the concrete binding can also mark its dirty flag and request a rebind when the
   * value changes.
   */
  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    // Returns null until setContent has been called.
    return mContent;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag pass straight through to the library's inflation.
    return ViewDataBinding.<ItemFeedbackBinding>inflateInternal(inflater, R.layout.item_feedback_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<ItemFeedbackBinding>inflateInternal(inflater, R.layout.item_feedback_layout, null, false, component);
  }

  public static ItemFeedbackBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type returned by ViewDataBinding's bind. The view must be the root
    // of the feedback layout.
    return (ItemFeedbackBinding)bind(component, view, R.layout.item_feedback_layout);
  }
}
