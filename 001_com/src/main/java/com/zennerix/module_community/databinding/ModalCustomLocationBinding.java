/*
 * Binds modal_custom_location, whose RelativeLayout root contains a ConstraintLayout, a
 * MyImageView, an EditText, two TextViews and a plain View. inflate builds the tree and hands the
 * root to bind, which finds all six children by id and builds the binding only if none is missing.
 * Callers then read the EditText through modalName and the other views through their fields
 * without further lookups.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

import views.MyImageView;

public final class ModalCustomLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MyImageView icCancel;

  /**
   * Typed as a plain View, so any view class at that id passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final EditText modalName;

  @NonNull
  public final TextView modalTitle;

  private ModalCustomLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnFinish, @NonNull ConstraintLayout contentLayout,
      @NonNull MyImageView icCancel, @NonNull View line, @NonNull EditText modalName,
      @NonNull TextView modalTitle) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.contentLayout = contentLayout;
    this.icCancel = icCancel;
    this.line = line;
    this.modalName = modalName;
    this.modalTitle = modalTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalCustomLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalCustomLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are applied to the root without attaching it, so bind still
    // receives the RelativeLayout root.
    View root = inflater.inflate(R.layout.modal_custom_location, parent, false);
    // With true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalCustomLocationBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Order is btn_finish, content_layout, ic_cancel, line, modal_name, modal_title. Only the
    // first absent view is reported, so a layout lacking both modal_name and modal_title yields an
    // error naming modalName.
    missingId: {
      id = R.id.btn_finish;
      TextView btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        missingId = "btnFinish";
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        missingId = "contentLayout";
        break missingId;
      }

      id = R.id.ic_cancel;
      MyImageView icCancel = rootView.findViewById(id);
      if (icCancel == null) {
        missingId = "icCancel";
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        missingId = "line";
        break missingId;
      }

      id = R.id.modal_name;
      // Must resolve to an EditText or a subclass. A different view class at this id fails with
      // ClassCastException at the assignment rather than at the null check.
      EditText modalName = rootView.findViewById(id);
      if (modalName == null) {
        missingId = "modalName";
        break missingId;
      }

      id = R.id.modal_title;
      TextView modalTitle = rootView.findViewById(id);
      if (modalTitle == null) {
        missingId = "modalTitle";
        break missingId;
      }

      return new ModalCustomLocationBinding((RelativeLayout) rootView, btnFinish, contentLayout,
          icCancel, line, modalName, modalTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
