/*
 * Holds typed references to the views of the activity_post_select layout: a ClickButton, a
 * SmartRefreshLayout, a RecyclerView, a TitleBar and a TextView under a LinearLayout root. inflate
 * expands the layout and passes its root to bind. bind finds the five views by ID and builds the
 * holder only if all exist; otherwise it throws with the name of the first missing one.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennerix.framework.views.ClickButton;
import com.example.module_im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import views.TitleBar;

public final class ActivityPostSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClickButton cbPostPublish;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPostSelect;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvEmptyList;

  private ActivityPostSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ClickButton cbPostPublish, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvPostSelect, @NonNull TitleBar titleBar,
      @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.cbPostPublish = cbPostPublish;
    this.refreshLayout = refreshLayout;
    this.rvPostSelect = rvPostSelect;
    this.titleBar = titleBar;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the parent supply LayoutParams, while the layout
    // root is what gets returned and bound.
    View root = inflater.inflate(R.layout.activity_post_select, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    String missingName;
    // Checks run in field order, and the first null breaks to the throw, so later views are not
    // looked up at all.
    missingId: {
      id = R.id.cb_post_publish;
      missingName = "cbPostPublish";
      // findViewById returns its generic type through an unchecked cast, so a view of another type
      // under this ID fails here with ClassCastException.
      ClickButton cbPostPublish = rootView.findViewById(id);
      if (cbPostPublish == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      missingName = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_post_select;
      missingName = "rvPostSelect";
      RecyclerView rvPostSelect = rootView.findViewById(id);
      if (rvPostSelect == null) {
        break missingId;
      }

      id = R.id.title_bar;
      missingName = "titleBar";
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_empty_list;
      missingName = "tvEmptyList";
      TextView tvEmptyList = rootView.findViewById(id);
      if (tvEmptyList == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityPostSelectBinding((LinearLayout) rootView, cbPostPublish, refreshLayout,
          rvPostSelect, titleBar, tvEmptyList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
