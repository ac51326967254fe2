/*
 * Declares the seven views of the follower item layout and the static entry points that inflate or
 * bind R.layout.item_follower_layout through the data-binding library. The views are an avatar
 * image, the contribution LinearLayout and five text views. Each overload ends in inflateInternal
 * or bind, which return the concrete binding the library builds for that layout. No bindable
 * variables are declared here.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chicken.dandanjia.R;

import views.MyImageView;

public abstract class ItemFollowerBinding extends ViewDataBinding {
  @NonNull
  public final MyImageView ivAvatar;

  @NonNull
  public final LinearLayout llFollowerContribution;

  @NonNull
  public final TextView tvContribution;

  @NonNull
  public final TextView tvContributionProp;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWakeup;

  /**
   * The seven fields are final and assigned once here from whatever the concrete binding passes
   * in; _localFieldCount counts the observable fields that subclass tracks.
   */
  protected ItemFollowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyImageView ivAvatar, LinearLayout llFollowerContribution, TextView tvContribution,
      TextView tvContributionProp, TextView tvNickname, TextView tvPhone, TextView tvWakeup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.llFollowerContribution = llFollowerContribution;
    this.tvContribution = tvContribution;
    this.tvContributionProp = tvContributionProp;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvWakeup = tvWakeup;
  }

  @NonNull
  public static ItemFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag pass straight through, so attachToRoot decides whether the view
    // is added to root.
    return ViewDataBinding.<ItemFollowerBinding>inflateInternal(inflater, R.layout.item_follower_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller must place the returned root in a
    // hierarchy.
    return ViewDataBinding.<ItemFollowerBinding>inflateInternal(inflater, R.layout.item_follower_layout, null, false, component);
  }

  public static ItemFollowerBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type returned by ViewDataBinding's bind. The view must be the root
    // of the follower layout.
    return (ItemFollowerBinding)bind(component, view, R.layout.item_follower_layout);
  }
}
