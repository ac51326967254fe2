/*
 * Binds fragment_first, whose root is a SmartRefreshLayout, to fourteen typed public fields. Two
 * of these fields are nested bindings rather than views. The views with ids content_layout and
 * top_layout are passed to LayoutHomeContentBinding.bind and LayoutHomeTopBinding.bind, and their
 * children are reached through those objects. Both inflate overloads inflate detached, attach to
 * the parent if asked, and call bind. bind checks the ids in a fixed order and throws a
 * NullPointerException that names the first one missing, so a binding is returned only when every
 * lookup succeeded.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFirstBinding implements ViewBinding {
  /**
   * Whatever view was passed to bind, exposed only through getRoot. The public smartRefreshLayout
   * field comes from a separate id lookup.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final RelativeLayout clTools;

  /**
   * A nested binding object, not a View. Its root is the view found under the id content_layout.
   */
  @NonNull
  public final LayoutHomeContentBinding contentLayout;

  @NonNull
  public final ImageView ivTabAlpha;

  @NonNull
  public final RelativeLayout llEggshops;

  @NonNull
  public final CollapsingToolbarLayout mCollapsingToolbarLayout;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RecyclerView rvHomeEggshop;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final View statusBar;

  /**
   * Also a nested binding, built from the view with id top_layout.
   */
  @NonNull
  public final LayoutHomeTopBinding topLayout;

  @NonNull
  public final TextView tvEggshopDetail;

  @NonNull
  public final TextView tvEggshopTitle;

  @NonNull
  public final RecyclerView tvTabTitle;

  private FragmentFirstBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull RelativeLayout clTools,
      @NonNull LayoutHomeContentBinding contentLayout, @NonNull ImageView ivTabAlpha,
      @NonNull RelativeLayout llEggshops,
      @NonNull CollapsingToolbarLayout mCollapsingToolbarLayout,
      @NonNull NestedScrollView nestedScrollview, @NonNull RecyclerView rvHomeEggshop,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull View statusBar,
      @NonNull LayoutHomeTopBinding topLayout, @NonNull TextView tvEggshopDetail,
      @NonNull TextView tvEggshopTitle, @NonNull RecyclerView tvTabTitle) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.clTools = clTools;
    this.contentLayout = contentLayout;
    this.ivTabAlpha = ivTabAlpha;
    this.llEggshops = llEggshops;
    this.mCollapsingToolbarLayout = mCollapsingToolbarLayout;
    this.nestedScrollview = nestedScrollview;
    this.rvHomeEggshop = rvHomeEggshop;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusBar = statusBar;
    this.topLayout = topLayout;
    this.tvEggshopDetail = tvEggshopDetail;
    this.tvEggshopTitle = tvEggshopTitle;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and attaching happens only through the addView call below,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstBinding bind(@NonNull View rootView) {
    String missingId;
    // The order of the lookups decides which name is reported. For example, if both iv_tab_alpha
    // and tv_tab_title are absent, the exception names ivTabAlpha, because that check comes first
    // and breaks out before the other is reached.
    missingId: {
      AppBarLayout appBarLayout2 = (AppBarLayout) rootView.findViewById(R.id.appBarLayout2);
      if (appBarLayout2 == null) {
        missingId = "appBarLayout2";
        break missingId;
      }

      RelativeLayout clTools = (RelativeLayout) rootView.findViewById(R.id.cl_tools);
      if (clTools == null) {
        missingId = "clTools";
        break missingId;
      }

      // Kept as a plain View and null-checked before the nested bind, so
      // LayoutHomeContentBinding.bind is never passed null.
      View contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        missingId = "contentLayout";
        break missingId;
      }
      // The nested binding is created here, partway through the sequence. It is built even if a
      // later lookup fails and the outer binding is then thrown away.
      LayoutHomeContentBinding binding_contentLayout = LayoutHomeContentBinding.bind(contentLayout);

      ImageView ivTabAlpha = (ImageView) rootView.findViewById(R.id.iv_tab_alpha);
      if (ivTabAlpha == null) {
        missingId = "ivTabAlpha";
        break missingId;
      }

      RelativeLayout llEggshops = (RelativeLayout) rootView.findViewById(R.id.ll_eggshops);
      if (llEggshops == null) {
        missingId = "llEggshops";
        break missingId;
      }

      CollapsingToolbarLayout mCollapsingToolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(R.id.mCollapsingToolbarLayout);
      if (mCollapsingToolbarLayout == null) {
        missingId = "mCollapsingToolbarLayout";
        break missingId;
      }

      NestedScrollView nestedScrollview = (NestedScrollView) rootView.findViewById(R.id.nested_scrollview);
      if (nestedScrollview == null) {
        missingId = "nestedScrollview";
        break missingId;
      }

      RecyclerView rvHomeEggshop = (RecyclerView) rootView.findViewById(R.id.rv_home_eggshop);
      if (rvHomeEggshop == null) {
        missingId = "rvHomeEggshop";
        break missingId;
      }

      // This id is read from a different R class than the layout's other ids. The lookup succeeds
      // only if its value equals the id the view carries in fragment_first.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(com.melnonex.module_natives.R.id.smartRefreshLayout);
      if (smartRefreshLayout == null) {
        missingId = "smartRefreshLayout";
        break missingId;
      }

      // Left as a plain View with no cast, so a view of any type under this id passes.
      View statusBar = rootView.findViewById(com.zhihu.matisse.R.id.status_bar);
      if (statusBar == null) {
        missingId = "statusBar";
        break missingId;
      }

      // As with content_layout, the view is null-checked before LayoutHomeTopBinding.bind receives
      // it.
      View topLayout = rootView.findViewById(R.id.top_layout);
      if (topLayout == null) {
        missingId = "topLayout";
        break missingId;
      }
      LayoutHomeTopBinding binding_topLayout = LayoutHomeTopBinding.bind(topLayout);

      TextView tvEggshopDetail = (TextView) rootView.findViewById(R.id.tv_eggshop_detail);
      if (tvEggshopDetail == null) {
        missingId = "tvEggshopDetail";
        break missingId;
      }

      TextView tvEggshopTitle = (TextView) rootView.findViewById(R.id.tv_eggshop_title);
      if (tvEggshopTitle == null) {
        missingId = "tvEggshopTitle";
        break missingId;
      }

      // The field type is RecyclerView, so the view under tv_tab_title must be one or the cast
      // throws.
      RecyclerView tvTabTitle = (RecyclerView) rootView.findViewById(R.id.tv_tab_title);
      if (tvTabTitle == null) {
        missingId = "tvTabTitle";
        break missingId;
      }

      // The final cast needs rootView to be a SmartRefreshLayout. Any other root throws a
      // ClassCastException even though every child lookup succeeded.
      return new FragmentFirstBinding((SmartRefreshLayout) rootView, appBarLayout2, clTools,
          binding_contentLayout, ivTabAlpha, llEggshops, mCollapsingToolbarLayout, nestedScrollview,
          rvHomeEggshop, smartRefreshLayout, statusBar, binding_topLayout, tvEggshopDetail,
          tvEggshopTitle, tvTabTitle);
    }
    // Reached only through a break, so missingId is always set. For example, a missing top_layout
    // gives "Missing required view with ID: topLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
