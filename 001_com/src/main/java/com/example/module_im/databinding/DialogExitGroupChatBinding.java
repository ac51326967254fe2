/*
 * Holds typed references to five views of the dialog_exit_group_chat layout, rooted in a
 * ConstraintLayout: two plain View lines and three TextViews. inflate expands the layout and
 * passes the root to bind. bind finds each view by ID in order and builds the holder only if none
 * is missing; otherwise it throws NullPointerException naming the first absent view.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;

public final class DialogExitGroupChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view type under R.id.line_bottom satisfies the lookup and no
   * cast can fail for this field.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTop;

  private DialogExitGroupChatBinding(@NonNull ConstraintLayout rootView, @NonNull View lineBottom,
      @NonNull View lineTop, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attach is always false here. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_exit_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitGroupChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    String missingName;
    // Order is line_bottom, line_top, tv_cancel, tv_ok, tv_top. For example, a missing R.id.tv_ok
    // gives "Missing required view with ID: tvOk" after three successful lookups.
    missingId: {
      id = R.id.line_bottom;
      missingName = "lineBottom";
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      missingName = "lineTop";
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      missingName = "tvCancel";
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      missingName = "tvOk";
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_top;
      missingName = "tvTop";
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new DialogExitGroupChatBinding((ConstraintLayout) rootView, lineBottom, lineTop,
          tvCancel, tvOk, tvTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
