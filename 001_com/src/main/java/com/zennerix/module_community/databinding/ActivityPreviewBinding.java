/*
 * Binds the activity_preview layout, whose root is a ConstraintLayout, to three typed fields: a
 * MyImageView, a ViewPager and a TitleView. inflate builds the tree and bind resolves the ids,
 * failing with the name of the first absent view.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zennerix.framework.views.TitleView;
import com.zennerix.module_community.R;

import views.MyImageView;

public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyImageView btnDelete;

  @NonNull
  public final ViewPager previewList;

  @NonNull
  public final TitleView titleBar;

  private ActivityPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyImageView btnDelete, @NonNull ViewPager previewList,
      @NonNull TitleView titleBar) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.previewList = previewList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and nothing is attached; the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    String missingId;
    // Checks btn_delete, then preview_list, then title_bar. If only title_bar is absent, the
    // exception reads Missing required view with ID: titleBar, which is the field name rather than
    // the id.
    missingId: {
      missingId = "btnDelete";
      MyImageView btnDelete = rootView.findViewById(R.id.btn_delete);
      if (btnDelete == null) {
        break missingId;
      }

      missingId = "previewList";
      ViewPager previewList = rootView.findViewById(R.id.preview_list);
      if (previewList == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleView titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ActivityPreviewBinding((ConstraintLayout) rootView, btnDelete, previewList,
          titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
