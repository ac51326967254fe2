/*
 * Gives typed, non-null handles to the seven child views of the dialog_im_post_send layout, whose
 * root is a CardView. Both inflate overloads build the view tree from that layout and pass it to
 * bind, which can also wrap a tree inflated elsewhere. bind resolves each child by resource ID in
 * field order and either returns a fully populated binding or throws, so code holding an instance
 * never sees a missing view.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;

import views.MyImageView;

public final class DialogImPostSendBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHeader;

  /**
   * bind assigns the view found under iv_post_select_thumb to this project type, so any other view
   * class under that ID makes the assignment throw ClassCastException.
   */
  @NonNull
  public final MyImageView ivPostSelectThumb;

  @NonNull
  public final LinearLayout llySendTarget;

  @NonNull
  public final TextView tvImPostCancle;

  @NonNull
  public final TextView tvImPostSure;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostSelectTitle;

  private DialogImPostSendBinding(@NonNull CardView rootView, @NonNull ImageView ivHeader,
      @NonNull MyImageView ivPostSelectThumb, @NonNull LinearLayout llySendTarget,
      @NonNull TextView tvImPostCancle, @NonNull TextView tvImPostSure, @NonNull TextView tvName,
      @NonNull TextView tvPostSelectTitle) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivPostSelectThumb = ivPostSelectThumb;
    this.llySendTarget = llySendTarget;
    this.tvImPostCancle = tvImPostCancle;
    this.tvImPostSure = tvImPostSure;
    this.tvName = tvName;
    this.tvPostSelectTitle = tvPostSelectTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImPostSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImPostSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned root is the layout's own CardView rather than
    // the parent; parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_im_post_send, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImPostSendBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    // Each step stores the field name before its lookup, so after a break missingId names the view
    // that was not found; the block ends in a return, so the throw below is reached only through a
    // break.
    missingId: {
      missingId = "ivHeader";
      ImageView ivHeader = rootView.findViewById(R.id.iv_header);
      if (ivHeader == null) {
        break missingId;
      }

      missingId = "ivPostSelectThumb";
      MyImageView ivPostSelectThumb = rootView.findViewById(R.id.iv_post_select_thumb);
      if (ivPostSelectThumb == null) {
        break missingId;
      }

      missingId = "llySendTarget";
      LinearLayout llySendTarget = rootView.findViewById(R.id.lly_send_target);
      if (llySendTarget == null) {
        break missingId;
      }

      missingId = "tvImPostCancle";
      TextView tvImPostCancle = rootView.findViewById(R.id.tv_im_post_cancle);
      if (tvImPostCancle == null) {
        break missingId;
      }

      missingId = "tvImPostSure";
      TextView tvImPostSure = rootView.findViewById(R.id.tv_im_post_sure);
      if (tvImPostSure == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvPostSelectTitle";
      TextView tvPostSelectTitle = rootView.findViewById(R.id.tv_post_select_title);
      if (tvPostSelectTitle == null) {
        break missingId;
      }

      return new DialogImPostSendBinding((CardView) rootView, ivHeader, ivPostSelectThumb,
          llySendTarget, tvImPostCancle, tvImPostSure, tvName, tvPostSelectTitle);
    }
    // The message uses the field name, not the XML ID: a missing tv_name gives "Missing required
    // view with ID: tvName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
