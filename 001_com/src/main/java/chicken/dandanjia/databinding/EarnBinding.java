/*
 * Gives typed access to the views of the fragment_earn layout and offers static ways to inflate or
 * bind that layout through the data binding runtime. The abstract class holds each view in a
 * public final field that is set once in the constructor. A concrete subclass finds the views and
 * passes them to that constructor. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.fragment_earn to the runtime. Callers then use the fields and never call findViewById
 * again.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chicken.dandanjia.R;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zennerix.framework.views.MultipleStatusView;
import com.zennerix.framework.views.MyListView;
import com.zennerix.framework.views.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import views.MyImageView;

public abstract class EarnBinding extends ViewDataBinding {
  @NonNull
  public final ConvenientBanner banner;

  @NonNull
  public final MyListView hotList;

  @NonNull
  public final MyImageView ivBottomLeft;

  @NonNull
  public final MyImageView ivBottomRight;

  @NonNull
  public final MyImageView ivTopLeft;

  @NonNull
  public final MyImageView ivTopRight;

  @NonNull
  public final RelativeLayout llNotice;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relayoutSignIn;

  @NonNull
  public final RelativeLayout rlInvite;

  @NonNull
  public final RelativeLayout rlMall;

  @NonNull
  public final RelativeLayout rlTask;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TitleView titlebar;

  @NonNull
  public final TextView tvActivities;

  @NonNull
  public final TextView tvBottomLeft;

  @NonNull
  public final TextView tvBottomLeftDesc;

  @NonNull
  public final TextView tvBottomRight;

  @NonNull
  public final TextView tvBottomRightDesc;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeProp;

  @NonNull
  public final TextView tvTopLeft;

  @NonNull
  public final TextView tvTopLeftDesc;

  @NonNull
  public final TextView tvTopRight;

  @NonNull
  public final TextView tvTopRightDesc;

  @NonNull
  public final View vNewNotice;

  /**
   * The views arrive in this parameter order, not in layout order, so a subclass must pass them in
   * exactly this sequence. The four MyImageView parameters share a type, and so do the many
   * TextView ones. Swapping two of them still compiles but wires the wrong view to the field.
   * _localFieldCount goes to ViewDataBinding unchanged, and it must match the number of observable
   * fields the subclass tracks.
   */
  protected EarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConvenientBanner banner, MyListView hotList, MyImageView ivBottomLeft,
      MyImageView ivBottomRight, MyImageView ivTopLeft, MyImageView ivTopRight,
      RelativeLayout llNotice, NestedScrollView mNestedScrollView,
      MultipleStatusView multipleStatusView, SmartRefreshLayout refreshLayout,
      RelativeLayout relayoutSignIn, RelativeLayout rlInvite, RelativeLayout rlMall,
      RelativeLayout rlTask, View statusBar, TitleView titlebar, TextView tvActivities,
      TextView tvBottomLeft, TextView tvBottomLeftDesc, TextView tvBottomRight,
      TextView tvBottomRightDesc, TextView tvNoticeContent, TextView tvNoticeProp,
      TextView tvTopLeft, TextView tvTopLeftDesc, TextView tvTopRight, TextView tvTopRightDesc,
      View vNewNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.hotList = hotList;
    this.ivBottomLeft = ivBottomLeft;
    this.ivBottomRight = ivBottomRight;
    this.ivTopLeft = ivTopLeft;
    this.ivTopRight = ivTopRight;
    this.llNotice = llNotice;
    this.mNestedScrollView = mNestedScrollView;
    this.multipleStatusView = multipleStatusView;
    this.refreshLayout = refreshLayout;
    this.relayoutSignIn = relayoutSignIn;
    this.rlInvite = rlInvite;
    this.rlMall = rlMall;
    this.rlTask = rlTask;
    this.statusBar = statusBar;
    this.titlebar = titlebar;
    this.tvActivities = tvActivities;
    this.tvBottomLeft = tvBottomLeft;
    this.tvBottomLeftDesc = tvBottomLeftDesc;
    this.tvBottomRight = tvBottomRight;
    this.tvBottomRightDesc = tvBottomRightDesc;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeProp = tvNoticeProp;
    this.tvTopLeft = tvTopLeft;
    this.tvTopLeftDesc = tvTopLeftDesc;
    this.tvTopRight = tvTopRight;
    this.tvTopRightDesc = tvTopRightDesc;
    this.vNewNotice = vNewNotice;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the view is not added to
   * it. The default component is looked up here, so callers never handle one themselves.
   */
  @NonNull
  public static EarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates R.layout.fragment_earn and returns the binding it creates for that
    // layout, cast to EarnBinding. Passing a different layout id here would return a binding for
    // another view tree.
    return ViewDataBinding.<EarnBinding>inflateInternal(inflater, R.layout.fragment_earn, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, so the root view gets no layout parameters from
   * a container until one adds it.
   */
  @NonNull
  public static EarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null root and false attach flag match the single-argument overload above. This is the
    // only place that pair is supplied.
    return ViewDataBinding.<EarnBinding>inflateInternal(inflater, R.layout.fragment_earn, null, false, component);
  }

  /**
   * For a view tree that was already inflated from fragment_earn, for example by a fragment's own
   * inflater. The default component is filled in here.
   */
  public static EarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EarnBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding's static bind helper choose the binding for
    // fragment_earn. The result is then narrowed to EarnBinding.
    return (EarnBinding)bind(component, view, R.layout.fragment_earn);
  }
}
