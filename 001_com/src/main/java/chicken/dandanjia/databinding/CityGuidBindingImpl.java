/*
 * Concrete binding for item_city_guides_pager. mapBindings fills a two-element array, with index 0
 * as the root LinearLayout and index 1 as the view with id R.id.rv_guides, and the RecyclerView
 * goes up to CityGuidBinding. The class declares no variables or observed fields. So after
 * invalidateAll sets bit 0x1, executeBindings only resets the flags.
 */
package chicken.dandanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import chicken.dandanjia.R;

public class CityGuidBindingImpl extends CityGuidBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.rv_guides goes to index 1; index 0 belongs to the root.
        sViewsWithIds.put(R.id.rv_guides, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public CityGuidBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View
            root) {
        // Passing 2 sizes the array for indexes 0 and 1; the cast of bindings[1] depends on it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CityGuidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag associates this binding with root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already run with all bits set; this call replaces that
        // with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because nothing else here can become dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set even though nothing is stored, because the class holds no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields, no observed change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so executing only clears the dirty state.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set; invalidateAll in the constructor lowers this to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
