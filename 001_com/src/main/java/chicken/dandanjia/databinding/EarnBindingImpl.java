/*
 * Concrete binding for the earn layout: it locates each view that has an id, hands the views to
 * EarnBinding's constructor, and runs a dirty-flag cycle with no variables or expressions. The
 * static sViewsWithIds table pairs 28 view ids with slots 1 to 28, and slot 0 holds the root
 * LinearLayout. mapBindings walks the root view and fills a 29-entry array from that table. The
 * private constructor casts each slot to its field type, tags the root with this binding and calls
 * invalidateAll, which marks the binding dirty and schedules a rebind. executeBindings only clears
 * the flag, so a rebind leaves every view unchanged.
 */
package chicken.dandanjia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zhihu.matisse.R;

public class EarnBindingImpl extends EarnBinding  {

    /**
     * Null, and passed to mapBindings as is, so no included layouts are expanded for this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is a view id and each value is that view's index in the bindings array. A key
        // must equal the id on a view in fragment_earn for its slot to be filled. The ids come
        // from several R classes, but only their values matter to the lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(com.zennerix.video.R.id.titlebar, 2);
        sViewsWithIds.put(com.zennerix.localnews.module_push.R.id.refreshLayout, 3);
        sViewsWithIds.put(chicken.dandanjia.R.id.mNestedScrollView, 4);
        sViewsWithIds.put(chicken.dandanjia.R.id.multipleStatusView, 5);
        sViewsWithIds.put(chicken.dandanjia.R.id.relayout_signIn, 6);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_top_left, 7);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_top_left_desc, 8);
        sViewsWithIds.put(chicken.dandanjia.R.id.iv_top_left, 9);
        sViewsWithIds.put(chicken.dandanjia.R.id.rl_invite, 10);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_bottom_left, 11);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_bottom_left_desc, 12);
        sViewsWithIds.put(chicken.dandanjia.R.id.iv_bottom_left, 13);
        sViewsWithIds.put(chicken.dandanjia.R.id.rl_task, 14);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_top_right, 15);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_top_right_desc, 16);
        sViewsWithIds.put(chicken.dandanjia.R.id.iv_top_right, 17);
        sViewsWithIds.put(chicken.dandanjia.R.id.rl_mall, 18);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_bottom_right, 19);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_bottom_right_desc, 20);
        sViewsWithIds.put(chicken.dandanjia.R.id.iv_bottom_right, 21);
        sViewsWithIds.put(chicken.dandanjia.R.id.ll_notice, 22);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_notice_prop, 23);
        sViewsWithIds.put(chicken.dandanjia.R.id.v_new_notice, 24);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_notice_content, 25);
        sViewsWithIds.put(chicken.dandanjia.R.id.banner, 26);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_activities, 27);
        sViewsWithIds.put(chicken.dandanjia.R.id.hot_list, 28);
    }
    /**
     * The LinearLayout in slot 0, kept private and separate from the public view fields.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public EarnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array length: slot 0 for the root plus the highest slot, 28, from
        // sViewsWithIds. A new entry with index 29 would need this count raised to 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private EarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the field type at that position in EarnBinding's parameter list.
        // For example, slot 26 becomes banner and slot 28 becomes hotList. Zero local fields
        // agrees with onFieldChange, which reports no change for any field.
        super(bindingComponent, root, 0
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[26]
            , (com.zennerix.framework.views.MyListView) bindings[28]
            , (views.MyImageView) bindings[13]
            , (views.MyImageView) bindings[21]
            , (views.MyImageView) bindings[9]
            , (views.MyImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.zennerix.framework.views.MultipleStatusView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.view.View) bindings[1]
            , (com.zennerix.framework.views.TitleView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[24]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag once mapBindings has read the tree. setRootTag then records
        // this binding on root, so a later lookup of the binding for that view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right after construction, so the first scheduled pass runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written while holding the lock on this object. This keeps
        // the set here from interleaving with the clear in executeBindings or the read in
        // hasPendingBindings.
        synchronized(this) {
                // Only bit 0x1 is used, because the layout declares no variables that would need
                // further bits.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings resets the flags to 0. The field
        // starts with every bit set, and the field initializer runs after super returns and before
        // invalidateAll narrows it to 0x1L.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variableId, and the method reports success for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist to evaluate, so a pending rebind just resets the flags and
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
