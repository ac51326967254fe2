/*
 * Binding class for the fragment_tool layout. It exposes a status-bar view, a TitleView and a
 * WebView as final fields. Its factories inflate that layout or attach to an inflated one, always
 * through ViewDataBinding with R.layout.fragment_tool, so the runtime creates the concrete
 * subclass. Overloads that omit a component use DataBindingUtil's default component.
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

import com.zennerix.framework.views.TitleView;
import com.tencent.smtt.sdk.WebView;

public abstract class ConvenienceBinding extends ViewDataBinding {

    @NonNull
    public final View statusBar;

    @NonNull
    public final TitleView titlebar;

    @NonNull
    public final WebView webView;

    /**
     * Called by the subclass with the three views already located, in this argument order.
     */
    protected ConvenienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View statusBar, TitleView titlebar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.titlebar = titlebar;
        this.webView = webView;
    }

    @NonNull
    public static ConvenienceBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and supplies the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConvenienceBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses root for layout params when it is given, and attaches to it only when attachToRoot
        // is true.
        return ViewDataBinding.<ConvenienceBinding>inflateInternal(inflater, R.layout.fragment_tool, root, attachToRoot, component);
    }

    @NonNull
    public static ConvenienceBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached layout with no parent for layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConvenienceBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        return ViewDataBinding.<ConvenienceBinding>inflateInternal(inflater, R.layout.fragment_tool, null, false, component);
    }

    /**
     * Works only on the root view of an inflated fragment_tool layout, whose tag the runtime uses
     * to pick this binding.
     */
    public static ConvenienceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConvenienceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid because the lookup is keyed by the fragment_tool layout id.
        return (ConvenienceBinding)bind(component, view, R.layout.fragment_tool);
    }
}
