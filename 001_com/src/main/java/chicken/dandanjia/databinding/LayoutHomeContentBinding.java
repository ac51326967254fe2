/*
 * Binds a ConstraintLayout section holding a ConvenientBanner, a LinearLayout, two RelativeLayouts
 * and two RecyclerViews, read from R.layout.layout_home_content. The inflate overloads build the
 * tree and funnel into bind, which looks up the six children by id and keeps them in public final
 * fields. Callers reach the banner and both RecyclerViews through these fields rather than looking
 * them up again. getRoot returns the ConstraintLayout for placement in a parent.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import com.bigkoo.convenientbanner.ConvenientBanner;

public final class LayoutHomeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConvenientBanner bannerHomeCommon;

  @NonNull
  public final LinearLayout llHomeBanner;

  /**
   * Declared as RelativeLayout. In bind, findViewById's generic result is cast to this type, so
   * the view with id ll_shops must be a RelativeLayout or a subclass, or a ClassCastException is
   * thrown.
   */
  @NonNull
  public final RelativeLayout llShops;

  @NonNull
  public final RelativeLayout llTools;

  @NonNull
  public final RecyclerView rvHomeShop;

  @NonNull
  public final RecyclerView rvHomeTools;

  private LayoutHomeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConvenientBanner bannerHomeCommon, @NonNull LinearLayout llHomeBanner,
      @NonNull RelativeLayout llShops, @NonNull RelativeLayout llTools,
      @NonNull RecyclerView rvHomeShop, @NonNull RecyclerView rvHomeTools) {
    this.rootView = rootView;
    this.bannerHomeCommon = bannerHomeCommon;
    this.llHomeBanner = llHomeBanner;
    this.llShops = llShops;
    this.llTools = llTools;
    this.rvHomeShop = rvHomeShop;
    this.rvHomeTools = rvHomeTools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's ConstraintLayout rather than
    // parent; parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeContentBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step assigns a local and jumps to the throw on null, so no later ids are looked up once
    // one is missing. With ll_tools absent, rvHomeShop and rvHomeTools are never searched.
    missingId: {
      id = R.id.banner_home_common;
      ConvenientBanner bannerHomeCommon = rootView.findViewById(id);
      if (bannerHomeCommon == null) {
        missingId = "bannerHomeCommon";
        break missingId;
      }

      id = R.id.ll_home_banner;
      LinearLayout llHomeBanner = rootView.findViewById(id);
      if (llHomeBanner == null) {
        missingId = "llHomeBanner";
        break missingId;
      }

      id = R.id.ll_shops;
      RelativeLayout llShops = rootView.findViewById(id);
      if (llShops == null) {
        missingId = "llShops";
        break missingId;
      }

      id = R.id.ll_tools;
      RelativeLayout llTools = rootView.findViewById(id);
      if (llTools == null) {
        missingId = "llTools";
        break missingId;
      }

      id = R.id.rv_home_shop;
      RecyclerView rvHomeShop = rootView.findViewById(id);
      if (rvHomeShop == null) {
        missingId = "rvHomeShop";
        break missingId;
      }

      id = R.id.rv_home_tools;
      RecyclerView rvHomeTools = rootView.findViewById(id);
      if (rvHomeTools == null) {
        missingId = "rvHomeTools";
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutHomeContentBinding((ConstraintLayout) rootView, bannerHomeCommon,
          llHomeBanner, llShops, llTools, rvHomeShop, rvHomeTools);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
