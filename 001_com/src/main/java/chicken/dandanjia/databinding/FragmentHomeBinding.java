/*
 * Binds fragment_home, rooted at a LinearLayout, to eleven typed public fields. One of them,
 * titleView, is a LayoutTitleNewsBinding built from the view with id titleView rather than a plain
 * view. Both inflate overloads inflate the layout detached, add it to the parent if asked, and
 * hand the root to bind. bind looks up each id in declaration order and either returns the full
 * binding or throws a NullPointerException naming the first missing view.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import com.zennerix.module_community.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHomeLoading;

  @NonNull
  public final ConstraintLayout llTab;

  @NonNull
  public final ProgressBar pbGlobalLoading;

  @NonNull
  public final RelativeLayout rlEmptyView;

  /**
   * A nested binding, so the children of the titleView layout are reached through this object's
   * own fields.
   */
  @NonNull
  public final LayoutTitleNewsBinding titleView;

  @NonNull
  public final TabLayout tlHome;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvColumn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  @NonNull
  public final NoScrollViewPager vpHome;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHomeLoading, @NonNull ConstraintLayout llTab,
      @NonNull ProgressBar pbGlobalLoading, @NonNull RelativeLayout rlEmptyView,
      @NonNull LayoutTitleNewsBinding titleView, @NonNull TabLayout tlHome,
      @NonNull TextView tvButton, @NonNull TextView tvColumn, @NonNull TextView tvTitle,
      @NonNull View viewBg, @NonNull NoScrollViewPager vpHome) {
    this.rootView = rootView;
    this.llHomeLoading = llHomeLoading;
    this.llTab = llTab;
    this.pbGlobalLoading = pbGlobalLoading;
    this.rlEmptyView = rlEmptyView;
    this.titleView = titleView;
    this.tlHome = tlHome;
    this.tvButton = tvButton;
    this.tvColumn = tvColumn;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with any attaching done through addView, so bind receives the same tree
    // either way. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup stores the field name and breaks to the throw at the end. Because the
    // checks run in order, the first absent id is the one reported.
    missingId: {
      LinearLayout llHomeLoading = (LinearLayout) rootView.findViewById(R.id.ll_home_loading);
      if (llHomeLoading == null) {
        missingId = "llHomeLoading";
        break missingId;
      }
      ConstraintLayout llTab = (ConstraintLayout) rootView.findViewById(R.id.ll_tab);
      if (llTab == null) {
        missingId = "llTab";
        break missingId;
      }
      ProgressBar pbGlobalLoading = (ProgressBar) rootView.findViewById(R.id.pb_global_loading);
      if (pbGlobalLoading == null) {
        missingId = "pbGlobalLoading";
        break missingId;
      }
      RelativeLayout rlEmptyView = (RelativeLayout) rootView.findViewById(R.id.rl_empty_view);
      if (rlEmptyView == null) {
        missingId = "rlEmptyView";
        break missingId;
      }
      // The view is null-checked first, so LayoutTitleNewsBinding.bind is never given null. The
      // nested binding is built before tlHome is looked up and is discarded if any later lookup
      // fails.
      View titleView = rootView.findViewById(R.id.titleView);
      if (titleView == null) {
        missingId = "titleView";
        break missingId;
      }
      LayoutTitleNewsBinding binding_titleView = LayoutTitleNewsBinding.bind(titleView);
      TabLayout tlHome = (TabLayout) rootView.findViewById(R.id.tl_home);
      if (tlHome == null) {
        missingId = "tlHome";
        break missingId;
      }
      TextView tvButton = (TextView) rootView.findViewById(R.id.tv_button);
      if (tvButton == null) {
        missingId = "tvButton";
        break missingId;
      }
      TextView tvColumn = (TextView) rootView.findViewById(R.id.tv_column);
      if (tvColumn == null) {
        missingId = "tvColumn";
        break missingId;
      }
      // The id comes from a different R class than its neighbours. The lookup works only while its
      // value equals the id set on the view in fragment_home.
      TextView tvTitle = (TextView) rootView.findViewById(com.zennerix.video.R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }
      // Kept as a plain View with no cast, so any view type under this id is accepted.
      View viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        missingId = "viewBg";
        break missingId;
      }
      NoScrollViewPager vpHome = (NoScrollViewPager) rootView.findViewById(R.id.vp_home);
      if (vpHome == null) {
        missingId = "vpHome";
        break missingId;
      }
      // rootView must be a LinearLayout, or this cast throws a ClassCastException after all eleven
      // lookups have passed.
      return new FragmentHomeBinding((LinearLayout) rootView, llHomeLoading, llTab, pbGlobalLoading,
          rlEmptyView, binding_titleView, tlHome, tvButton, tvColumn, tvTitle, viewBg, vpHome);
    }
    // Reached only by a break, so missingId is set. For example, a missing vp_home gives "Missing
    // required view with ID: vpHome".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
