/*
 * Implements the discounts binding. It collects the layout's views into a seven-slot array and
 * maps them to the typed fields of the abstract parent. The static table assigns each ID-carrying
 * view a fixed slot. The constructor passes the slots to the parent, keeps the two unnamed
 * RelativeLayouts, clears their tags, and requests a first rebind. A dirty-flag field tracks
 * pending work under a lock on this. Since executeBindings only clears the flags, no view values
 * are set by the binding.
 */
package chicken.dandanjia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chicken.dandanjia.R;

public class DiscountsBindingImpl extends DiscountsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view ID to its slot in the bindings array. Slots 0 and 1 are left for
        // the two RelativeLayouts found by tag, and slots 2 to 6 hold the named views. Some IDs
        // come from other packages' resource classes, so the layout must use those exact IDs.
        sViewsWithIds.put(R.id.ll_empty_view, 2);
        sViewsWithIds.put(com.zhihu.matisse.R.id.status_bar, 3);
        sViewsWithIds.put(com.zennerix.video.R.id.titlebar, 4);
        sViewsWithIds.put(com.zennerix.localnews.module_push.R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.rv_list, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public DiscountsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree into an array of 7 slots, one for each index used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DiscountsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the parent constructor's parameters. For example, slot 5
        // is the refresh layout and goes to refreshLayout, and slot 3 is the status bar view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[3]
            , (com.zennerix.framework.views.TitleView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared after the view has been located, so it is not left on the live view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with a single bit, leaving one pending
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variable ID.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work done, so hasPendingBindings turns false after
            // the first pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit starts set, so the binding counts as dirty even before invalidateAll runs. All
     * reads and writes take the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
