/*
 * Abstract data-binding type for the fragment_builtin_web layout that exposes that layout's
 * WebView as a final field. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * every bind overload in ViewDataBinding.bind, both keyed on the same layout id. The overloads
 * that take no component pass DataBindingUtil's default component instead.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chicken.dandanjia.R;

import com.tencent.smtt.sdk.WebView;

public abstract class BuildInWebBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * A subclass locates the WebView and passes it in; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected BuildInWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static BuildInWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so this gives the same result as the four-argument overload
    // called with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BuildInWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot true attaches nothing, because LayoutInflater ignores
    // attachToRoot when there is no parent.
    return ViewDataBinding.<BuildInWebBinding>inflateInternal(inflater, R.layout.fragment_builtin_web, root, attachToRoot, component);
  }

  @NonNull
  public static BuildInWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BuildInWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned root is detached and gets no layout params from
    // any parent.
    return ViewDataBinding.<BuildInWebBinding>inflateInternal(inflater, R.layout.fragment_builtin_web, null, false, component);
  }

  public static BuildInWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuildInWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view holds the fragment_builtin_web layout.
    return (BuildInWebBinding)bind(component, view, R.layout.fragment_builtin_web);
  }
}
