/*
 * Binds the R.layout.item_comment_manage tree, a LinearLayout root holding an ImageButton and an
 * EditText, to typed fields. Callers get an instance from inflate or bind, then wire the button
 * and read or set the input through the public fields; the binding itself attaches no listeners.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

public final class ItemCommentManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCommentManageDel;

  @NonNull
  public final EditText etCommentManageInput;

  private ItemCommentManageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCommentManageDel, @NonNull EditText etCommentManageInput) {
    this.rootView = rootView;
    this.btnCommentManageDel = btnCommentManageDel;
    this.etCommentManageInput = etCommentManageInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the caller to add the root to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_manage, parent, false);
    // Passing true to inflate would return the parent rather than the new root, so attaching is
    // done here and bind always receives the layout's root; a null parent with true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentManageBinding bind(@NonNull View rootView) {
    String missingView;
    // Lookups run in field order and the first one missing ends the block with missingView naming
    // it, so if both views are absent only btnCommentManageDel is reported.
    missingId: {
      missingView = "btnCommentManageDel";
      ImageButton btnCommentManageDel = rootView.findViewById(R.id.btn_comment_manage_del);
      if (btnCommentManageDel == null) {
        break missingId;
      }

      missingView = "etCommentManageInput";
      EditText etCommentManageInput = rootView.findViewById(R.id.et_comment_manage_input);
      if (etCommentManageInput == null) {
        break missingId;
      }

      return new ItemCommentManageBinding((LinearLayout) rootView, btnCommentManageDel,
          etCommentManageInput);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
