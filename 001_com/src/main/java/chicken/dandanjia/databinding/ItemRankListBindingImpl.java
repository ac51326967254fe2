/*
 * Gives the concrete binding for the rank list item. A static table maps view ids to slots,
 * mapBindings fills a seven-slot array from the inflated root, and the private constructor passes
 * those slots to the abstract base in the order its fields expect. The binding has no variables
 * and observes no fields. executeBindings only clears the dirty state, so all view content must be
 * set by the caller.
 */
package chicken.dandanjia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennerix.module_community.R;

public class ItemRankListBindingImpl extends ItemRankListBinding  {

    /**
     * Stays null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled once in the static block and shared by every instance.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is the root, so 7 slots cover ids 1
        // through 6. tv_nickname resolves through com.zennerix.module_community.R, the others through
        // chicken.dandanjia.R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_nickname, 1);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_apprentices, 2);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_amount, 3);
        sViewsWithIds.put(chicken.dandanjia.R.id.rl_order, 4);
        sViewsWithIds.put(chicken.dandanjia.R.id.iv_order_bg, 5);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_order, 6);
    }

    public ItemRankListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 7 must exceed the highest slot in sViewsWithIds, which is 6. Otherwise
        // mapBindings would have no room for tv_order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRankListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as follows: 5 is ivOrderBg, 0 is the root rlItem, 4 is rlOrder, 3 is
        // tvAmount, 2 is tvApprentices, 1 is tvNickname and 6 is tvOrder. The local field count is
        // 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root's layout tag before setRootTag stores this binding on the root, so a
        // later bind on the same view can find it.
        this.rlItem.setTag(null);
        setRootTag(root);
        // The dirty field's all-ones initializer runs after super returns. This call then replaces
        // it with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because this binding has no variables or observed fields
                // to tell apart.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings has reset the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field changes are handled, in line with the zero local field count.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The rebind only clears the flags under the lock and writes nothing to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
