/*
 * Concrete binding for fragment_tool that finds the status bar, title bar and web view once and
 * binds no variables. mapBindings fills a four-slot array from the hierarchy under the root. Slot
 * 0 is the root LinearLayout, and slots 1 to 3 are the mapped views passed to the parent
 * constructor. A single dirty flag, set by invalidateAll and cleared by executeBindings, shows
 * whether a pass is pending.
 */
package chicken.dandanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zhihu.matisse.R;

public class ConvenienceBindingImpl extends ConvenienceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Fixes slots 1 to 3. The ids come from several packages' R classes, and each must match
        // an id in fragment_tool.
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(com.zennerix.video.R.id.titlebar, 2);
        sViewsWithIds.put(chicken.dandanjia.R.id.webView, 3);
    }
    /**
     * Root LinearLayout of the layout. It has no public field in the parent class and is only used
     * to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ConvenienceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is 4: the root in slot 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConvenienceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.zennerix.framework.views.TitleView) bindings[2]
            , (com.tencent.smtt.sdk.WebView) bindings[3]
            );
        // Throws ClassCastException if the root element of fragment_tool is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings already read this tag. setRootTag then attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with the single "rebind all" bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a pass has been requested but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is accepted and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass has nothing to apply and only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
