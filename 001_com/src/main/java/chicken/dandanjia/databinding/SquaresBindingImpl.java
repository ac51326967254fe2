/*
 * Concrete data binding for the layout behind SquaresBinding, with a LinearLayout root. The public
 * constructor has mapBindings gather the root and twenty-five id-bearing views into a
 * twenty-six-slot array. It passes them to SquaresBinding in that class's parameter order, tags
 * the root and schedules a first rebind. Nothing is bound to variables or observable fields, so
 * each rebind only clears mDirtyFlags.
 */
package chicken.dandanjia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zhihu.matisse.R;

public class SquaresBindingImpl extends SquaresBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives each id a slot from 1 to 25, with slot 0 for the root. A new id here needs a
        // larger array size in the public constructor and a matching argument in the parent call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(com.zennerix.video.R.id.titlebar, 2);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_yearMonth, 3);
        sViewsWithIds.put(chicken.dandanjia.R.id.ll_weather, 4);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_temperature, 5);
        sViewsWithIds.put(chicken.dandanjia.R.id.iv_weather, 6);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_weather, 7);
        sViewsWithIds.put(chicken.dandanjia.R.id.ll_luanr, 8);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_lunar, 9);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_luck, 10);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_suit, 11);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_choose, 12);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_avoid, 13);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_day, 14);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_weekday, 15);
        sViewsWithIds.put(chicken.dandanjia.R.id.iv_square_ad, 16);
        sViewsWithIds.put(chicken.dandanjia.R.id.ll_tools, 17);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_tools_title, 18);
        sViewsWithIds.put(chicken.dandanjia.R.id.rv_convenient, 19);
        sViewsWithIds.put(chicken.dandanjia.R.id.ll_indicator, 20);
        sViewsWithIds.put(chicken.dandanjia.R.id.iv_left, 21);
        sViewsWithIds.put(chicken.dandanjia.R.id.iv_right, 22);
        sViewsWithIds.put(chicken.dandanjia.R.id.ll_job, 23);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_jobTitle, 24);
        sViewsWithIds.put(chicken.dandanjia.R.id.rv_hot_Recruitment, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set at the start, so hasPendingBindings reports true until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1L;

    public SquaresBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills 26 slots: the root at 0 and each listed
        // id at its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private SquaresBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: ivLeft comes first from
        // slot 21, statusBar twelfth from slot 1, and tvYearMonth last from slot 3. The 0 means no
        // observable fields are watched, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (views.MyImageView) bindings[21]
                , (views.MyImageView) bindings[22]
                , (views.MyImageView) bindings[16]
                , (views.MyImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.viewpager.widget.ViewPager) bindings[19]
                , (androidx.recyclerview.widget.RecyclerView) bindings[25]
                , (android.view.View) bindings[1]
                , (com.zennerix.framework.views.TitleView) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root view so it
        // can be found from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through ViewDataBinding rather than running it immediately.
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
