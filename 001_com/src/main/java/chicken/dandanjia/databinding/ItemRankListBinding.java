/*
 * Declares the typed view fields for the rank list item layout on top of ViewDataBinding. Its
 * static inflate and bind entry points hand layout inflation and view lookup to ViewDataBinding.
 * The overloads without a component fill in DataBindingUtil's default component. The concrete
 * subclass supplies the views through the protected constructor.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chicken.dandanjia.R;

/**
 * Holds seven view references, filled once by the subclass constructor. The item container is the
 * layout root.
 */
public abstract class ItemRankListBinding extends ViewDataBinding {
  @NonNull
  public final View ivOrderBg;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvApprentices;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOrder;

  /**
   * The local field count is handed to ViewDataBinding unchanged and sets how many observable
   * fields the binding tracks.
   */
  protected ItemRankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivOrderBg, RelativeLayout rlItem, RelativeLayout rlOrder, TextView tvAmount,
      TextView tvApprentices, TextView tvNickname, TextView tvOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOrderBg = ivOrderBg;
    this.rlItem = rlItem;
    this.rlOrder = rlOrder;
    this.tvAmount = tvAmount;
    this.tvApprentices = tvApprentices;
    this.tvNickname = tvNickname;
    this.tvOrder = tvOrder;
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, attachToRoot is passed straight through, so the inflater
    // attaches the view itself when asked.
    return ViewDataBinding.<ItemRankListBinding>inflateInternal(inflater, R.layout.item_rank_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment by delegating with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRankListBinding>inflateInternal(inflater, R.layout.item_rank_list_layout, null, false, component);
  }

  /**
   * Unlike inflate, carries no NonNull annotation, so callers should not assume a non-null result
   * from this path.
   */
  public static ItemRankListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding's bind for this layout id is cast to the abstract type, so the
    // binding found for the view must be an ItemRankListBinding.
    return (ItemRankListBinding)bind(component, view, R.layout.item_rank_list_layout);
  }
}
