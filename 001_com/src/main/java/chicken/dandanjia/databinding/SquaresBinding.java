/*
 * Abstract data binding holder for the fragment_square layout, exposing twenty-five of its views
 * as public final fields, among them a status bar view, a title view, a ViewPager and a
 * RecyclerView. The static inflate and bind methods pass the layout id to the data binding
 * framework, which picks the concrete binding class. SquaresBindingImpl's constructor then passes
 * the found views up in this class's parameter order. Overloads without a component use
 * DataBindingUtil's default one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import chicken.dandanjia.R;

import com.zennerix.framework.views.TitleView;

import views.MyImageView;

public abstract class SquaresBinding extends ViewDataBinding {
  @NonNull
  public final MyImageView ivLeft;

  @NonNull
  public final MyImageView ivRight;

  @NonNull
  public final MyImageView ivSquareAd;

  @NonNull
  public final MyImageView ivWeather;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llJob;

  @NonNull
  public final LinearLayout llLuanr;

  @NonNull
  public final LinearLayout llTools;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final ViewPager rvConvenient;

  @NonNull
  public final RecyclerView rvHotRecruitment;

  /**
   * Held as a plain View, so callers that need a specific type must cast it.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TitleView titlebar;

  @NonNull
  public final TextView tvAvoid;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvLuck;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvSuit;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvToolsTitle;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeekday;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Only subclasses call this, with every view already found and cast and the parameters in field
   * order. Each reference is stored once in a final field, so it stays fixed for the life of the
   * binding. _localFieldCount tells ViewDataBinding how many observable fields the subclass
   * watches.
   */
  protected SquaresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyImageView ivLeft, MyImageView ivRight, MyImageView ivSquareAd, MyImageView ivWeather,
      LinearLayout llIndicator, LinearLayout llJob, LinearLayout llLuanr, LinearLayout llTools,
      LinearLayout llWeather, ViewPager rvConvenient, RecyclerView rvHotRecruitment, View statusBar,
      TitleView titlebar, TextView tvAvoid, TextView tvChoose, TextView tvDay, TextView tvJobTitle,
      TextView tvLuck, TextView tvLunar, TextView tvSuit, TextView tvTemperature,
      TextView tvToolsTitle, TextView tvWeather, TextView tvWeekday, TextView tvYearMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivSquareAd = ivSquareAd;
    this.ivWeather = ivWeather;
    this.llIndicator = llIndicator;
    this.llJob = llJob;
    this.llLuanr = llLuanr;
    this.llTools = llTools;
    this.llWeather = llWeather;
    this.rvConvenient = rvConvenient;
    this.rvHotRecruitment = rvHotRecruitment;
    this.statusBar = statusBar;
    this.titlebar = titlebar;
    this.tvAvoid = tvAvoid;
    this.tvChoose = tvChoose;
    this.tvDay = tvDay;
    this.tvJobTitle = tvJobTitle;
    this.tvLuck = tvLuck;
    this.tvLunar = tvLunar;
    this.tvSuit = tvSuit;
    this.tvTemperature = tvTemperature;
    this.tvToolsTitle = tvToolsTitle;
    this.tvWeather = tvWeather;
    this.tvWeekday = tvWeekday;
    this.tvYearMonth = tvYearMonth;
  }

  @NonNull
  public static SquaresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true the tree is added to root, and a
    // non-null root also supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SquaresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_square and lets the framework create the concrete binding
    // registered for that layout.
    return ViewDataBinding.<SquaresBinding>inflateInternal(inflater, R.layout.fragment_square, root, attachToRoot, component);
  }

  @NonNull
  public static SquaresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SquaresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and must be added by the caller.
    return ViewDataBinding.<SquaresBinding>inflateInternal(inflater, R.layout.fragment_square, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_square, using the default component.
   */
  public static SquaresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SquaresBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding to build for view, so view should be the
    // root of fragment_square.
    return (SquaresBinding)bind(component, view, R.layout.fragment_square);
  }
}
