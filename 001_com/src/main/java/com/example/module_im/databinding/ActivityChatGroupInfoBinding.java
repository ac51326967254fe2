/*
 * Holds typed references to the views of the activity_chat_group_info layout, each looked up once
 * by id and kept in a final field. inflate inflates the layout without attaching it, adds it to
 * the parent if asked, and passes the root to bind. bind resolves sixteen views in a fixed order
 * and then either builds the binding or throws. Every field is non-null once an instance exists,
 * because the constructor is private and bind is its only caller.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennerix.framework.views.SwitchButton;
import com.example.module_im.R;

import views.TitleBar;

public final class ActivityChatGroupInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clComplaint;

  @NonNull
  public final ConstraintLayout clInviteMembers;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final View lineExit;

  @NonNull
  public final View lineMembers;

  @NonNull
  public final View lineMsgBottom;

  @NonNull
  public final View lineMsgTop;

  /**
   * The layout has a RecyclerView under rv_group_users, and ActivityGroupMembersBinding looks up
   * the same id.
   */
  @NonNull
  public final RecyclerView rvGroupUsers;

  @NonNull
  public final SwitchButton switchMsgDisturbed;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvExitDelete;

  @NonNull
  public final TextView tvGroupNotice;

  @NonNull
  public final TextView tvGroupNoticeContent;

  @NonNull
  public final TextView tvLookMembers;

  @NonNull
  public final TextView tvMsgDisturbed;

  /**
   * Called only from bind, after every lookup has found its view; each argument is stored as
   * passed.
   */
  private ActivityChatGroupInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clComplaint, @NonNull ConstraintLayout clInviteMembers,
      @NonNull ConstraintLayout clNotice, @NonNull View lineExit, @NonNull View lineMembers,
      @NonNull View lineMsgBottom, @NonNull View lineMsgTop, @NonNull RecyclerView rvGroupUsers,
      @NonNull SwitchButton switchMsgDisturbed, @NonNull TitleBar titleBar,
      @NonNull TextView tvComplaint, @NonNull TextView tvExitDelete, @NonNull TextView tvGroupNotice,
      @NonNull TextView tvGroupNoticeContent, @NonNull TextView tvLookMembers,
      @NonNull TextView tvMsgDisturbed) {
    this.rootView = rootView;
    this.clComplaint = clComplaint;
    this.clInviteMembers = clInviteMembers;
    this.clNotice = clNotice;
    this.lineExit = lineExit;
    this.lineMembers = lineMembers;
    this.lineMsgBottom = lineMsgBottom;
    this.lineMsgTop = lineMsgTop;
    this.rvGroupUsers = rvGroupUsers;
    this.switchMsgDisturbed = switchMsgDisturbed;
    this.titleBar = titleBar;
    this.tvComplaint = tvComplaint;
    this.tvExitDelete = tvExitDelete;
    this.tvGroupNotice = tvGroupNotice;
    this.tvGroupNoticeContent = tvGroupNoticeContent;
    this.tvLookMembers = tvLookMembers;
    this.tvMsgDisturbed = tvMsgDisturbed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the root's XML layout params against a
    // container, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view in the next step, so the parent is used
    // only for layout params here. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_chat_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatGroupInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingView;
    // Each step stores the field name before its lookup, so a break leaves missingView naming the
    // first view not found; the views after it are never searched.
    missingId: {
      missingView = "clComplaint";
      // findViewById searches rootView and all of its descendants, so a view of the same id
      // anywhere in the tree satisfies the lookup.
      ConstraintLayout clComplaint = rootView.findViewById(R.id.cl_complaint);
      if (clComplaint == null) {
        break missingId;
      }

      missingView = "clInviteMembers";
      ConstraintLayout clInviteMembers = rootView.findViewById(R.id.cl_invite_members);
      if (clInviteMembers == null) {
        break missingId;
      }

      missingView = "clNotice";
      ConstraintLayout clNotice = rootView.findViewById(R.id.cl_notice);
      if (clNotice == null) {
        break missingId;
      }

      missingView = "lineExit";
      View lineExit = rootView.findViewById(R.id.line_exit);
      if (lineExit == null) {
        break missingId;
      }

      missingView = "lineMembers";
      View lineMembers = rootView.findViewById(R.id.line_members);
      if (lineMembers == null) {
        break missingId;
      }

      missingView = "lineMsgBottom";
      View lineMsgBottom = rootView.findViewById(R.id.line_msg_bottom);
      if (lineMsgBottom == null) {
        break missingId;
      }

      missingView = "lineMsgTop";
      View lineMsgTop = rootView.findViewById(R.id.line_msg_top);
      if (lineMsgTop == null) {
        break missingId;
      }

      missingView = "rvGroupUsers";
      RecyclerView rvGroupUsers = rootView.findViewById(R.id.rv_group_users);
      if (rvGroupUsers == null) {
        break missingId;
      }

      missingView = "switchMsgDisturbed";
      // The assignment casts whatever view has this id to SwitchButton, so a view of another class
      // fails with ClassCastException rather than the missing-view error.
      SwitchButton switchMsgDisturbed = rootView.findViewById(R.id.switch_msg_disturbed);
      if (switchMsgDisturbed == null) {
        break missingId;
      }

      missingView = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingView = "tvComplaint";
      TextView tvComplaint = rootView.findViewById(R.id.tv_complaint);
      if (tvComplaint == null) {
        break missingId;
      }

      missingView = "tvExitDelete";
      TextView tvExitDelete = rootView.findViewById(R.id.tv_exit_delete);
      if (tvExitDelete == null) {
        break missingId;
      }

      missingView = "tvGroupNotice";
      TextView tvGroupNotice = rootView.findViewById(R.id.tv_group_notice);
      if (tvGroupNotice == null) {
        break missingId;
      }

      missingView = "tvGroupNoticeContent";
      TextView tvGroupNoticeContent = rootView.findViewById(R.id.tv_group_notice_content);
      if (tvGroupNoticeContent == null) {
        break missingId;
      }

      missingView = "tvLookMembers";
      TextView tvLookMembers = rootView.findViewById(R.id.tv_look_members);
      if (tvLookMembers == null) {
        break missingId;
      }

      missingView = "tvMsgDisturbed";
      TextView tvMsgDisturbed = rootView.findViewById(R.id.tv_msg_disturbed);
      if (tvMsgDisturbed == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups have returned views.
      return new ActivityChatGroupInfoBinding((ConstraintLayout) rootView, clComplaint,
          clInviteMembers, clNotice, lineExit, lineMembers, lineMsgBottom, lineMsgTop, rvGroupUsers,
          switchMsgDisturbed, titleBar, tvComplaint, tvExitDelete, tvGroupNotice,
          tvGroupNoticeContent, tvLookMembers, tvMsgDisturbed);
    }
    // For example, a layout without R.id.cl_notice passes the first two lookups, breaks at the
    // third and throws "Missing required view with ID: clNotice". The message carries the field
    // name, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
