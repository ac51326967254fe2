/*
 * Concrete binding for fragment_mydispline. A static table gives each view id a slot, and
 * mapBindings fills an eight-slot array from the view tree whose root, the SmartRefreshLayout,
 * occupies slot 0. The private constructor passes those views to the base class in its argument
 * order. With no variables or observed fields, rebinding only sets and clears a one-bit dirty
 * flag.
 */
package chicken.dandanjia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import chicken.dandanjia.R;

public class MyDisplineBindingImpl extends MyDisplineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 7. Slot 0 is reserved for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.tv_accumulateCoin, 2);
        sViewsWithIds.put(R.id.tv_coinYesterday, 3);
        sViewsWithIds.put(R.id.tv_coinToday, 4);
        sViewsWithIds.put(R.id.tv_follower_count, 5);
        sViewsWithIds.put(R.id.lv_follower, 6);
        sViewsWithIds.put(R.id.tv_end_line, 7);
    }

    public MyDisplineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MyDisplineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // refreshLayout receives bindings[0], the root itself. Slot order and argument order
        // differ: tvCoinToday takes bindings[4] and tvCoinYesterday takes bindings[3], matching
        // R.id.tv_coinToday mapped to 4 and R.id.tv_coinYesterday mapped to 3.
        super(bindingComponent, root, 0
            , (com.zennerix.framework.views.MyListView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // refreshLayout is the root here, so this clears the root's tag before setRootTag below
        // records this binding on it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0x1 so that hasPendingBindings reports true until
                // executeBindings runs.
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
        // No variables are known, so nothing is stored and every id yields true.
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
            // Clearing to 0 is the whole rebind, since the layout has no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
