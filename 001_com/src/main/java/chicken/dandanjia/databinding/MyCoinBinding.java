/*
 * Abstract data-binding base for the fragment_my_coin layout, exposing six of its views as public
 * final fields. The static inflate and bind overloads each route into ViewDataBinding with
 * R.layout.fragment_my_coin. The data-binding library picks the concrete binding for that layout
 * and returns it as this type. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). The fields are set through the protected constructor,
 * which a subclass calls with views it has already located.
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
import androidx.recyclerview.widget.RecyclerView;

import chicken.dandanjia.R;

public abstract class MyCoinBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvCoinRate;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMyCoin;

  @NonNull
  public final TextView tvYesterdayIncome;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged. The subclass passes the views in the
   * order of this signature, which is not the order of their slots in the mapped bindings.
   */
  protected MyCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView, TextView tvCoinRate, TextView tvDeposit, TextView tvDetail,
      TextView tvMyCoin, TextView tvYesterdayIncome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.tvCoinRate = tvCoinRate;
    this.tvDeposit = tvDeposit;
    this.tvDetail = tvDetail;
    this.tvMyCoin = tvMyCoin;
    this.tvYesterdayIncome = tvYesterdayIncome;
  }

  @NonNull
  public static MyCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Layout id, parent and attach flag go to inflateInternal. The result is whatever binding the
    // library produces for fragment_my_coin.
    return ViewDataBinding.<MyCoinBinding>inflateInternal(inflater, R.layout.fragment_my_coin, root, attachToRoot, component);
  }

  @NonNull
  public static MyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attach false, so the caller must place the root view itself.
    return ViewDataBinding.<MyCoinBinding>inflateInternal(inflater, R.layout.fragment_my_coin, null, false, component);
  }

  public static MyCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning a MyCoinBinding for this layout id. view should be the
    // root of a fragment_my_coin inflation.
    return (MyCoinBinding)bind(component, view, R.layout.fragment_my_coin);
  }
}
