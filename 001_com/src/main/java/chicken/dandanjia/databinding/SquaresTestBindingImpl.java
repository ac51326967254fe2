/*
 * Concrete binding for fragment_square_test. A static table gives each child view id a slot,
 * mapBindings fills a five-slot array from the inflated tree, and the private constructor casts
 * each slot into the parent's public fields. No variables or observed fields exist, so the dirty
 * flag only records whether a rebind is pending: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package chicken.dandanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zhihu.matisse.R;

public class SquaresTestBindingImpl extends SquaresTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is left for the root LinearLayout, and the ids take slots 1 to 4. These numbers
        // must match the indexes cast in the private constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(com.zennerix.video.R.id.titlebar, 2);
        sViewsWithIds.put(chicken.dandanjia.R.id.vp_convenient, 3);
        sViewsWithIds.put(chicken.dandanjia.R.id.convenient_tab, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SquaresTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers the root in slot 0 plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SquaresTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index picks the slot from the table above. For example, slot 4 holds the view with
        // id convenient_tab and becomes convenientTab, and slot 1 becomes statusBar.
        super(bindingComponent, root, 0
            , (com.flyco.tablayout.SlidingTabLayout) bindings[4]
            , (android.view.View) bindings[1]
            , (com.zennerix.framework.views.TitleView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then attaches this binding to root, so a later
        // bind() on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer has already set every bit. This replaces them with the
                // single bit the binding uses, and requestRebind then schedules executeBindings.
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
            // There is nothing to push into the views, so executing only marks the binding clean.
            // After this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
