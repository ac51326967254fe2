/*
 * Binding class for the fragment_list layout. It holds final references to that layout's list,
 * refresh layout, scroll view, top panel and empty-list label. Its static factories either inflate
 * the layout or attach to a view that is already inflated. Each factory ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_list, so the data-binding runtime creates the
 * concrete subclass. The fields are set once in the constructor and are never reassigned.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chicken.dandanjia.R;

import com.zennerix.framework.views.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CommonListBinding extends ViewDataBinding {

    @NonNull
    public final MyListView list;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View topPanel;

    @NonNull
    public final TextView tvEmptyList;

    /**
     * Only subclasses call this constructor. The base class is told how many observable fields to
     * track through _localFieldCount, and the five views must already be located, in this argument
     * order, before the constructor runs.
     */
    protected CommonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MyListView list, SmartRefreshLayout refreshLayout, NestedScrollView scrollView,
        View topPanel, TextView tvEmptyList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.topPanel = topPanel;
        this.tvEmptyList = tvEmptyList;
    }

    @NonNull
    public static CommonListBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil holds as the default, so callers without a
        // custom component can skip that argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonListBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root is passed on so the inflated layout can get layout params from it. The layout
        // is added to root only when attachToRoot is true.
        return ViewDataBinding.<CommonListBinding>inflateInternal(inflater, R.layout.fragment_list, root, attachToRoot, component);
    }

    @NonNull
    public static CommonListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root's layout_ attributes have nothing to resolve against,
        // and the result is left detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonListBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object component) {
        return ViewDataBinding.<CommonListBinding>inflateInternal(inflater, R.layout.fragment_list, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_list layout, because the runtime reads
     * that view's tag to pick the binding class.
     */
    public static CommonListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the runtime looked the binding up by R.layout.fragment_list.
        return (CommonListBinding)bind(component, view, R.layout.fragment_list);
    }
}
