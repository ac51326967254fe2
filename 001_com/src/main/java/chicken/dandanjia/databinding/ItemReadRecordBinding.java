/*
 * Provides the abstract data binding type for a read record row, with a news title and a time
 * label. The inflate and bind methods delegate to ViewDataBinding's static helpers, using
 * DataBindingUtil's default component when none is given. The concrete subclass fills the two
 * fields through the protected constructor.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chicken.dandanjia.R;

public abstract class ItemReadRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * The subclass passes views already resolved from the layout. The field count goes to
   * ViewDataBinding for observable tracking.
   */
  protected ItemReadRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNewsTitle, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNewsTitle = tvNewsTitle;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemReadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which keeps the non-deprecated entry point free of a
    // component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes here, the inflater performs any attachment itself, since
    // attachToRoot is forwarded as given.
    return ViewDataBinding.<ItemReadRecordBinding>inflateInternal(inflater, R.layout.item_read_record_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReadRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReadRecordBinding>inflateInternal(inflater, R.layout.item_read_record_layout, null, false, component);
  }

  /**
   * Has no NonNull annotation, unlike the inflate overloads.
   */
  public static ItemReadRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReadRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the binding resolved for this view and layout id is an
    // ItemReadRecordBinding.
    return (ItemReadRecordBinding)bind(component, view, R.layout.item_read_record_layout);
  }
}
