/*
 * Declares the data-binding type for R.layout.item_baidu_ad_big_image_layout and exposes four
 * views as public final fields that subclass constructors set. Every inflate and bind factory
 * passes this layout id to ViewDataBinding's own inflate or bind path, which returns the binding
 * object. The non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated overloads, which take an explicit component.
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

import views.MyImageView;

public abstract class BaiduAdBigImageBinding extends ViewDataBinding {
  @NonNull
  public final MyImageView ivMainImage;

  @NonNull
  public final RelativeLayout rlAdContainer;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvSource;

  /**
   * Protected so that only subclasses build it; the three leading arguments go straight to
   * ViewDataBinding, and the views are stored after super returns.
   */
  protected BaiduAdBigImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyImageView ivMainImage, RelativeLayout rlAdContainer, TextView tvNewsTitle,
      TextView tvSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainImage = ivMainImage;
    this.rlAdContainer = rlAdContainer;
    this.tvNewsTitle = tvNewsTitle;
    this.tvSource = tvSource;
  }

  @NonNull
  public static BaiduAdBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaiduAdBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged, so attaching is decided by the caller.
    return ViewDataBinding.<BaiduAdBigImageBinding>inflateInternal(inflater, R.layout.item_baidu_ad_big_image_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BaiduAdBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaiduAdBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<BaiduAdBigImageBinding>inflateInternal(inflater, R.layout.item_baidu_ad_big_image_layout, null, false, component);
  }

  public static BaiduAdBigImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaiduAdBigImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding returned for this layout id is a BaiduAdBigImageBinding.
    return (BaiduAdBigImageBinding)bind(component, view, R.layout.item_baidu_ad_big_image_layout);
  }
}
