/*
 * Holds typed references to the views of the settings screen so that callers can reach them
 * without repeated lookups. Either inflate overload builds the tree from
 * R.layout.activity_settings and passes its root to bind. bind finds each required child by id in
 * a fixed order and throws a NullPointerException naming the first one it cannot find. Only a
 * fully resolved set of views reaches the private constructor, so every public field is non-null
 * once an instance exists. The root must be a LinearLayout, because bind casts it before
 * constructing.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.TextImageArrowView;
import views.TitleBar;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The root view that was passed to bind, kept as the LinearLayout that getRoot returns; it is
   * the same object that all the lookups search under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSignOut;

  @NonNull
  public final FrameLayout flUpgrade;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextImageArrowView tvAboutMe;

  @NonNull
  public final TextView tvAccountManager;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextImageArrowView tvClearCache;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextImageArrowView tvFeedback;

  @NonNull
  public final TextView tvFindNewVersion;

  @NonNull
  public final TextImageArrowView tvFontSize;

  @NonNull
  public final TextImageArrowView tvPermissionsManager;

  @NonNull
  public final TextImageArrowView tvPrivate;

  @NonNull
  public final TextImageArrowView tvService;

  @NonNull
  public final TextImageArrowView tvSettingCity;

  @NonNull
  public final TextView tvSettingCityName;

  @NonNull
  public final TextImageArrowView tvVersion;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the
   * constructor only stores each reference.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSignOut,
      @NonNull FrameLayout flUpgrade, @NonNull TitleBar titlebar,
      @NonNull TextImageArrowView tvAboutMe, @NonNull TextView tvAccountManager,
      @NonNull TextView tvCacheSize, @NonNull TextImageArrowView tvClearCache,
      @NonNull TextView tvCurrentVersion, @NonNull TextImageArrowView tvFeedback,
      @NonNull TextView tvFindNewVersion, @NonNull TextImageArrowView tvFontSize,
      @NonNull TextImageArrowView tvPermissionsManager, @NonNull TextImageArrowView tvPrivate,
      @NonNull TextImageArrowView tvService, @NonNull TextImageArrowView tvSettingCity,
      @NonNull TextView tvSettingCityName, @NonNull TextImageArrowView tvVersion) {
    this.rootView = rootView;
    this.btnSignOut = btnSignOut;
    this.flUpgrade = flUpgrade;
    this.titlebar = titlebar;
    this.tvAboutMe = tvAboutMe;
    this.tvAccountManager = tvAccountManager;
    this.tvCacheSize = tvCacheSize;
    this.tvClearCache = tvClearCache;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvFeedback = tvFeedback;
    this.tvFindNewVersion = tvFindNewVersion;
    this.tvFontSize = tvFontSize;
    this.tvPermissionsManager = tvPermissionsManager;
    this.tvPrivate = tvPrivate;
    this.tvService = tvService;
    this.tvSettingCity = tvSettingCity;
    this.tvSettingCityName = tvSettingCityName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters that suit
    // parent, while leaving the attaching to the next step.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly;
    // with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById searches the inflated subtree, so whether the root was attached does not change
    // what bind finds.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up and is set before each findViewById.
    // When a lookup returns null and breaks out of the block, the exception below reports that
    // name; for example, "tvFeedback" if tv_feedback is absent.
    String missingId;
    // In this labeled block, a break skips the return and goes straight to the throw, so the first
    // missing view stops the search and later views are not checked.
    missingId: {
      missingId = "btnSignOut";
      TextView btnSignOut = rootView.findViewById(R.id.btn_sign_out);
      if (btnSignOut == null) {
        break missingId;
      }

      missingId = "flUpgrade";
      FrameLayout flUpgrade = rootView.findViewById(R.id.fl_upgrade);
      if (flUpgrade == null) {
        break missingId;
      }

      missingId = "titlebar";
      // This id constant is read from com.zennerix.video.R rather than this package's R;
      // findViewById matches on the integer value alone.
      TitleBar titlebar = rootView.findViewById(com.zennerix.video.R.id.titlebar);
      if (titlebar == null) {
        break missingId;
      }

      missingId = "tvAboutMe";
      TextImageArrowView tvAboutMe = rootView.findViewById(R.id.tv_about_me);
      if (tvAboutMe == null) {
        break missingId;
      }

      missingId = "tvAccountManager";
      TextView tvAccountManager = rootView.findViewById(R.id.tv_account_manager);
      if (tvAccountManager == null) {
        break missingId;
      }

      missingId = "tvCacheSize";
      TextView tvCacheSize = rootView.findViewById(R.id.tv_cache_size);
      if (tvCacheSize == null) {
        break missingId;
      }

      missingId = "tvClearCache";
      TextImageArrowView tvClearCache = rootView.findViewById(R.id.tv_clear_cache);
      if (tvClearCache == null) {
        break missingId;
      }

      missingId = "tvCurrentVersion";
      TextView tvCurrentVersion = rootView.findViewById(R.id.tv_current_version);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      missingId = "tvFeedback";
      TextImageArrowView tvFeedback = rootView.findViewById(R.id.tv_feedback);
      if (tvFeedback == null) {
        break missingId;
      }

      missingId = "tvFindNewVersion";
      TextView tvFindNewVersion = rootView.findViewById(R.id.tv_find_newVersion);
      if (tvFindNewVersion == null) {
        break missingId;
      }

      missingId = "tvFontSize";
      TextImageArrowView tvFontSize = rootView.findViewById(R.id.tv_font_size);
      if (tvFontSize == null) {
        break missingId;
      }

      missingId = "tvPermissionsManager";
      TextImageArrowView tvPermissionsManager = rootView.findViewById(R.id.tv_permissions_manager);
      if (tvPermissionsManager == null) {
        break missingId;
      }

      missingId = "tvPrivate";
      TextImageArrowView tvPrivate = rootView.findViewById(R.id.tv_private);
      if (tvPrivate == null) {
        break missingId;
      }

      missingId = "tvService";
      TextImageArrowView tvService = rootView.findViewById(R.id.tv_service);
      if (tvService == null) {
        break missingId;
      }

      missingId = "tvSettingCity";
      TextImageArrowView tvSettingCity = rootView.findViewById(R.id.tv_setting_city);
      if (tvSettingCity == null) {
        break missingId;
      }

      missingId = "tvSettingCityName";
      TextView tvSettingCityName = rootView.findViewById(R.id.tv_setting_city_name);
      if (tvSettingCityName == null) {
        break missingId;
      }

      missingId = "tvVersion";
      TextImageArrowView tvVersion = rootView.findViewById(R.id.tv_version);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though every
      // lookup has already succeeded.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnSignOut, flUpgrade, titlebar,
          tvAboutMe, tvAccountManager, tvCacheSize, tvClearCache, tvCurrentVersion, tvFeedback,
          tvFindNewVersion, tvFontSize, tvPermissionsManager, tvPrivate, tvService, tvSettingCity,
          tvSettingCityName, tvVersion);
    }
    // Reached only through a break; the message is the fixed prefix joined with the field name,
    // for example "Missing required view with ID: btnSignOut".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
