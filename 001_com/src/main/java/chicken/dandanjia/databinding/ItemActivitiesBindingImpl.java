/*
 * Fills ItemActivitiesBinding's four view fields from a RelativeLayout-rooted item layout.
 * mapBindings walks the root once and stores each id-tagged view in the slot the static table
 * assigns it. The private constructor then hands the slots to the superclass in its parameter
 * order. The layout binds no variables, so the dirty flag tracks only the invalidateAll pass, and
 * executeBindings just clears it.
 */
package chicken.dandanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennerix.video.R;

import views.MyImageView;

public class ItemActivitiesBindingImpl extends ItemActivitiesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids come from two different R classes, com.zennerix.video and chicken.dandanjia. Each id
        // must still resolve to a view inside this layout.
        sViewsWithIds.put(R.id.iv_img, 1);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(chicken.dandanjia.R.id.tv_date, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemActivitiesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemActivitiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvDate (slot 4) is passed before tvStatus (slot 2) and tvTitle (slot 3) because the
        // superclass takes ivImg, tvDate, tvStatus, tvTitle in that order.
        super(bindingComponent, root, 0
            , (MyImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the plain tag on the root; setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so a plain assignment is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings.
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
        // There are no observed fields, so nothing here causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a bind pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
