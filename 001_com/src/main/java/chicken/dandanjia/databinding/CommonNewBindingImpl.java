/*
 * Concrete binding for fragment_list_new that finds its views once and binds no variables. The ids
 * are taken from the R classes of several packages, which resolve to the ids used in this layout.
 * mapBindings fills a seven-slot array, and the constructor casts slots 1 to 6 into the parent's
 * fields while keeping the root LinearLayout privately. A dirty flag guarded by synchronized(this)
 * records a pending pass, which only clears it.
 */
package chicken.dandanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zhihu.matisse.R;

public class CommonNewBindingImpl extends CommonNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 6 fix the index each view takes in the bindings array. Unlike
        // fragment_list, the refresh layout here is a child in slot 3 rather than the root.
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(com.zennerix.video.R.id.titlebar, 2);
        sViewsWithIds.put(com.zennerix.localnews.module_push.R.id.refreshLayout, 3);
        sViewsWithIds.put(chicken.dandanjia.R.id.topPanel, 4);
        sViewsWithIds.put(chicken.dandanjia.R.id.list, 5);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_empty_list, 6);
    }
    /**
     * Root LinearLayout of the layout. It has no public field in the parent class, so it is kept
     * here only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommonNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots hold the root in slot 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommonNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (com.zennerix.framework.views.TitleView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // The cast requires the layout's root element to be a LinearLayout, or a
        // ClassCastException is thrown here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag was consumed by mapBindings. It is cleared here before setRootTag links the
        // view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables or fields to tell apart.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no tracked observable fields, so this method always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work of a pass is to reset the flag under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
