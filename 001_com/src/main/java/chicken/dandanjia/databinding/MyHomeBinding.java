/*
 * Abstract data-binding base for fragment_my_home, exposing a status bar view, a TitleView and a
 * NoScrollWebView as public final fields. A subclass constructor supplies those views. The static
 * inflate and bind overloads pass R.layout.fragment_my_home to ViewDataBinding, which produces the
 * concrete binding. Overloads that take no component use DataBindingUtil.getDefaultComponent().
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
import chicken.dandanjia.view.NoScrollWebView;

import com.zennerix.framework.views.TitleView;

public abstract class MyHomeBinding extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  @NonNull
  public final TitleView titlebar;

  @NonNull
  public final NoScrollWebView webView;

  /**
   * The three views are stored in this argument order, so a subclass must pass them as statusBar,
   * titlebar, webView.
   */
  protected MyHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBar, TitleView titlebar, NoScrollWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.titlebar = titlebar;
    this.webView = webView;
  }

  @NonNull
  public static MyHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards parent and attach flag unchanged, filling in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyHomeBinding>inflateInternal(inflater, R.layout.fragment_my_home, root, attachToRoot, component);
  }

  @NonNull
  public static MyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller places the root view itself.
    return ViewDataBinding.<MyHomeBinding>inflateInternal(inflater, R.layout.fragment_my_home, null, false, component);
  }

  public static MyHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view should come from a fragment_my_home inflation, since the returned binding is cast to
    // this type.
    return (MyHomeBinding)bind(component, view, R.layout.fragment_my_home);
  }
}
