/*
 * Binds the 25 child views of the layout_my_account_user layout, which are of container, image,
 * text and custom types, to public final fields on a holder whose root is a LinearLayout. Both
 * inflate methods load the layout and pass the root to bind, and bind can also wrap a view
 * inflated elsewhere. bind looks up each id in the order the fields are declared. It returns a
 * holder only when every lookup succeeds, and otherwise throws a NullPointerException naming the
 * first missing field. The fields are final, so a holder stays tied to the view tree it was built
 * from.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.MyImageView;
import views.NameWithVipLogoLayout;

public final class LayoutMyAccountUserBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the root only through getRoot, which returns this same view as
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field from here down is filled from a successful lookup in bind before construction, so
   * none is null in any instance. Their declaration order matches both the constructor parameters
   * and the lookup order.
   */
  @NonNull
  public final ConstraintLayout clMyAccountUser;

  @NonNull
  public final ConstraintLayout clMyAccountVisitors;

  @NonNull
  public final FrameLayout flNoticeCenter;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivMerchantLogo;

  /**
   * Declared as MyImageView, so the view under iv_my_account_user must be of that class; otherwise
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MyImageView ivMyAccountUser;

  @NonNull
  public final LinearLayout llMedal;

  @NonNull
  public final LinearLayout llMyAccountAttention;

  @NonNull
  public final LinearLayout llMyAccountAttribute;

  @NonNull
  public final LinearLayout llMyAccountFans;

  /**
   * Typed as NameWithVipLogoLayout rather than LinearLayout, so the view under ll_my_account_name
   * must be of that class for bind to succeed.
   */
  @NonNull
  public final NameWithVipLogoLayout llMyAccountName;

  @NonNull
  public final LinearLayout llMyAccountPost;

  @NonNull
  public final TextView tvAppInfo;

  @NonNull
  public final TextView tvGoMerchant;

  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMyAccountAttention;

  @NonNull
  public final TextView tvMyAccountFans;

  @NonNull
  public final TextView tvMyAccountHolder;

  @NonNull
  public final TextView tvMyAccountPost;

  @NonNull
  public final TextView tvMyAccountSelectCity;

  @NonNull
  public final TextView tvMyAccountTodayNum;

  @NonNull
  public final TextView tvMyAccountVisitorsNum;

  @NonNull
  public final TextView tvNoticeNum;

  /**
   * Typed as plain View, so any view class under v_my_account_unread_flag satisfies bind.
   */
  @NonNull
  public final View vMyAccountUnreadFlag;

  /**
   * Takes the 25 child views in the same order as the fields and the lookups in bind. Keeping
   * these orders aligned matters because many adjacent parameters share a type, and a swap would
   * still compile.
   */
  private LayoutMyAccountUserBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMyAccountUser, @NonNull ConstraintLayout clMyAccountVisitors,
      @NonNull FrameLayout flNoticeCenter, @NonNull ImageView ivLevel,
      @NonNull ImageView ivMerchantLogo, @NonNull MyImageView ivMyAccountUser,
      @NonNull LinearLayout llMedal, @NonNull LinearLayout llMyAccountAttention,
      @NonNull LinearLayout llMyAccountAttribute, @NonNull LinearLayout llMyAccountFans,
      @NonNull NameWithVipLogoLayout llMyAccountName, @NonNull LinearLayout llMyAccountPost,
      @NonNull TextView tvAppInfo, @NonNull TextView tvGoMerchant, @NonNull TextView tvMedal,
      @NonNull TextView tvMsg, @NonNull TextView tvMyAccountAttention,
      @NonNull TextView tvMyAccountFans, @NonNull TextView tvMyAccountHolder,
      @NonNull TextView tvMyAccountPost, @NonNull TextView tvMyAccountSelectCity,
      @NonNull TextView tvMyAccountTodayNum, @NonNull TextView tvMyAccountVisitorsNum,
      @NonNull TextView tvNoticeNum, @NonNull View vMyAccountUnreadFlag) {
    // Plain assignment with no checks, because bind has already rejected nulls and the private
    // constructor has no other caller.
    this.rootView = rootView;
    this.clMyAccountUser = clMyAccountUser;
    this.clMyAccountVisitors = clMyAccountVisitors;
    this.flNoticeCenter = flNoticeCenter;
    this.ivLevel = ivLevel;
    this.ivMerchantLogo = ivMerchantLogo;
    this.ivMyAccountUser = ivMyAccountUser;
    this.llMedal = llMedal;
    this.llMyAccountAttention = llMyAccountAttention;
    this.llMyAccountAttribute = llMyAccountAttribute;
    this.llMyAccountFans = llMyAccountFans;
    this.llMyAccountName = llMyAccountName;
    this.llMyAccountPost = llMyAccountPost;
    this.tvAppInfo = tvAppInfo;
    this.tvGoMerchant = tvGoMerchant;
    this.tvMedal = tvMedal;
    this.tvMsg = tvMsg;
    this.tvMyAccountAttention = tvMyAccountAttention;
    this.tvMyAccountFans = tvMyAccountFans;
    this.tvMyAccountHolder = tvMyAccountHolder;
    this.tvMyAccountPost = tvMyAccountPost;
    this.tvMyAccountSelectCity = tvMyAccountSelectCity;
    this.tvMyAccountTodayNum = tvMyAccountTodayNum;
    this.tvMyAccountVisitorsNum = tvMyAccountVisitorsNum;
    this.tvNoticeNum = tvNoticeNum;
    this.vMyAccountUnreadFlag = vMyAccountUnreadFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static LayoutMyAccountUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so parent only supplies layout params. The
   * addView below does the attaching, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static LayoutMyAccountUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_account_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if tv_msg is absent, the first fifteen lookups succeed, the sixteenth returns
   * null, and the nine views after it are never searched. If an id occurs more than once under the
   * root, findViewById returns only the first match it reaches.
   */
  @NonNull
  public static LayoutMyAccountUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingField;
    // missingField is set before each lookup, so breaking out of this block reaches the throw with
    // the name of the view that just came back null.
    missingId: {
      id = R.id.cl_my_account_user;
      missingField = "clMyAccountUser";
      ConstraintLayout clMyAccountUser = rootView.findViewById(id);
      if (clMyAccountUser == null) {
        break missingId;
      }

      id = R.id.cl_my_account_visitors;
      missingField = "clMyAccountVisitors";
      ConstraintLayout clMyAccountVisitors = rootView.findViewById(id);
      if (clMyAccountVisitors == null) {
        break missingId;
      }

      id = R.id.fl_notice_center;
      missingField = "flNoticeCenter";
      FrameLayout flNoticeCenter = rootView.findViewById(id);
      if (flNoticeCenter == null) {
        break missingId;
      }

      id = R.id.iv_level;
      missingField = "ivLevel";
      ImageView ivLevel = rootView.findViewById(id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_merchant_logo;
      missingField = "ivMerchantLogo";
      ImageView ivMerchantLogo = rootView.findViewById(id);
      if (ivMerchantLogo == null) {
        break missingId;
      }

      id = R.id.iv_my_account_user;
      missingField = "ivMyAccountUser";
      // The assignment casts the result of findViewById to MyImageView, so a view of another class
      // here throws ClassCastException before the null check runs.
      MyImageView ivMyAccountUser = rootView.findViewById(id);
      if (ivMyAccountUser == null) {
        break missingId;
      }

      id = R.id.ll_medal;
      missingField = "llMedal";
      LinearLayout llMedal = rootView.findViewById(id);
      if (llMedal == null) {
        break missingId;
      }

      id = R.id.ll_my_account_attention;
      missingField = "llMyAccountAttention";
      LinearLayout llMyAccountAttention = rootView.findViewById(id);
      if (llMyAccountAttention == null) {
        break missingId;
      }

      id = R.id.ll_my_account_attribute;
      missingField = "llMyAccountAttribute";
      LinearLayout llMyAccountAttribute = rootView.findViewById(id);
      if (llMyAccountAttribute == null) {
        break missingId;
      }

      id = R.id.ll_my_account_fans;
      missingField = "llMyAccountFans";
      LinearLayout llMyAccountFans = rootView.findViewById(id);
      if (llMyAccountFans == null) {
        break missingId;
      }

      id = R.id.ll_my_account_name;
      missingField = "llMyAccountName";
      // The same cast applies here: the view must be a NameWithVipLogoLayout, or the assignment
      // throws.
      NameWithVipLogoLayout llMyAccountName = rootView.findViewById(id);
      if (llMyAccountName == null) {
        break missingId;
      }

      id = R.id.ll_my_account_post;
      missingField = "llMyAccountPost";
      LinearLayout llMyAccountPost = rootView.findViewById(id);
      if (llMyAccountPost == null) {
        break missingId;
      }

      id = R.id.tv_app_info;
      missingField = "tvAppInfo";
      TextView tvAppInfo = rootView.findViewById(id);
      if (tvAppInfo == null) {
        break missingId;
      }

      id = R.id.tv_go_merchant;
      missingField = "tvGoMerchant";
      TextView tvGoMerchant = rootView.findViewById(id);
      if (tvGoMerchant == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      missingField = "tvMedal";
      TextView tvMedal = rootView.findViewById(id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      missingField = "tvMsg";
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_my_account_attention;
      missingField = "tvMyAccountAttention";
      TextView tvMyAccountAttention = rootView.findViewById(id);
      if (tvMyAccountAttention == null) {
        break missingId;
      }

      id = R.id.tv_my_account_fans;
      missingField = "tvMyAccountFans";
      TextView tvMyAccountFans = rootView.findViewById(id);
      if (tvMyAccountFans == null) {
        break missingId;
      }

      id = R.id.tv_my_account_holder;
      missingField = "tvMyAccountHolder";
      TextView tvMyAccountHolder = rootView.findViewById(id);
      if (tvMyAccountHolder == null) {
        break missingId;
      }

      id = R.id.tv_my_account_post;
      missingField = "tvMyAccountPost";
      TextView tvMyAccountPost = rootView.findViewById(id);
      if (tvMyAccountPost == null) {
        break missingId;
      }

      id = R.id.tv_my_account_select_city;
      missingField = "tvMyAccountSelectCity";
      TextView tvMyAccountSelectCity = rootView.findViewById(id);
      if (tvMyAccountSelectCity == null) {
        break missingId;
      }

      id = R.id.tv_my_account_today_num;
      missingField = "tvMyAccountTodayNum";
      TextView tvMyAccountTodayNum = rootView.findViewById(id);
      if (tvMyAccountTodayNum == null) {
        break missingId;
      }

      id = R.id.tv_my_account_visitors_num;
      missingField = "tvMyAccountVisitorsNum";
      TextView tvMyAccountVisitorsNum = rootView.findViewById(id);
      if (tvMyAccountVisitorsNum == null) {
        break missingId;
      }

      id = R.id.tv_notice_num;
      missingField = "tvNoticeNum";
      TextView tvNoticeNum = rootView.findViewById(id);
      if (tvNoticeNum == null) {
        break missingId;
      }

      id = R.id.v_my_account_unread_flag;
      missingField = "vMyAccountUnreadFlag";
      // Any view type passes this lookup, so only the absence of the view fails it.
      View vMyAccountUnreadFlag = rootView.findViewById(id);
      if (vMyAccountUnreadFlag == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed. The root cast requires a LinearLayout.
      return new LayoutMyAccountUserBinding((LinearLayout) rootView, clMyAccountUser,
          clMyAccountVisitors, flNoticeCenter, ivLevel, ivMerchantLogo, ivMyAccountUser, llMedal,
          llMyAccountAttention, llMyAccountAttribute, llMyAccountFans, llMyAccountName,
          llMyAccountPost, tvAppInfo, tvGoMerchant, tvMedal, tvMsg, tvMyAccountAttention,
          tvMyAccountFans, tvMyAccountHolder, tvMyAccountPost, tvMyAccountSelectCity,
          tvMyAccountTodayNum, tvMyAccountVisitorsNum, tvNoticeNum, vMyAccountUnreadFlag);
    }
    // The message is the fixed prefix joined to the field name, for example ending in tvMsg in the
    // case traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
