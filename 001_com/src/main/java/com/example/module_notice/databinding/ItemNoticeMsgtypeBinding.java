/*
 * Wraps the view tree of layout item_notice_msgtype, giving typed access to its divider view, its
 * image views, an inner RelativeLayout and its title, description, time and count text views.
 * inflate builds the tree from the layout resource and passes it to bind, and bind can also be
 * called on an existing tree. bind looks up all nine child views in a fixed order and returns a
 * binding only when each is present, throwing on the first one missing.
 */
package com.example.module_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_notice.R;

import views.MyImageView;

public final class ItemNoticeMsgtypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under foot_line and callers get no
   * widget-specific methods on it.
   */
  @NonNull
  public final View footLine;

  @NonNull
  public final MyImageView ivIcon;

  @NonNull
  public final ImageView ivMsgOffice;

  @NonNull
  public final ImageView ivVipLogo;

  @NonNull
  public final RelativeLayout rlSysNotice;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnreadNum;

  private ItemNoticeMsgtypeBinding(@NonNull RelativeLayout rootView, @NonNull View footLine,
      @NonNull MyImageView ivIcon, @NonNull ImageView ivMsgOffice, @NonNull ImageView ivVipLogo,
      @NonNull RelativeLayout rlSysNotice, @NonNull TextView tvDescription,
      @NonNull TextView tvLastTime, @NonNull TextView tvTitle, @NonNull TextView tvUnreadNum) {
    this.rootView = rootView;
    this.footLine = footLine;
    this.ivIcon = ivIcon;
    this.ivMsgOffice = ivMsgOffice;
    this.ivVipLogo = ivVipLogo;
    this.rlSysNotice = rlSysNotice;
    this.tvDescription = tvDescription;
    this.tvLastTime = tvLastTime;
    this.tvTitle = tvTitle;
    this.tvUnreadNum = tvUnreadNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeMsgtypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeMsgtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root, while the parent
    // still lets LayoutInflater derive the root's layout params.
    View root = inflater.inflate(R.layout.item_notice_msgtype, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeMsgtypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingName;
    // Each failed lookup breaks out of this block to the throw below, with missingName naming that
    // field.
    missingId: {
      missingName = "footLine";
      View footLine = rootView.findViewById(R.id.foot_line);
      if (footLine == null) {
        break missingId;
      }

      missingName = "ivIcon";
      MyImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingName = "ivMsgOffice";
      ImageView ivMsgOffice = rootView.findViewById(R.id.iv_msg_office);
      if (ivMsgOffice == null) {
        break missingId;
      }

      missingName = "ivVipLogo";
      ImageView ivVipLogo = rootView.findViewById(R.id.iv_vip_logo);
      if (ivVipLogo == null) {
        break missingId;
      }

      missingName = "rlSysNotice";
      RelativeLayout rlSysNotice = rootView.findViewById(R.id.rl_sys_notice);
      if (rlSysNotice == null) {
        break missingId;
      }

      missingName = "tvDescription";
      TextView tvDescription = rootView.findViewById(R.id.tv_description);
      if (tvDescription == null) {
        break missingId;
      }

      missingName = "tvLastTime";
      TextView tvLastTime = rootView.findViewById(R.id.tv_lastTime);
      if (tvLastTime == null) {
        break missingId;
      }

      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingName = "tvUnreadNum";
      TextView tvUnreadNum = rootView.findViewById(R.id.tv_unreadNum);
      if (tvUnreadNum == null) {
        break missingId;
      }

      return new ItemNoticeMsgtypeBinding((RelativeLayout) rootView, footLine, ivIcon, ivMsgOffice,
          ivVipLogo, rlSysNotice, tvDescription, tvLastTime, tvTitle, tvUnreadNum);
    }
    // Example: if iv_vip_logo is absent, the lookups for footLine, ivIcon and ivMsgOffice succeed,
    // missingName becomes "ivVipLogo", and that name ends the exception message; the remaining
    // views are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
