/*
 * Finishes the grid item binding, whose layout holds one `MyGridView` that is also the root.
 * `mapBindings` is called with no ID table and a single slot, and slot 0 becomes `itemGrid`. There
 * are no layout variables, so rebinding only sets and clears one dirty bit.
 */
package chicken.dandanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemGridBindingImpl extends ItemGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null table means no child views are found by ID; only the root is mapped.
        sViewsWithIds = null;
    }

    public ItemGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the grid view is the root and sits at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennerix.framework.views.MyGridView) bindings[0]
            );
        // `itemGrid` is the root here, so this clears the root view's tag before `setRootTag` is
        // called.
        this.itemGrid.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests a rebind. This replaces the all-ones starting value of the
        // dirty-flag field with the single bit this class uses.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so every id gets true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind evaluates nothing; it only marks the binding as clean, so
            // `hasPendingBindings` returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
