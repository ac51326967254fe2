/*
 * Binds the views of the R.layout.fragment_minenew layout, whose root is a RelativeLayout, to
 * typed final fields so callers can use them without their own findViewById calls. Callers either
 * use one of the inflate overloads, which inflate the layout and pass it to bind, or call bind
 * directly on a view that was already inflated. Bind looks up each child by resource id in a fixed
 * order and stops at the first one it cannot find, throwing an exception that names that field.
 * Only when every lookup succeeds does it call the private constructor, so an instance always
 * holds a non-null reference in every field.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sum.slike.SuperLikeLayout;

import views.CustomScrollView;
import views.MyImageView;

/**
 * Holds references only. It keeps no other state and changes no view, so any number of instances
 * may wrap the same view tree.
 */
public final class FragmentMinenewBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout. It stays private and is exposed only through
   * getRoot, so callers cannot swap the root for another view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bannerLine;

  @NonNull
  public final View dailytaskLine;

  /**
   * Declared as MyImageView, so the view with this id must be a MyImageView (or a subclass).
   * Otherwise the assignment in bind fails with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final MyImageView ivUsericon;

  @NonNull
  public final MyImageView ivVipState;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llAttribute;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llDailyTaskList;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final LinearLayout llNewbieTaskList;

  @NonNull
  public final LinearLayout llPublish;

  /**
   * Typed RelativeLayout even though most ll-prefixed fields here are LinearLayout. A change of
   * this view's class in the layout must be matched here, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llSelectCity;

  @NonNull
  public final LinearLayout llUserEdit;

  @NonNull
  public final LinearLayout llUserinfo;

  @NonNull
  public final RelativeLayout llVisitors;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final LinearLayout llWalletGoldmall;

  @NonNull
  public final RecyclerView rvDailyTask;

  @NonNull
  public final RecyclerView rvNewbieTask;

  /**
   * Typed CustomScrollView, so code that reaches this field can use that class's own members
   * without casting.
   */
  @NonNull
  public final CustomScrollView slContent;

  /**
   * This id is read from another module's R class rather than this package's. Only the integer
   * value matters to findViewById, so that value must equal the id the layout gives this view.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final SuperLikeLayout superLikeLayout;

  @NonNull
  public final View taskLine;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDailyTaskTitle;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvGoHome;

  @NonNull
  public final TextView tvNewbieTaskTitle;

  @NonNull
  public final TextView tvNikename;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvPublicNum;

  @NonNull
  public final TextView tvSelectCity;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayNum;

  @NonNull
  public final TextView tvUserHome;

  @NonNull
  public final TextView tvVisitorsNum;

  @NonNull
  public final TextView tvWalletnum;

  @NonNull
  public final View unreadFlag;

  /**
   * Typed ConvenientBanner. Like every other field, it is filled only after all lookups before it
   * in bind have succeeded.
   */
  @NonNull
  public final ConvenientBanner viewBanner;

  /**
   * Private, so bind is the only way to get an instance. It stores each argument as passed and
   * checks nothing, because bind has already rejected null views.
   */
  private FragmentMinenewBinding(@NonNull RelativeLayout rootView, @NonNull View bannerLine,
      @NonNull View dailytaskLine, @NonNull MyImageView ivUsericon, @NonNull MyImageView ivVipState,
      @NonNull LinearLayout llAttention, @NonNull LinearLayout llAttribute,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCity,
      @NonNull LinearLayout llDailyTaskList, @NonNull LinearLayout llFans, @NonNull LinearLayout llGold,
      @NonNull LinearLayout llNewbieTaskList, @NonNull LinearLayout llPublish,
      @NonNull RelativeLayout llSelectCity, @NonNull LinearLayout llUserEdit,
      @NonNull LinearLayout llUserinfo, @NonNull RelativeLayout llVisitors,
      @NonNull LinearLayout llWallet, @NonNull LinearLayout llWalletGoldmall,
      @NonNull RecyclerView rvDailyTask, @NonNull RecyclerView rvNewbieTask,
      @NonNull CustomScrollView slContent, @NonNull View statusBar,
      @NonNull SuperLikeLayout superLikeLayout, @NonNull View taskLine, @NonNull TextView tvAttention,
      @NonNull TextView tvComment, @NonNull TextView tvDailyTaskTitle, @NonNull TextView tvFans,
      @NonNull TextView tvFavorite, @NonNull TextView tvGoHome, @NonNull TextView tvNewbieTaskTitle,
      @NonNull TextView tvNikename, @NonNull TextView tvPrompt, @NonNull TextView tvPublicNum,
      @NonNull TextView tvSelectCity, @NonNull TextView tvSetting, @NonNull TextView tvTitle,
      @NonNull TextView tvTodayNum, @NonNull TextView tvUserHome, @NonNull TextView tvVisitorsNum,
      @NonNull TextView tvWalletnum, @NonNull View unreadFlag,
      @NonNull ConvenientBanner viewBanner) {
    this.rootView = rootView;
    this.bannerLine = bannerLine;
    this.dailytaskLine = dailytaskLine;
    this.ivUsericon = ivUsericon;
    this.ivVipState = ivVipState;
    this.llAttention = llAttention;
    this.llAttribute = llAttribute;
    this.llBottom = llBottom;
    this.llCity = llCity;
    this.llDailyTaskList = llDailyTaskList;
    this.llFans = llFans;
    this.llGold = llGold;
    this.llNewbieTaskList = llNewbieTaskList;
    this.llPublish = llPublish;
    this.llSelectCity = llSelectCity;
    this.llUserEdit = llUserEdit;
    this.llUserinfo = llUserinfo;
    this.llVisitors = llVisitors;
    this.llWallet = llWallet;
    this.llWalletGoldmall = llWalletGoldmall;
    this.rvDailyTask = rvDailyTask;
    this.rvNewbieTask = rvNewbieTask;
    this.slContent = slContent;
    this.statusBar = statusBar;
    this.superLikeLayout = superLikeLayout;
    this.taskLine = taskLine;
    this.tvAttention = tvAttention;
    this.tvComment = tvComment;
    this.tvDailyTaskTitle = tvDailyTaskTitle;
    this.tvFans = tvFans;
    this.tvFavorite = tvFavorite;
    this.tvGoHome = tvGoHome;
    this.tvNewbieTaskTitle = tvNewbieTaskTitle;
    this.tvNikename = tvNikename;
    this.tvPrompt = tvPrompt;
    this.tvPublicNum = tvPublicNum;
    this.tvSelectCity = tvSelectCity;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
    this.tvTodayNum = tvTodayNum;
    this.tvUserHome = tvUserHome;
    this.tvVisitorsNum = tvVisitorsNum;
    this.tvWalletnum = tvWalletnum;
    this.unreadFlag = unreadFlag;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach = false so the inflater can build layout params for the
    // root from the parent's type. The explicit addView below then does the attaching, so bind
    // always receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_minenew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the fresh root, so any missing or mistyped view surfaces here as an
    // exception from inflate.
    return bind(root);
  }

  @NonNull
  public static FragmentMinenewBinding bind(@NonNull View rootView) {
    // Each missing view records its field name and breaks out to the exception below.
    int id;
    // Java's definite-assignment rules accept this variable in the throw below because the throw
    // is reached only through a break, and each break is preceded by an assignment.
    String missingId;
    // Lookups run in the same order as the fields are declared. If both banner_line and
    // view_banner are absent, the exception names bannerLine, because the first failure ends the
    // block.
    missingId: {
      id = R.id.banner_line;
      View bannerLine = rootView.findViewById(id);
      if (bannerLine == null) {
        missingId = "bannerLine";
        break missingId;
      }

      id = R.id.dailytask_line;
      View dailytaskLine = rootView.findViewById(id);
      if (dailytaskLine == null) {
        missingId = "dailytaskLine";
        break missingId;
      }

      // This id also comes from a different module's R class, like status_bar below. The view
      // found under that id must be a MyImageView.
      id = com.melnonex.module_natives.R.id.iv_usericon;
      MyImageView ivUsericon = rootView.findViewById(id);
      if (ivUsericon == null) {
        missingId = "ivUsericon";
        break missingId;
      }

      id = R.id.iv_vip_state;
      MyImageView ivVipState = rootView.findViewById(id);
      if (ivVipState == null) {
        missingId = "ivVipState";
        break missingId;
      }

      id = R.id.ll_attention;
      LinearLayout llAttention = rootView.findViewById(id);
      if (llAttention == null) {
        missingId = "llAttention";
        break missingId;
      }

      id = R.id.ll_attribute;
      LinearLayout llAttribute = rootView.findViewById(id);
      if (llAttribute == null) {
        missingId = "llAttribute";
        break missingId;
      }

      // This id is taken from another module's R class; the view found under it must be a
      // LinearLayout.
      id = com.zennerix.module_mine.R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        missingId = "llBottom";
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = rootView.findViewById(id);
      if (llCity == null) {
        missingId = "llCity";
        break missingId;
      }

      id = R.id.ll_dailyTaskList;
      LinearLayout llDailyTaskList = rootView.findViewById(id);
      if (llDailyTaskList == null) {
        missingId = "llDailyTaskList";
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = rootView.findViewById(id);
      if (llFans == null) {
        missingId = "llFans";
        break missingId;
      }

      id = R.id.ll_gold;
      LinearLayout llGold = rootView.findViewById(id);
      if (llGold == null) {
        missingId = "llGold";
        break missingId;
      }

      id = R.id.ll_newbieTaskList;
      LinearLayout llNewbieTaskList = rootView.findViewById(id);
      if (llNewbieTaskList == null) {
        missingId = "llNewbieTaskList";
        break missingId;
      }

      id = R.id.ll_publish;
      LinearLayout llPublish = rootView.findViewById(id);
      if (llPublish == null) {
        missingId = "llPublish";
        break missingId;
      }

      id = R.id.ll_selectCity;
      RelativeLayout llSelectCity = rootView.findViewById(id);
      if (llSelectCity == null) {
        missingId = "llSelectCity";
        break missingId;
      }

      id = R.id.ll_user_edit;
      LinearLayout llUserEdit = rootView.findViewById(id);
      if (llUserEdit == null) {
        missingId = "llUserEdit";
        break missingId;
      }

      id = R.id.ll_userinfo;
      LinearLayout llUserinfo = rootView.findViewById(id);
      if (llUserinfo == null) {
        missingId = "llUserinfo";
        break missingId;
      }

      id = R.id.ll_visitors;
      RelativeLayout llVisitors = rootView.findViewById(id);
      if (llVisitors == null) {
        missingId = "llVisitors";
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout llWallet = rootView.findViewById(id);
      if (llWallet == null) {
        missingId = "llWallet";
        break missingId;
      }

      id = R.id.ll_wallet_goldmall;
      LinearLayout llWalletGoldmall = rootView.findViewById(id);
      if (llWalletGoldmall == null) {
        missingId = "llWalletGoldmall";
        break missingId;
      }

      id = R.id.rv_daily_task;
      RecyclerView rvDailyTask = rootView.findViewById(id);
      if (rvDailyTask == null) {
        missingId = "rvDailyTask";
        break missingId;
      }

      id = R.id.rv_newbie_task;
      RecyclerView rvNewbieTask = rootView.findViewById(id);
      if (rvNewbieTask == null) {
        missingId = "rvNewbieTask";
        break missingId;
      }

      id = R.id.sl_content;
      CustomScrollView slContent = rootView.findViewById(id);
      if (slContent == null) {
        missingId = "slContent";
        break missingId;
      }

      // Same shared status_bar id as in the other bindings of this package. Each binding searches
      // only its own root, so the same id in several layouts causes no clash.
      id = com.zhihu.matisse.R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        missingId = "statusBar";
        break missingId;
      }

      id = R.id.super_like_layout;
      SuperLikeLayout superLikeLayout = rootView.findViewById(id);
      if (superLikeLayout == null) {
        missingId = "superLikeLayout";
        break missingId;
      }

      id = R.id.task_line;
      View taskLine = rootView.findViewById(id);
      if (taskLine == null) {
        missingId = "taskLine";
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        missingId = "tvAttention";
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        missingId = "tvComment";
        break missingId;
      }

      id = R.id.tv_dailyTask_title;
      TextView tvDailyTaskTitle = rootView.findViewById(id);
      if (tvDailyTaskTitle == null) {
        missingId = "tvDailyTaskTitle";
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        missingId = "tvFans";
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = rootView.findViewById(id);
      if (tvFavorite == null) {
        missingId = "tvFavorite";
        break missingId;
      }

      id = R.id.tv_go_home;
      TextView tvGoHome = rootView.findViewById(id);
      if (tvGoHome == null) {
        missingId = "tvGoHome";
        break missingId;
      }

      id = R.id.tv_newbieTask_title;
      TextView tvNewbieTaskTitle = rootView.findViewById(id);
      if (tvNewbieTaskTitle == null) {
        missingId = "tvNewbieTaskTitle";
        break missingId;
      }

      id = R.id.tv_nikename;
      TextView tvNikename = rootView.findViewById(id);
      if (tvNikename == null) {
        missingId = "tvNikename";
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = rootView.findViewById(id);
      if (tvPrompt == null) {
        missingId = "tvPrompt";
        break missingId;
      }

      id = R.id.tv_public_num;
      TextView tvPublicNum = rootView.findViewById(id);
      if (tvPublicNum == null) {
        missingId = "tvPublicNum";
        break missingId;
      }

      id = R.id.tv_selectCity;
      TextView tvSelectCity = rootView.findViewById(id);
      if (tvSelectCity == null) {
        missingId = "tvSelectCity";
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        missingId = "tvSetting";
        break missingId;
      }

      // The tv_title id comes from another module's R class. If the layout held two views with
      // this id, findViewById would return only the first one it meets.
      id = com.zennerix.video.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      id = R.id.tv_today_num;
      TextView tvTodayNum = rootView.findViewById(id);
      if (tvTodayNum == null) {
        missingId = "tvTodayNum";
        break missingId;
      }

      id = R.id.tv_user_home;
      TextView tvUserHome = rootView.findViewById(id);
      if (tvUserHome == null) {
        missingId = "tvUserHome";
        break missingId;
      }

      id = R.id.tv_visitors_num;
      TextView tvVisitorsNum = rootView.findViewById(id);
      if (tvVisitorsNum == null) {
        missingId = "tvVisitorsNum";
        break missingId;
      }

      id = R.id.tv_walletnum;
      TextView tvWalletnum = rootView.findViewById(id);
      if (tvWalletnum == null) {
        missingId = "tvWalletnum";
        break missingId;
      }

      id = R.id.unread_flag;
      View unreadFlag = rootView.findViewById(id);
      if (unreadFlag == null) {
        missingId = "unreadFlag";
        break missingId;
      }

      id = R.id.view_banner;
      ConvenientBanner viewBanner = rootView.findViewById(id);
      if (viewBanner == null) {
        missingId = "viewBanner";
        break missingId;
      }

      // Reached only if every check above passed, so each argument is non-null. The cast is
      // unchecked until this point, so a wrong root type fails here and not earlier.
      return new FragmentMinenewBinding((RelativeLayout) rootView, bannerLine, dailytaskLine,
          ivUsericon, ivVipState, llAttention, llAttribute, llBottom, llCity, llDailyTaskList,
          llFans, llGold, llNewbieTaskList, llPublish, llSelectCity, llUserEdit, llUserinfo,
          llVisitors, llWallet, llWalletGoldmall, rvDailyTask, rvNewbieTask, slContent, statusBar,
          superLikeLayout, taskLine, tvAttention, tvComment, tvDailyTaskTitle, tvFans, tvFavorite,
          tvGoHome, tvNewbieTaskTitle, tvNikename, tvPrompt, tvPublicNum, tvSelectCity, tvSetting,
          tvTitle, tvTodayNum, tvUserHome, tvVisitorsNum, tvWalletnum, unreadFlag, viewBanner);
    }
    // Reached only by a break. The message uses the field name, not the resource name; for
    // example, a layout without unread_flag yields "Missing required view with ID: unreadFlag".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
