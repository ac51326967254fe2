/*
 * Concrete binding for fragment_video. A static table assigns the four child ids to slots 1 to 4,
 * mapBindings fills a five-slot array with the root LinearLayout at 0, and the private constructor
 * casts each slot into the matching parent field. With no variables or observed fields, the dirty
 * flag only shows a pending rebind: invalidateAll raises it and requests one, hasPendingBindings
 * reads it, and executeBindings lowers it.
 */
package chicken.dandanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zhihu.matisse.R;

public class VideoBindingImpl extends VideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These slot numbers must match the indexes cast in the private constructor. Slot 0 is
        // kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(com.zennerix.video.R.id.titlebar, 2);
        sViewsWithIds.put(chicken.dandanjia.R.id.stlTitles, 3);
        sViewsWithIds.put(chicken.dandanjia.R.id.vpNews, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, stlTitles
        // takes slot 3 and titlebar takes slot 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[3]
            , (com.zennerix.framework.views.TitleView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then stores this binding on root, so bind() on
        // that view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Runs in the constructor after the field initializer set every bit. It keeps only
                // the one bit used, and requestRebind then schedules executeBindings.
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
            // There are no expressions to apply, so executing only clears the flag.
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
