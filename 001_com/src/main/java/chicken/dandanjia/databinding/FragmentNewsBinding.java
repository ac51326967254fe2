/*
 * Binds the views of R.layout.fragment_news, whose root is a FrameLayout, to typed final fields.
 * The inflate overloads inflate that layout and hand the root to bind. Bind looks up each child by
 * id in declaration order, throws on the first one it cannot find, and otherwise passes all
 * references to the private constructor. An instance therefore never holds a null field.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import chicken.dandanjia.R;
import chicken.dandanjia.view.TipView;

import com.flyco.tablayout.SlidingTabLayout;

import views.CustomWeatherView;
import views.MyImageView;

/**
 * Holds view references only, with no other state. Every public field is final and set once by the
 * private constructor.
 */
public final class FragmentNewsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final MyImageView ivAdd;

  @NonNull
  public final MyImageView ivVipIcon;

  @NonNull
  public final RelativeLayout rlyTitle;

  @NonNull
  public final View statusBar;

  @NonNull
  public final SlidingTabLayout stlTitles;

  /**
   * Typed as this package's TipView, so the view under tip_view must be that class. A different
   * class makes bind throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final TipView tipView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipMovie;

  @NonNull
  public final CustomWeatherView viewWeather;

  @NonNull
  public final ViewPager vpNews;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragmentNewsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull MyImageView ivAdd, @NonNull MyImageView ivVipIcon,
      @NonNull RelativeLayout rlyTitle, @NonNull View statusBar,
      @NonNull SlidingTabLayout stlTitles, @NonNull TipView tipView,
      @NonNull TextView tvTitle, @NonNull TextView tvVipMovie,
      @NonNull CustomWeatherView viewWeather, @NonNull ViewPager vpNews) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivAdd = ivAdd;
    this.ivVipIcon = ivVipIcon;
    this.rlyTitle = rlyTitle;
    this.statusBar = statusBar;
    this.stlTitles = stlTitles;
    this.tipView = tipView;
    this.tvTitle = tvTitle;
    this.tvVipMovie = tvVipMovie;
    this.viewWeather = viewWeather;
    this.vpNews = vpNews;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Each missing view records its field name and breaks out to the exception below.
    int id;
    String missingId;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        missingId = "flContainer";
        break missingId;
      }

      id = R.id.iv_add;
      MyImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        missingId = "ivAdd";
        break missingId;
      }

      id = R.id.iv_vip_icon;
      MyImageView ivVipIcon = rootView.findViewById(id);
      if (ivVipIcon == null) {
        missingId = "ivVipIcon";
        break missingId;
      }

      id = R.id.rly_title;
      RelativeLayout rlyTitle = rootView.findViewById(id);
      if (rlyTitle == null) {
        missingId = "rlyTitle";
        break missingId;
      }

      // Both status_bar and tv_title are read from other modules' R classes. Only the integer
      // value is used, so it must match the id this layout gives the view.
      id = com.zhihu.matisse.R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        missingId = "statusBar";
        break missingId;
      }

      id = R.id.stlTitles;
      SlidingTabLayout stlTitles = rootView.findViewById(id);
      if (stlTitles == null) {
        missingId = "stlTitles";
        break missingId;
      }

      id = R.id.tip_view;
      TipView tipView = rootView.findViewById(id);
      if (tipView == null) {
        missingId = "tipView";
        break missingId;
      }

      id = com.zennerix.video.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      id = R.id.tv_vip_movie;
      TextView tvVipMovie = rootView.findViewById(id);
      if (tvVipMovie == null) {
        missingId = "tvVipMovie";
        break missingId;
      }

      id = R.id.view_weather;
      CustomWeatherView viewWeather = rootView.findViewById(id);
      if (viewWeather == null) {
        missingId = "viewWeather";
        break missingId;
      }

      id = R.id.vpNews;
      ViewPager vpNews = rootView.findViewById(id);
      if (vpNews == null) {
        missingId = "vpNews";
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every argument is non-null.
      return new FragmentNewsBinding((FrameLayout) rootView, flContainer, ivAdd, ivVipIcon,
          rlyTitle, statusBar, stlTitles, tipView, tvTitle, tvVipMovie, viewWeather, vpNews);
    }
    // Reports the field name of the first missing view in declaration order. For example, a layout
    // lacking both iv_add and vpNews produces "Missing required view with ID: ivAdd".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
