/*
 * Binds the layout_chatroom_share layout, whose root is a FrameLayout. inflate builds the tree and
 * delegates to bind, which looks up two ImageViews, two TextViews and a nested FrameLayout by ID
 * and keeps them with the root in final fields. Lookups run in field order and stop at the first
 * absent one with a NullPointerException naming it.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;

public final class LayoutChatroomShareBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as FrameLayout to match the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chatIconIv;

  @NonNull
  public final ImageView chatRoomCodeIv;

  @NonNull
  public final TextView chatRoomTitleTv;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final TextView onLineNumTv;

  private LayoutChatroomShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView chatIconIv,
      @NonNull ImageView chatRoomCodeIv, @NonNull TextView chatRoomTitleTv,
      @NonNull FrameLayout closeLayout, @NonNull TextView onLineNumTv) {
    this.rootView = rootView;
    this.chatIconIv = chatIconIv;
    this.chatRoomCodeIv = chatRoomCodeIv;
    this.chatRoomTitleTv = chatRoomTitleTv;
    this.closeLayout = closeLayout;
    this.onLineNumTv = onLineNumTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatroomShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, so the root gets no
    // layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatroomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chatroom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatroomShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "chatIconIv";
      ImageView chatIconIv = rootView.findViewById(R.id.chatIconIv);
      if (chatIconIv == null) {
        break missingId;
      }

      missingId = "chatRoomCodeIv";
      ImageView chatRoomCodeIv = rootView.findViewById(R.id.chatRoomCodeIv);
      if (chatRoomCodeIv == null) {
        break missingId;
      }

      missingId = "chatRoomTitleTv";
      TextView chatRoomTitleTv = rootView.findViewById(R.id.chatRoomTitleTv);
      if (chatRoomTitleTv == null) {
        break missingId;
      }

      missingId = "closeLayout";
      // findViewById returns whatever view carries this ID and the assignment casts it, so the
      // view with closeLayout must be a FrameLayout or a ClassCastException is thrown here.
      FrameLayout closeLayout = rootView.findViewById(R.id.closeLayout);
      if (closeLayout == null) {
        break missingId;
      }

      missingId = "onLineNumTv";
      TextView onLineNumTv = rootView.findViewById(R.id.onLineNumTv);
      if (onLineNumTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; if the root is not a FrameLayout the cast
      // throws ClassCastException.
      return new LayoutChatroomShareBinding((FrameLayout) rootView, chatIconIv, chatRoomCodeIv,
          chatRoomTitleTv, closeLayout, onLineNumTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
