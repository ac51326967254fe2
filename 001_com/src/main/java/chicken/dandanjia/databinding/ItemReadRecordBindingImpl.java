/*
 * Implements the read record binding. mapBindings resolves the root and two id-mapped text views
 * into a three-slot array, and the constructor hands those views to the base class while keeping
 * the LinearLayout root for itself. There are no variables or observed fields, so a rebind only
 * clears the dirty flag.
 */
package chicken.dandanjia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chicken.dandanjia.R;

public class ItemReadRecordBindingImpl extends ItemReadRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title goes to slot 1 and the time to slot 2. Slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_news_title, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
    }
    /**
     * Keeps the LinearLayout root that the base class does not expose as a field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemReadRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 3 covers slots 0 to 2. Adding an id with a higher slot means raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemReadRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The cast throws if the layout root is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared first so setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the dirty field's all-ones initializer with a single bit and requests a rebind.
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
            // Stays true from construction until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports success without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared under the lock, and the method writes nothing to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
