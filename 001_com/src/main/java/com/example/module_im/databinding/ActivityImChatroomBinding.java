/*
 * Holds typed references to the views of the activity_im_chatroom layout so callers avoid repeated
 * lookups. The inflate overloads expand the layout and pass its root to bind. bind looks up
 * twenty-one child views by ID in a fixed order and builds the holder only when every one is
 * found. Every reference is final, so a holder stays tied to the hierarchy it was bound to, and
 * getRoot exposes the LinearLayout at the top.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;

public final class ActivityImChatroomBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot. bind casts the view it is given to
   * LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is non-null once construction succeeds, because bind throws before
   * calling the constructor if any lookup returns null.
   */
  @NonNull
  public final SwitchCompat beginGrabSwitch;

  @NonNull
  public final LinearLayout collapseLayout;

  @NonNull
  public final TextView collapseTv;

  @NonNull
  public final FrameLayout conversationLayout;

  @NonNull
  public final FrameLayout expandLayout;

  @NonNull
  public final TextView grabDescTv;

  @NonNull
  public final FrameLayout grabLayout;

  @NonNull
  public final LinearLayout grabSubLayout;

  @NonNull
  public final TextView inviteTv;

  /**
   * Typed as FrameLayout, not an image view, despite its name; bind finds it under R.id.iv_back.
   */
  @NonNull
  public final FrameLayout ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView lockIconIv;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final LinearLayout openLayout;

  @NonNull
  public final TextView redContentTv;

  @NonNull
  public final TextView redDayTv;

  @NonNull
  public final TextView redTimeTv;

  @NonNull
  public final TextView redTitleTv;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout unLockLayout;

  /**
   * Private so that instances come only from bind, which checks every argument for null first.
   * Arguments follow the same order in which bind looks the views up.
   */
  private ActivityImChatroomBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat beginGrabSwitch, @NonNull LinearLayout collapseLayout,
      @NonNull TextView collapseTv, @NonNull FrameLayout conversationLayout,
      @NonNull FrameLayout expandLayout, @NonNull TextView grabDescTv,
      @NonNull FrameLayout grabLayout, @NonNull LinearLayout grabSubLayout,
      @NonNull TextView inviteTv, @NonNull FrameLayout ivBack, @NonNull ImageView ivMore,
      @NonNull ImageView lockIconIv, @NonNull LinearLayout lockLayout,
      @NonNull LinearLayout openLayout, @NonNull TextView redContentTv, @NonNull TextView redDayTv,
      @NonNull TextView redTimeTv, @NonNull TextView redTitleTv, @NonNull LinearLayout toolBar,
      @NonNull TextView tvTitle, @NonNull RelativeLayout unLockLayout) {
    this.rootView = rootView;
    this.beginGrabSwitch = beginGrabSwitch;
    this.collapseLayout = collapseLayout;
    this.collapseTv = collapseTv;
    this.conversationLayout = conversationLayout;
    this.expandLayout = expandLayout;
    this.grabDescTv = grabDescTv;
    this.grabLayout = grabLayout;
    this.grabSubLayout = grabSubLayout;
    this.inviteTv = inviteTv;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.lockIconIv = lockIconIv;
    this.lockLayout = lockLayout;
    this.openLayout = openLayout;
    this.redContentTv = redContentTv;
    this.redDayTv = redDayTv;
    this.redTimeTv = redTimeTv;
    this.redTitleTv = redTitleTv;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.unLockLayout = unLockLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root gets no LayoutParams from a
    // parent and is not attached, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater returns the layout's own root rather than the
    // parent. The parent, when given, still supplies LayoutParams for the root, and attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.activity_im_chatroom, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to an already-inflated hierarchy. rootView must itself be a LinearLayout, or the cast at
   * the end throws ClassCastException.
   */
  @NonNull
  public static ActivityImChatroomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id and missingName are updated before each lookup, so when a lookup fails, missingName still
    // names the view that was missing.
    String missingName;
    // The labelled block acts as a single failure exit: any null lookup breaks out to the throw
    // below and skips construction. Lookups stop at the first missing view, so only that one is
    // reported.
    missingId: {
      id = R.id.beginGrabSwitch;
      missingName = "beginGrabSwitch";
      SwitchCompat beginGrabSwitch = rootView.findViewById(id);
      if (beginGrabSwitch == null) {
        break missingId;
      }

      id = R.id.collapseLayout;
      missingName = "collapseLayout";
      LinearLayout collapseLayout = rootView.findViewById(id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.collapseTv;
      missingName = "collapseTv";
      TextView collapseTv = rootView.findViewById(id);
      if (collapseTv == null) {
        break missingId;
      }

      id = R.id.conversationLayout;
      missingName = "conversationLayout";
      FrameLayout conversationLayout = rootView.findViewById(id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.expandLayout;
      missingName = "expandLayout";
      FrameLayout expandLayout = rootView.findViewById(id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.grabDescTv;
      missingName = "grabDescTv";
      TextView grabDescTv = rootView.findViewById(id);
      if (grabDescTv == null) {
        break missingId;
      }

      id = R.id.grabLayout;
      missingName = "grabLayout";
      FrameLayout grabLayout = rootView.findViewById(id);
      if (grabLayout == null) {
        break missingId;
      }

      id = R.id.grabSubLayout;
      missingName = "grabSubLayout";
      LinearLayout grabSubLayout = rootView.findViewById(id);
      if (grabSubLayout == null) {
        break missingId;
      }

      id = R.id.inviteTv;
      missingName = "inviteTv";
      TextView inviteTv = rootView.findViewById(id);
      if (inviteTv == null) {
        break missingId;
      }

      // missingName is the camelCase field name, not the resource name: if R.id.iv_back is absent,
      // the message ends in ivBack.
      id = R.id.iv_back;
      missingName = "ivBack";
      FrameLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      missingName = "ivMore";
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.lockIconIv;
      missingName = "lockIconIv";
      ImageView lockIconIv = rootView.findViewById(id);
      if (lockIconIv == null) {
        break missingId;
      }

      id = R.id.lockLayout;
      missingName = "lockLayout";
      LinearLayout lockLayout = rootView.findViewById(id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.openLayout;
      missingName = "openLayout";
      LinearLayout openLayout = rootView.findViewById(id);
      if (openLayout == null) {
        break missingId;
      }

      id = R.id.redContentTv;
      missingName = "redContentTv";
      TextView redContentTv = rootView.findViewById(id);
      if (redContentTv == null) {
        break missingId;
      }

      id = R.id.redDayTv;
      missingName = "redDayTv";
      TextView redDayTv = rootView.findViewById(id);
      if (redDayTv == null) {
        break missingId;
      }

      id = R.id.redTimeTv;
      missingName = "redTimeTv";
      TextView redTimeTv = rootView.findViewById(id);
      if (redTimeTv == null) {
        break missingId;
      }

      id = R.id.redTitleTv;
      missingName = "redTitleTv";
      TextView redTitleTv = rootView.findViewById(id);
      if (redTitleTv == null) {
        break missingId;
      }

      id = R.id.toolBar;
      missingName = "toolBar";
      LinearLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unLockLayout;
      missingName = "unLockLayout";
      RelativeLayout unLockLayout = rootView.findViewById(id);
      if (unLockLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null.
      return new ActivityImChatroomBinding((LinearLayout) rootView, beginGrabSwitch,
          collapseLayout, collapseTv, conversationLayout, expandLayout, grabDescTv, grabLayout,
          grabSubLayout, inviteTv, ivBack, ivMore, lockIconIv, lockLayout, openLayout, redContentTv,
          redDayTv, redTimeTv, redTitleTv, toolBar, tvTitle, unLockLayout);
    }
    // Example: a layout lacking R.id.collapseTv gives "Missing required view with ID: collapseTv",
    // after beginGrabSwitch and collapseLayout were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
