/*
 * Binds the views of R.layout.fragment_newspage_new, whose root is a FrameLayout, to typed final
 * fields. Callers inflate through the inflate overloads or call bind on a view they inflated
 * themselves. Bind finds each child by id, throws naming the first missing one, and otherwise
 * builds the instance. The layout's root view and the child with id root_view are kept in two
 * separate fields.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;
import chicken.dandanjia.view.TipView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentNewspageNewBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot. It carries a trailing underscore because the
   * public field rootView is taken by the child with id root_view.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Holds the ViewStub itself, not the layout it inflates. Code that inflates the stub gets the
   * inflated view from the stub's inflate call, not from this field.
   */
  @NonNull
  public final ViewStub headerNewsCommend;

  @NonNull
  public final View llEmptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The view found under root_view. findViewById also checks rootView_ itself, so if the layout
   * root carries that id, this field and rootView_ are the same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final TipView tipView;

  private FragmentNewspageNewBinding(@NonNull FrameLayout rootView_,
      @NonNull AppBarLayout appbarLayout, @NonNull ViewStub headerNewsCommend,
      @NonNull View llEmptyView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FrameLayout rootView, @NonNull RecyclerView rvNews, @NonNull TipView tipView) {
    this.rootView_ = rootView_;
    this.appbarLayout = appbarLayout;
    this.headerNewsCommend = headerNewsCommend;
    this.llEmptyView = llEmptyView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.rvNews = rvNews;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentNewspageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewspageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_newspage_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewspageNewBinding bind(@NonNull View rootView) {
    // Each missing view records its field name and breaks out to the exception below.
    int id;
    String missingId;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        missingId = "appbarLayout";
        break missingId;
      }

      id = R.id.header_news_commend;
      ViewStub headerNewsCommend = rootView.findViewById(id);
      if (headerNewsCommend == null) {
        missingId = "headerNewsCommend";
        break missingId;
      }

      id = R.id.ll_empty_view;
      View llEmptyView = rootView.findViewById(id);
      if (llEmptyView == null) {
        missingId = "llEmptyView";
        break missingId;
      }

      // The refreshLayout id is read from another module's R class. The view with that id must be
      // a SmartRefreshLayout, or the assignment throws ClassCastException.
      id = com.zennerix.localnews.module_push.R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }

      // On failure, the message uses the field name rootView, not the local rootView1.
      id = R.id.root_view;
      FrameLayout rootView1 = rootView.findViewById(id);
      if (rootView1 == null) {
        missingId = "rootView";
        break missingId;
      }

      id = R.id.rv_news;
      RecyclerView rvNews = rootView.findViewById(id);
      if (rvNews == null) {
        missingId = "rvNews";
        break missingId;
      }

      id = R.id.tip_view;
      TipView tipView = rootView.findViewById(id);
      if (tipView == null) {
        missingId = "tipView";
        break missingId;
      }

      // The first argument is the bound root, which becomes rootView_, and rootView1 becomes the
      // public rootView. Swapping them would make getRoot return the inner view.
      return new FragmentNewspageNewBinding((FrameLayout) rootView, appbarLayout,
          headerNewsCommend, llEmptyView, refreshLayout, rootView1, rvNews, tipView);
    }
    // Reached only by a break. A layout without rv_news yields "Missing required view with ID:
    // rvNews".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
