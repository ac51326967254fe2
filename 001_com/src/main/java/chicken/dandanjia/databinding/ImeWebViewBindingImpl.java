/*
 * Binds the sixteen id-tagged views of a web-view screen layout, under a RelativeLayout root, into
 * the fields that ImeWebViewBinding declares. The static table gives each view id a slot in the
 * array that mapBindings fills by walking the root view once. The private constructor then casts
 * each slot to its field type. The layout binds no variables or observable fields, so a rebind
 * does nothing but clear the dirty flag.
 */
package chicken.dandanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import chicken.dandanjia.R;

import com.zennerix.framework.views.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

import views.LazyViewPager;
import views.MyImageView;

public class ImeWebViewBindingImpl extends ImeWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids come from three R classes: chicken.dandanjia, com.melnonex.module_natives and
        // com.zennerix.video. A view lands in its slot only if the id here is the one the layout
        // gives it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_empty_view, 1);
        sViewsWithIds.put(R.id.multipleStatusView, 2);
        sViewsWithIds.put(com.melnonex.module_natives.R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.fl_icon, 5);
        sViewsWithIds.put(R.id.fl_feed, 6);
        sViewsWithIds.put(com.zennerix.video.R.id.titlebar, 7);
        sViewsWithIds.put(com.zennerix.video.R.id.tv_title, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.iv_right_share, 10);
        sViewsWithIds.put(R.id.tv_right, 11);
        sViewsWithIds.put(R.id.iv_right_more, 12);
        sViewsWithIds.put(R.id.ll_image_preview, 13);
        sViewsWithIds.put(R.id.pb_progress, 14);
        sViewsWithIds.put(R.id.image_viewPager, 15);
        sViewsWithIds.put(R.id.ll_loading, 16);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ImeWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 17 slots: slot 0 holds the root, and slots 1 to 16 hold the views from the
        // table. No included layouts are tracked, so sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ImeWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the superclass constructor, not slot order. For
        // example, slot 6 (fl_feed) is passed first and slot 5 (fl_icon) second, so reordering
        // either list would put a view in the wrong field. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[5]
            , (LazyViewPager) bindings[15]
            , (MyImageView) bindings[9]
            , (MyImageView) bindings[12]
            , (MyImageView) bindings[10]
            , (View) bindings[1]
            , (FrameLayout) bindings[13]
            , (LinearLayout) bindings[16]
            , (MultipleStatusView) bindings[2]
            , (ProgressBar) bindings[14]
            , (SmartRefreshLayout) bindings[3]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (WebView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the plain tag on the root view before setRootTag links the root to this binding
        // so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping below, so assigning it rather than OR-ing it
                // loses nothing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from the time invalidateAll sets the flag until executeBindings
            // clears it. There are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a bind pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
