/*
 * Implements ItemFeedbackBinding for a LinearLayout-rooted layout whose text view shows the
 * content string. Two dirty bits drive updates: 0x1 marks a new content value, and 0x2 marks a
 * full invalidation. setContent and invalidateAll each raise a bit and request a rebind.
 * executeBindings takes and clears the bits under the lock, then writes mContent into tvContent if
 * either bit was set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import chicken.dandanjia.R;

import views.MyImageView;

public class ItemFeedbackBindingImpl extends ItemFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the status image is found by id. tvContent in slot 1 is absent from this table, so
        // mapBindings has to locate it by its binding tag instead.
        sViewsWithIds.put(R.id.iv_status, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, tvContent at 1 and ivStatus at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MyImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tag on tvContent is cleared as well, since it is one of the views carrying a binding
        // expression.
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. Assigning it replaces any pending 0x1, which
                // is harmless because the 0x3 mask in executeBindings covers both.
                mDirtyFlags = 0x2L;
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
        // 1 is the only variable id this binding handles. Any other id returns false so the caller
        // knows nothing was set, and a non-String value for id 1 throws a ClassCastException.
        if (1 == variableId) {
            setContent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        // The field is stored before the flag is raised so that the rebind reads the new value.
        this.mContent = Content;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that property 1 changed before the view rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setContent arriving after this point
            // raises the flag again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String content = mContent;
        // 0x3 tests both bits. After the constructor only 0x2 is set, so the text is set to the
        // initial null. After setContent("Hi") the flags are 0x1, 0x1 & 0x3 is 1, and the text
        // becomes "Hi".
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, content);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
