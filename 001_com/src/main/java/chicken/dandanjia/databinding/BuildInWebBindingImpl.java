/*
 * Concrete binding for fragment_builtin_web. The constructor asks mapBindings for a two-slot
 * array, where slot 0 is the root LinearLayout and slot 1 is the view with id R.id.webView, and
 * hands the WebView up to the parent type. No variables or observable fields are declared here.
 * The one dirty bit that invalidateAll sets is simply cleared when executeBindings runs.
 */
package chicken.dandanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import chicken.dandanjia.R;

import com.tencent.smtt.sdk.WebView;

public class BuildInWebBindingImpl extends BuildInWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps R.id.webView to slot 1 of the bindings array; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public BuildInWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View
            root) {
        // A count of 2 gives slots 0 and 1; a smaller count would put bindings[1] out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BuildInWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WebView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit; invalidateAll narrows this to 0x1 and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, because there are no variables that would need their own bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the id and value are ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so running the bindings only marks them as done.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all 64 bits set, but the constructor's invalidateAll replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
