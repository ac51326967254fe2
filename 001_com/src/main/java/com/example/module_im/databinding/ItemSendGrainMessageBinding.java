/*
 * Binds the item_send_grain_message layout, whose root and inner fly_message container are both
 * ConstraintLayouts, along with an image and title and content texts. Callers inflate through one
 * of the inflate methods or pass an existing root to bind. Either way bind resolves the four
 * children by id, in the order they are declared, before the private constructor stores them.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;

public final class ItemSendGrainMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The id fly_message is bound here as a ConstraintLayout. The view under that id in
   * item_send_grain_message must be one, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flyMessage;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemSendGrainMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flyMessage, @NonNull ImageView ivImg,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flyMessage = flyMessage;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendGrainMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendGrainMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Requesting attachment from the inflater itself would make it return the parent instead of
    // the new root. That is why false is passed here and addView is done separately.
    View root = inflater.inflate(R.layout.item_send_grain_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendGrainMessageBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, so a missing one can be reported.
    String missingId;
    // A break from any step jumps past the return to the throw. For example, a missing tv_content
    // skips the tv_title lookup and reports "tvContent".
    missingId: {
      missingId = "flyMessage";
      ConstraintLayout flyMessage = rootView.findViewById(R.id.fly_message);
      if (flyMessage == null) {
        break missingId;
      }

      missingId = "ivImg";
      ImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Root and flyMessage are distinct ConstraintLayout instances; the root cast needs the
      // layout's top view to be a ConstraintLayout.
      return new ItemSendGrainMessageBinding((ConstraintLayout) rootView, flyMessage, ivImg,
          tvContent, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
