/*
 * Resolves the eighteen id-bound children of R.layout.activity_sign into final fields and keeps
 * the LinearLayout root for getRoot. The inflate overloads only build the tree and, on request,
 * attach it; all checking happens in bind. bind looks up each child in a fixed order and gives up
 * at the first absent one, reporting its field name in a NullPointerException. Several ids come
 * from other packages' R classes, so the layout must contain views carrying those exact id values.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import com.zennerix.framework.views.ScrollRecyclerView;

import views.TitleBar;

public final class ActivitySignBinding implements ViewBinding {
  /**
   * The same view that bind received; because bind casts it, it must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llSignBtn;

  /**
   * Declared as LinearLayout, so the view with id rl_rank must be a LinearLayout or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlRank;

  @NonNull
  public final RecyclerView rvSignDate;

  @NonNull
  public final ScrollRecyclerView rvTaskDaily;

  /**
   * Typed as a plain View, so any view class carrying the status_bar id satisfies the lookup.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final SwitchCompat switchNotice;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvContinuousSignDay;

  @NonNull
  public final TextView tvFlowersCount;

  @NonNull
  public final TextView tvFlowersLabel;

  @NonNull
  public final TextView tvGoShop;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRetroactive;

  @NonNull
  public final TextView tvSignRankLabel;

  @NonNull
  public final TextView tvSignState;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTaskTitle;

  private ActivitySignBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBanner,
      @NonNull LinearLayout llSignBtn, @NonNull LinearLayout rlRank,
      @NonNull RecyclerView rvSignDate, @NonNull ScrollRecyclerView rvTaskDaily,
      @NonNull View statusBar, @NonNull SwitchCompat switchNotice, @NonNull TitleBar toolBar,
      @NonNull TextView tvContinuousSignDay, @NonNull TextView tvFlowersCount,
      @NonNull TextView tvFlowersLabel, @NonNull TextView tvGoShop, @NonNull TextView tvRank,
      @NonNull TextView tvRetroactive, @NonNull TextView tvSignRankLabel,
      @NonNull TextView tvSignState, @NonNull TextView tvSubTitle, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.llBanner = llBanner;
    this.llSignBtn = llSignBtn;
    this.rlRank = rlRank;
    this.rvSignDate = rvSignDate;
    this.rvTaskDaily = rvTaskDaily;
    this.statusBar = statusBar;
    this.switchNotice = switchNotice;
    this.toolBar = toolBar;
    this.tvContinuousSignDay = tvContinuousSignDay;
    this.tvFlowersCount = tvFlowersCount;
    this.tvFlowersLabel = tvFlowersLabel;
    this.tvGoShop = tvGoShop;
    this.tvRank = tvRank;
    this.tvRetroactive = tvRetroactive;
    this.tvSignRankLabel = tvSignRankLabel;
    this.tvSignState = tvSignState;
    this.tvSubTitle = tvSubTitle;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout parameters; with false, the root is not
    // added yet.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    // addView on a null parent throws, so attachToParent true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view whose lookup failed.
    String missingId;
    // The break statements leave this block and skip the return, landing on the throw after it;
    // reaching the end of the block means every view was found.
    missingId: {
      missingId = "llBanner";
      LinearLayout llBanner = rootView.findViewById(R.id.ll_banner);
      if (llBanner == null) {
        break missingId;
      }

      missingId = "llSignBtn";
      LinearLayout llSignBtn = rootView.findViewById(R.id.ll_sign_btn);
      if (llSignBtn == null) {
        break missingId;
      }

      missingId = "rlRank";
      LinearLayout rlRank = rootView.findViewById(R.id.rl_rank);
      if (rlRank == null) {
        break missingId;
      }

      missingId = "rvSignDate";
      RecyclerView rvSignDate = rootView.findViewById(R.id.rv_sign_date);
      if (rvSignDate == null) {
        break missingId;
      }

      missingId = "rvTaskDaily";
      ScrollRecyclerView rvTaskDaily = rootView.findViewById(R.id.rv_task_daily);
      if (rvTaskDaily == null) {
        break missingId;
      }

      missingId = "statusBar";
      // The id constant comes from com.zhihu.matisse.R; lookups compare integer ids, so the view
      // needs that value, not just a matching name.
      View statusBar = rootView.findViewById(com.zhihu.matisse.R.id.status_bar);
      if (statusBar == null) {
        break missingId;
      }

      missingId = "switchNotice";
      SwitchCompat switchNotice = rootView.findViewById(R.id.switch_notice);
      if (switchNotice == null) {
        break missingId;
      }

      missingId = "toolBar";
      // This id is taken from com.zennerix.module_mine.R instead of this package's R.
      TitleBar toolBar = rootView.findViewById(com.zennerix.module_mine.R.id.toolBar);
      if (toolBar == null) {
        break missingId;
      }

      missingId = "tvContinuousSignDay";
      TextView tvContinuousSignDay = rootView.findViewById(R.id.tv_continuous_sign_day);
      if (tvContinuousSignDay == null) {
        break missingId;
      }

      missingId = "tvFlowersCount";
      TextView tvFlowersCount = rootView.findViewById(R.id.tv_flowers_count);
      if (tvFlowersCount == null) {
        break missingId;
      }

      missingId = "tvFlowersLabel";
      TextView tvFlowersLabel = rootView.findViewById(R.id.tv_flowers_label);
      if (tvFlowersLabel == null) {
        break missingId;
      }

      missingId = "tvGoShop";
      TextView tvGoShop = rootView.findViewById(R.id.tv_go_shop);
      if (tvGoShop == null) {
        break missingId;
      }

      missingId = "tvRank";
      TextView tvRank = rootView.findViewById(R.id.tv_rank);
      if (tvRank == null) {
        break missingId;
      }

      missingId = "tvRetroactive";
      TextView tvRetroactive = rootView.findViewById(R.id.tv_retroactive);
      if (tvRetroactive == null) {
        break missingId;
      }

      missingId = "tvSignRankLabel";
      TextView tvSignRankLabel = rootView.findViewById(R.id.tv_sign_rank_label);
      if (tvSignRankLabel == null) {
        break missingId;
      }

      missingId = "tvSignState";
      TextView tvSignState = rootView.findViewById(R.id.tv_sign_state);
      if (tvSignState == null) {
        break missingId;
      }

      missingId = "tvSubTitle";
      // This id is taken from com.zennerix.video.R; note the mixed-case name tv_subTitle.
      TextView tvSubTitle = rootView.findViewById(com.zennerix.video.R.id.tv_subTitle);
      if (tvSubTitle == null) {
        break missingId;
      }

      missingId = "tvTaskTitle";
      TextView tvTaskTitle = rootView.findViewById(R.id.tv_task_title);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The root is cast here after the lookups, so a non-LinearLayout root fails with
      // ClassCastException rather than NullPointerException.
      return new ActivitySignBinding((LinearLayout) rootView, llBanner, llSignBtn, rlRank,
          rvSignDate, rvTaskDaily, statusBar, switchNotice, toolBar, tvContinuousSignDay,
          tvFlowersCount, tvFlowersLabel, tvGoShop, tvRank, tvRetroactive, tvSignRankLabel,
          tvSignState, tvSubTitle, tvTaskTitle);
    }
    // For example, if tv_go_shop is absent, the message is "Missing required view with ID:
    // tvGoShop".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
