/*
 * Concrete binding for item_video_layout. The constructor resolves the root and six id'd children
 * in one mapBindings pass, hands the children to ItemVideoBinding and marks the binding dirty. No
 * variable or field change is acted on here, so executeBindings only clears the dirty flags and
 * writes nothing to the views.
 */
package chicken.dandanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import chicken.dandanjia.R;

import com.zennerix.module_news.view.VideoPlayer;

import views.MyImageView;

public class ItemVideoBindingImpl extends ItemVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_news_title, 1);
        sViewsWithIds.put(R.id.video_player, 2);
        sViewsWithIds.put(R.id.tv_duration, 3);
        sViewsWithIds.put(R.id.tv_source, 4);
        sViewsWithIds.put(R.id.iv_comment, 5);
        sViewsWithIds.put(R.id.iv_share, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ItemVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: the root at index 0 plus six ids. For example, R.id.video_player maps
        // to 2, so bindings[2] becomes the videoPlayer argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MyImageView) bindings[5]
            , (MyImageView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (VideoPlayer) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root layout's tag before setRootTag links this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks a full rebind as pending; requestRebind then schedules
                // executeBindings.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 1;
     * executeBindings resets it to 0, which is the value hasPendingBindings tests against.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
