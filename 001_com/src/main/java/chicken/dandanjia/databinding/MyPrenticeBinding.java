/*
 * Abstract data binding holder for the fragment_myprentice layout, exposing nineteen of its views
 * as public final fields so callers can reach them without findViewById. The static inflate and
 * bind methods pass the layout id to the data binding framework, which picks the concrete binding
 * class. MyPrenticeBindingImpl's constructor then passes the found views up in this class's
 * parameter order. Overloads without a component use DataBindingUtil's default one, and the
 * deprecated ones take it explicitly.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chicken.dandanjia.R;

import com.zennerix.framework.views.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import views.MyImageView;

public abstract class MyPrenticeBinding extends ViewDataBinding {
  @NonNull
  public final MyImageView ivMasterAvatar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMasterIncome;

  @NonNull
  public final LinearLayout llMyMaster;

  @NonNull
  public final MyListView lvFollower;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAccumulateGold;

  @NonNull
  public final TextView tvEndLine;

  @NonNull
  public final TextView tvFollowerCount;

  @NonNull
  public final TextView tvGoldToday;

  @NonNull
  public final TextView tvGoldYesterday;

  @NonNull
  public final TextView tvIdentify;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvMasterIncome;

  @NonNull
  public final TextView tvMasterNickname;

  @NonNull
  public final TextView tvMasterPhone;

  @NonNull
  public final TextView tvOneKeyWakeup;

  @NonNull
  public final TextView tvWakeup;

  /**
   * Only subclasses call this, after every view has been found and cast. Each reference is stored
   * once in a final field, so it stays fixed for the life of the binding. _localFieldCount tells
   * ViewDataBinding how many observable fields the subclass watches.
   */
  protected MyPrenticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyImageView ivMasterAvatar, LinearLayout llBottom, LinearLayout llMasterIncome,
      LinearLayout llMyMaster, MyListView lvFollower, SmartRefreshLayout refreshLayout,
      ScrollView scrollView, TextView tvAccumulateGold, TextView tvEndLine, TextView tvFollowerCount,
      TextView tvGoldToday, TextView tvGoldYesterday, TextView tvIdentify, TextView tvInvite,
      TextView tvMasterIncome, TextView tvMasterNickname, TextView tvMasterPhone,
      TextView tvOneKeyWakeup, TextView tvWakeup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMasterAvatar = ivMasterAvatar;
    this.llBottom = llBottom;
    this.llMasterIncome = llMasterIncome;
    this.llMyMaster = llMyMaster;
    this.lvFollower = lvFollower;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvAccumulateGold = tvAccumulateGold;
    this.tvEndLine = tvEndLine;
    this.tvFollowerCount = tvFollowerCount;
    this.tvGoldToday = tvGoldToday;
    this.tvGoldYesterday = tvGoldYesterday;
    this.tvIdentify = tvIdentify;
    this.tvInvite = tvInvite;
    this.tvMasterIncome = tvMasterIncome;
    this.tvMasterNickname = tvMasterNickname;
    this.tvMasterPhone = tvMasterPhone;
    this.tvOneKeyWakeup = tvOneKeyWakeup;
    this.tvWakeup = tvWakeup;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true the inflated tree is added
   * to root, and a non-null root also supplies the layout params.
   */
  @NonNull
  public static MyPrenticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPrenticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates fragment_myprentice and lets the data binding framework pick the
    // concrete binding class for it.
    return ViewDataBinding.<MyPrenticeBinding>inflateInternal(inflater, R.layout.fragment_myprentice, root, attachToRoot, component);
  }

  /**
   * With no parent given, the returned root view stays detached.
   */
  @NonNull
  public static MyPrenticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPrenticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyPrenticeBinding>inflateInternal(inflater, R.layout.fragment_myprentice, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_myprentice, using the default component.
   */
  public static MyPrenticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPrenticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding to build for view, so view should be the
    // root of that layout.
    return (MyPrenticeBinding)bind(component, view, R.layout.fragment_myprentice);
  }
}
