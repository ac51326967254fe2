/*
 * Concrete data binding for the layout behind MyPrenticeBinding, whose root is a RelativeLayout.
 * The public constructor has mapBindings gather the root and nineteen id-bearing views into a
 * twenty-slot array. It then reorders them into MyPrenticeBinding's constructor, tags the root and
 * schedules a first rebind. Nothing is bound to variables or observable fields, so a rebind only
 * clears mDirtyFlags.
 */
package chicken.dandanjia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennerix.localnews.module_push.R;

public class MyPrenticeBindingImpl extends MyPrenticeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives each id a slot from 1 to 19, with slot 0 for the root, so the array passed to
        // mapBindings needs 20 entries. Adding an id here means raising that size and passing the
        // new slot to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(chicken.dandanjia.R.id.scrollView, 2);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_accumulateGold, 3);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_goldYesterday, 4);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_goldToday, 5);
        sViewsWithIds.put(chicken.dandanjia.R.id.ll_my_master, 6);
        sViewsWithIds.put(chicken.dandanjia.R.id.iv_master_avatar, 7);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_master_nickname, 8);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_master_phone, 9);
        sViewsWithIds.put(chicken.dandanjia.R.id.ll_master_income, 10);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_master_income, 11);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_wakeup, 12);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_follower_count, 13);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_one_key_wakeup, 14);
        sViewsWithIds.put(chicken.dandanjia.R.id.lv_follower, 15);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_end_line, 16);
        sViewsWithIds.put(com.zennerix.module_mine.R.id.ll_bottom, 17);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_identify, 18);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_invite, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * -1L sets every bit, so hasPendingBindings returns true before the first executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    public MyPrenticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root, placing the root at slot 0 and each view whose id
        // is in sViewsWithIds at its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private MyPrenticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: ivMasterAvatar comes
        // first from slot 7, llBottom second from slot 17, and refreshLayout sixth from slot 1.
        // The 0 says no observable fields are watched.
        super(bindingComponent, root, 0
                , (views.MyImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[6]
                , (com.zennerix.framework.views.MyListView) bindings[15]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
                , (android.widget.ScrollView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[12]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root so it can
        // be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value, keeps nothing and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the whole rebind, and it makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
