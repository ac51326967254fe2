/*
 * View binding for the dialog_account_search layout, which needs no data-binding runtime. inflate
 * builds the view tree, optionally adds it to a parent, and hands the root to bind. bind looks up
 * the search box, close icon, refresh layout, recycler view and status bar in a fixed order. It
 * builds the binding only if all five are found, and otherwise throws, naming the first absent
 * view. The ids come from several packages' R classes. The root must be a LinearLayout.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import com.zennerix.framework.views.ClearableEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Immutable holder. Every field is non-null once bind returns, because any missing view aborts
 * construction.
 */
public final class DialogAccountSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText cpSearchBox;

  @NonNull
  public final ImageView ivAccountClose;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAccountSearch;

  @NonNull
  public final View statusBar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogAccountSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cpSearchBox, @NonNull ImageView ivAccountClose,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvAccountSearch,
      @NonNull View statusBar) {
    this.rootView = rootView;
    this.cpSearchBox = cpSearchBox;
    this.ivAccountClose = ivAccountClose;
    this.refreshLayout = refreshLayout;
    this.rvAccountSearch = rvAccountSearch;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach set to false. Attaching happens
    // separately below so the same root always reaches bind.
    View root = inflater.inflate(R.layout.dialog_account_search, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountSearchBinding bind(@NonNull View rootView) {
    // The name is updated before each lookup, so at the break it holds the view that was not
    // found.
    String missingId;
    // Labeled block: each failed lookup breaks out to the throw below, and full success returns
    // from inside the block.
    missingId: {
      missingId = "cpSearchBox";
      // This lookup searches the whole subtree under rootView, not only direct children.
      ClearableEditText cpSearchBox = rootView.findViewById(com.zennerix.video.R.id.cp_search_box);
      if (cpSearchBox == null) {
        break missingId;
      }

      missingId = "ivAccountClose";
      ImageView ivAccountClose = rootView.findViewById(R.id.iv_account_close);
      if (ivAccountClose == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(com.zennerix.localnews.module_push.R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvAccountSearch";
      RecyclerView rvAccountSearch = rootView.findViewById(R.id.rv_account_search);
      if (rvAccountSearch == null) {
        break missingId;
      }

      missingId = "statusBar";
      View statusBar = rootView.findViewById(com.zhihu.matisse.R.id.status_bar);
      if (statusBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogAccountSearchBinding((LinearLayout) rootView, cpSearchBox, ivAccountClose,
          refreshLayout, rvAccountSearch, statusBar);
    }
    // Reached only through a break. For example, if the recycler view is absent, the message ends
    // with rvAccountSearch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
