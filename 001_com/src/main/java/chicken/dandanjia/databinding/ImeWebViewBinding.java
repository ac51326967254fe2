/*
 * Declares the sixteen typed view fields of the in-app web-view screen (title bar and its buttons,
 * image preview pager, loading, empty, status and refresh views, progress bar and web view) as an
 * abstract data-binding class whose subclass supplies the views. Each overload without a component
 * argument passes DataBindingUtil's default component to its deprecated counterpart. Those
 * overloads reach the data-binding framework with the activity_webview_ime layout, through
 * inflateInternal for inflation and the base class's bind for an existing view.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chicken.dandanjia.R;

import com.zennerix.framework.views.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

import views.LazyViewPager;
import views.MyImageView;

public abstract class ImeWebViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout flFeed;

  @NonNull
  public final RelativeLayout flIcon;

  @NonNull
  public final LazyViewPager imageViewPager;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivRightMore;

  @NonNull
  public final MyImageView ivRightShare;

  /**
   * Typed as a plain View, so callers that need methods of a specific layout class must cast it.
   */
  @NonNull
  public final View llEmptyView;

  @NonNull
  public final FrameLayout llImagePreview;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  protected ImeWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout flFeed, RelativeLayout flIcon, LazyViewPager imageViewPager,
      MyImageView ivBack, MyImageView ivRightMore, MyImageView ivRightShare, View llEmptyView,
      FrameLayout llImagePreview, LinearLayout llLoading, MultipleStatusView multipleStatusView,
      ProgressBar pbProgress, SmartRefreshLayout smartRefreshLayout, RelativeLayout titlebar,
      TextView tvRight, TextView tvTitle, WebView webView) {
    // The subclass passes the view references and the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.flFeed = flFeed;
    this.flIcon = flIcon;
    this.imageViewPager = imageViewPager;
    this.ivBack = ivBack;
    this.ivRightMore = ivRightMore;
    this.ivRightShare = ivRightShare;
    this.llEmptyView = llEmptyView;
    this.llImagePreview = llImagePreview;
    this.llLoading = llLoading;
    this.multipleStatusView = multipleStatusView;
    this.pbProgress = pbProgress;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titlebar = titlebar;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static ImeWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot with a null root fails inside inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImeWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The framework inflates activity_webview_ime, attaches it to root when asked, and returns the
    // binding created for it.
    return ViewDataBinding.<ImeWebViewBinding>inflateInternal(inflater, R.layout.activity_webview_ime, root, attachToRoot, component);
  }

  @NonNull
  public static ImeWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImeWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must add the root to a hierarchy.
    return ViewDataBinding.<ImeWebViewBinding>inflateInternal(inflater, R.layout.activity_webview_ime, null, false, component);
  }

  public static ImeWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImeWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding for this view, and the cast requires it to be an
    // ImeWebViewBinding.
    return (ImeWebViewBinding)bind(component, view, R.layout.activity_webview_ime);
  }
}
