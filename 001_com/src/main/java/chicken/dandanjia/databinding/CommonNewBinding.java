/*
 * Binding class for the fragment_list_new layout. It exposes a plain ListView, a refresh layout, a
 * status-bar view, a TitleView, a top panel and an empty-list label as final fields. The static
 * inflate and bind factories all pass R.layout.fragment_list_new to ViewDataBinding, which creates
 * the concrete subclass. Overloads without a component fall back to DataBindingUtil's default
 * component. The fields are assigned once in the protected constructor.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chicken.dandanjia.R;

import com.zennerix.framework.views.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CommonNewBinding extends ViewDataBinding {

    @NonNull
    public final ListView list;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final View statusBar;

    @NonNull
    public final TitleView titlebar;

    @NonNull
    public final View topPanel;

    @NonNull
    public final TextView tvEmptyList;

    /**
     * Subclasses must supply all six views in this exact parameter order. The base constructor
     * receives the component, the root view and the observable-field count.
     */
    protected CommonNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ListView list, SmartRefreshLayout refreshLayout, View statusBar, TitleView titlebar,
        View topPanel, TextView tvEmptyList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.statusBar = statusBar;
        this.titlebar = titlebar;
        this.topPanel = topPanel;
        this.tvEmptyList = tvEmptyList;
    }

    @NonNull
    public static CommonNewBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, keeping the caller's choice of parent and
        // attachment.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonNewBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root is always used for layout params when it is given. It becomes the parent only
        // if attachToRoot is true.
        return ViewDataBinding.<CommonNewBinding>inflateInternal(inflater, R.layout.fragment_list_new, root, attachToRoot, component);
    }

    @NonNull
    public static CommonNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the parent is null and attach is false, matching the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonNewBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object component) {
        return ViewDataBinding.<CommonNewBinding>inflateInternal(inflater, R.layout.fragment_list_new, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_list_new layout, or the runtime cannot
     * match its tag to this binding.
     */
    public static CommonNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the runtime choosing a binding for the fragment_list_new layout id.
        return (CommonNewBinding)bind(component, view, R.layout.fragment_list_new);
    }
}
