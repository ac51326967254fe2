/*
 * Implements the hot-activity binding, which has no variables and no expressions to evaluate. The
 * constructor maps the layout's views into an array, hands three of them to the superclass and
 * marks the binding dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * while locked on this, so a pending rebind stays recorded until executeBindings clears it.
 */
package chicken.dandanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import chicken.dandanjia.R;

public class HotActivityBindingImpl extends HotActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot in the array built by mapBindings. Slot 0 holds the root layout, so
    // the children use 1 to 3, and the superclass gets slot 3 as the image, 2 as the time and 1 as
    // the title.
    sViewsWithIds.put(R.id.tv_hot_activity_title, 1);
    sViewsWithIds.put(R.id.tv_hot_activity_time, 2);
    sViewsWithIds.put(R.id.iv_right_image, 3);
  }

  private final RelativeLayout rootLayout;

  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll first
   * runs.
   */
  private long mDirtyFlags = -1L;

  public HotActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array: the root plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HotActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields are observed, which is why onFieldChange never has a field to react to.
    super(bindingComponent, root, 0
        , (views.MyImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps this write from racing with reads in hasPendingBindings and the clear in
    // executeBindings.
    synchronized(this) {
        mDirtyFlags = 1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Stores nothing and returns true for any variable id.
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
      // After the clear, hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
