/*
 * Holds the three views of the fragment_home_shop layout, a refresh container and two lists, under
 * a CoordinatorLayout root. The inflate overloads create the tree and pass it to bind. bind looks
 * up each view in turn and throws on the first one that is absent.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeShopBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHomeShop;

  @NonNull
  public final RecyclerView tvTabTitle;

  private FragmentHomeShopBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvHomeShop,
      @NonNull RecyclerView tvTabTitle) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvHomeShop = rvHomeShop;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The later addView does the attaching and
    // fails with a NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_home_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeShopBinding bind(@NonNull View rootView) {
    // On the first missing view, the field name is reported in the exception.
    int id;
    String missingField;
    missingId: {
      // The refresh container's id is taken from another module's R class, so the layout must use
      // that id for this lookup to succeed.
      id = com.zennerix.localnews.module_push.R.id.refreshLayout;
      missingField = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_home_shop;
      missingField = "rvHomeShop";
      RecyclerView rvHomeShop = rootView.findViewById(id);
      if (rvHomeShop == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      missingField = "tvTabTitle";
      // Declared as a RecyclerView, so the view with id tv_tab_title must be one. findViewById's
      // generic result is cast on assignment and throws a ClassCastException otherwise.
      RecyclerView tvTabTitle = rootView.findViewById(id);
      if (tvTabTitle == null) {
        break missingId;
      }

      return new FragmentHomeShopBinding((CoordinatorLayout) rootView, refreshLayout, rvHomeShop,
          tvTabTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
