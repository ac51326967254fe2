/*
 * Holds typed references to the three views of the dialog_admin_operation layout: two TextViews
 * and a RecyclerView under a LinearLayout root. inflate expands the layout and passes it to bind.
 * bind looks up each view by ID and throws NullPointerException naming the first missing one
 * instead of returning a partial holder.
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

import com.example.module_im.R;

public final class DialogAdminOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final RecyclerView operationRl;

  @NonNull
  public final TextView userNameTv;

  private DialogAdminOperationBinding(@NonNull LinearLayout rootView, @NonNull TextView closeTv,
      @NonNull RecyclerView operationRl, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.operationRl = operationRl;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdminOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdminOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the root is added
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_admin_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdminOperationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    String missingName;
    // Lookups run closeTv, operationRl, userNameTv in that order. Breaking out at any one skips
    // construction and goes straight to the throw.
    missingId: {
      id = R.id.closeTv;
      missingName = "closeTv";
      TextView closeTv = rootView.findViewById(id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.operationRl;
      missingName = "operationRl";
      RecyclerView operationRl = rootView.findViewById(id);
      if (operationRl == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      missingName = "userNameTv";
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogAdminOperationBinding((LinearLayout) rootView, closeTv, operationRl,
          userNameTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
