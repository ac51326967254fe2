/*
 * Binds the item_egg_group_message layout, a ConstraintLayout root, to four child views: a nested
 * ConstraintLayout, an image and two text views. Both inflate overloads inflate the layout
 * detached and delegate to bind. bind checks each ID in declaration order and either returns a
 * binding with all four set or throws naming the first absent field.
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

public final class ItemEggGroupMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by fly_message, the same ID and type ItemAddFriendsMessageBinding binds within its own
   * layout.
   */
  @NonNull
  public final ConstraintLayout flyMessage;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemEggGroupMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flyMessage, @NonNull ImageView ivImg, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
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
  public static ItemEggGroupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEggGroupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_egg_group_message, parent, false);
    if (attachToParent) {
      // The view is added to parent only after inflation, so with attachToParent true the parent
      // must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEggGroupMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    // Order matters only for the error: if both iv_img and tv_title are missing, the break at
    // iv_img comes first and the message names "ivImg".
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

      return new ItemEggGroupMessageBinding((ConstraintLayout) rootView, flyMessage, ivImg,
          tvContent, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
