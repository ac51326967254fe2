/*
 * Builds a typed holder for the activity_invitation_edit layout: it inflates that layout or
 * accepts an existing view tree, looks up each required child by its resource id, and keeps the
 * results in final public fields so callers skip repeated lookups. Control runs from either
 * inflate overload into bind, and bind into the private constructor. bind is the only place
 * instances are made, and it checks every lookup before construction. A missing view stops the
 * process with a NullPointerException naming the first absent field, so no instance ever has a
 * null field.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennerix.framework.views.TitleView;
import com.zennerix.module_community.R;

import views.MyImageView;

public final class ActivityInvitationEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout, so the layout's top element
   * must be a RelativeLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPublish;

  @NonNull
  public final ConstraintLayout clTopic;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final MyImageView ivDelete;

  @NonNull
  public final View ivLine;

  @NonNull
  public final View listLine;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final RelativeLayout llSubTopic;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final RecyclerView picList;

  @NonNull
  public final RelativeLayout plateLayout;

  @NonNull
  public final View plateLine;

  @NonNull
  public final RecyclerView plateList;

  /**
   * Looked up by R.id.rl_root independently of rootView; findViewById also matches the view it is
   * called on, so this may be the same object as rootView if the root carries that id.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvSubTopics;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final View titleLine;

  @NonNull
  public final RelativeLayout topicLayout;

  @NonNull
  public final View topicLine;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationTip;

  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final TextView tvPlateTip;

  @NonNull
  public final TextView tvSubTopicsRemind;

  @NonNull
  public final TextView tvSubTopicsRemind2;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvTopicClose;

  @NonNull
  public final TextView tvTopicTip;

  private ActivityInvitationEditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnPublish, @NonNull ConstraintLayout clTopic,
      @NonNull EditText editContent, @NonNull EditText editTitle, @NonNull MyImageView ivDelete,
      @NonNull View ivLine, @NonNull View listLine, @NonNull LinearLayout llLocation,
      @NonNull RelativeLayout llSubTopic, @NonNull RelativeLayout locationLayout,
      @NonNull RecyclerView picList, @NonNull RelativeLayout plateLayout, @NonNull View plateLine,
      @NonNull RecyclerView plateList, @NonNull RelativeLayout rlRoot,
      @NonNull RecyclerView rvSubTopics, @NonNull TitleView titleBar, @NonNull View titleLine,
      @NonNull RelativeLayout topicLayout, @NonNull View topicLine, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationTip, @NonNull TextView tvPlate, @NonNull TextView tvPlateTip,
      @NonNull TextView tvSubTopicsRemind, @NonNull TextView tvSubTopicsRemind2,
      @NonNull TextView tvTip, @NonNull TextView tvTopic, @NonNull TextView tvTopicClose,
      @NonNull TextView tvTopicTip) {
    // Parameters are matched by position, and many share a type, such as the ten TextViews and
    // five plain Views, so swapping two arguments in bind's call would still compile but bind the
    // wrong views.
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.clTopic = clTopic;
    this.editContent = editContent;
    this.editTitle = editTitle;
    this.ivDelete = ivDelete;
    this.ivLine = ivLine;
    this.listLine = listLine;
    this.llLocation = llLocation;
    this.llSubTopic = llSubTopic;
    this.locationLayout = locationLayout;
    this.picList = picList;
    this.plateLayout = plateLayout;
    this.plateLine = plateLine;
    this.plateList = plateList;
    this.rlRoot = rlRoot;
    this.rvSubTopics = rvSubTopics;
    this.titleBar = titleBar;
    this.titleLine = titleLine;
    this.topicLayout = topicLayout;
    this.topicLine = topicLine;
    this.tvLocation = tvLocation;
    this.tvLocationTip = tvLocationTip;
    this.tvPlate = tvPlate;
    this.tvPlateTip = tvPlateTip;
    this.tvSubTopicsRemind = tvSubTopicsRemind;
    this.tvSubTopicsRemind2 = tvSubTopicsRemind2;
    this.tvTip = tvTip;
    this.tvTopic = tvTopic;
    this.tvTopicClose = tvTopicClose;
    this.tvTopicTip = tvTopicTip;
  }

  /**
   * Returns the RelativeLayout type rather than View, so callers can use RelativeLayout-specific
   * API on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater has no container to
   * build LayoutParams from, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityInvitationEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced directly to add
   * the inflated root.
   */
  @NonNull
  public static ActivityInvitationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the parent is used only to generate LayoutParams for the root;
    // attaching is done by hand below, which keeps root pointing at the inflated layout rather
    // than at the parent.
    View root = inflater.inflate(R.layout.activity_invitation_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same validation as callers who bind an existing tree, so an inflated layout lacking
    // any required id fails here too.
    return bind(root);
  }

  /**
   * Accepts any view tree that already contains these ids, for example one inflated elsewhere; it
   * does not inflate anything itself.
   */
  @NonNull
  public static ActivityInvitationEditBinding bind(@NonNull View rootView) {
    // Name of the first required view that was not found
    String missingId;
    // Each step writes the field name into missingId before the lookup, so a break leaves it
    // naming exactly the view that failed, and later lookups are skipped. Example: if tv_plate is
    // absent, the earlier twenty-two checks pass, missingId becomes "tvPlate", the break jumps
    // past the return, and the exception reads "Missing required view with ID: tvPlate".
    missingId: {
      missingId = "btnPublish";
      TextView btnPublish = rootView.findViewById(R.id.btn_publish);
      if (btnPublish == null) {
        break missingId;
      }

      missingId = "clTopic";
      ConstraintLayout clTopic = rootView.findViewById(R.id.cl_topic);
      if (clTopic == null) {
        break missingId;
      }

      missingId = "editContent";
      EditText editContent = rootView.findViewById(R.id.edit_content);
      if (editContent == null) {
        break missingId;
      }

      missingId = "editTitle";
      EditText editTitle = rootView.findViewById(R.id.edit_title);
      if (editTitle == null) {
        break missingId;
      }

      missingId = "ivDelete";
      MyImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      missingId = "ivLine";
      View ivLine = rootView.findViewById(R.id.iv_line);
      if (ivLine == null) {
        break missingId;
      }

      missingId = "listLine";
      View listLine = rootView.findViewById(R.id.list_line);
      if (listLine == null) {
        break missingId;
      }

      missingId = "llLocation";
      LinearLayout llLocation = rootView.findViewById(R.id.ll_location);
      if (llLocation == null) {
        break missingId;
      }

      missingId = "llSubTopic";
      RelativeLayout llSubTopic = rootView.findViewById(R.id.ll_sub_topic);
      if (llSubTopic == null) {
        break missingId;
      }

      missingId = "locationLayout";
      RelativeLayout locationLayout = rootView.findViewById(R.id.location_layout);
      if (locationLayout == null) {
        break missingId;
      }

      missingId = "picList";
      RecyclerView picList = rootView.findViewById(R.id.pic_list);
      if (picList == null) {
        break missingId;
      }

      missingId = "plateLayout";
      RelativeLayout plateLayout = rootView.findViewById(R.id.plate_layout);
      if (plateLayout == null) {
        break missingId;
      }

      missingId = "plateLine";
      View plateLine = rootView.findViewById(R.id.plate_line);
      if (plateLine == null) {
        break missingId;
      }

      missingId = "plateList";
      RecyclerView plateList = rootView.findViewById(R.id.plate_list);
      if (plateList == null) {
        break missingId;
      }

      missingId = "rlRoot";
      RelativeLayout rlRoot = rootView.findViewById(R.id.rl_root);
      if (rlRoot == null) {
        break missingId;
      }

      missingId = "rvSubTopics";
      RecyclerView rvSubTopics = rootView.findViewById(R.id.rv_sub_topics);
      if (rvSubTopics == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleView titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "titleLine";
      View titleLine = rootView.findViewById(R.id.title_line);
      if (titleLine == null) {
        break missingId;
      }

      missingId = "topicLayout";
      RelativeLayout topicLayout = rootView.findViewById(R.id.topic_layout);
      if (topicLayout == null) {
        break missingId;
      }

      missingId = "topicLine";
      View topicLine = rootView.findViewById(R.id.topic_line);
      if (topicLine == null) {
        break missingId;
      }

      missingId = "tvLocation";
      TextView tvLocation = rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
        break missingId;
      }

      missingId = "tvLocationTip";
      TextView tvLocationTip = rootView.findViewById(R.id.tv_location_tip);
      if (tvLocationTip == null) {
        break missingId;
      }

      missingId = "tvPlate";
      TextView tvPlate = rootView.findViewById(R.id.tv_plate);
      if (tvPlate == null) {
        break missingId;
      }

      missingId = "tvPlateTip";
      TextView tvPlateTip = rootView.findViewById(R.id.tv_plate_tip);
      if (tvPlateTip == null) {
        break missingId;
      }

      missingId = "tvSubTopicsRemind";
      TextView tvSubTopicsRemind = rootView.findViewById(R.id.tv_sub_topics_remind);
      if (tvSubTopicsRemind == null) {
        break missingId;
      }

      missingId = "tvSubTopicsRemind2";
      TextView tvSubTopicsRemind2 = rootView.findViewById(R.id.tv_sub_topics_remind2);
      if (tvSubTopicsRemind2 == null) {
        break missingId;
      }

      missingId = "tvTip";
      TextView tvTip = rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      missingId = "tvTopic";
      TextView tvTopic = rootView.findViewById(R.id.tv_topic);
      if (tvTopic == null) {
        break missingId;
      }

      missingId = "tvTopicClose";
      TextView tvTopicClose = rootView.findViewById(R.id.tv_topic_close);
      if (tvTopicClose == null) {
        break missingId;
      }

      missingId = "tvTopicTip";
      TextView tvTopicTip = rootView.findViewById(R.id.tv_topic_tip);
      if (tvTopicTip == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast of rootView can still fail if
      // the tree's root is not a RelativeLayout.
      return new ActivityInvitationEditBinding((RelativeLayout) rootView, btnPublish, clTopic,
          editContent, editTitle, ivDelete, ivLine, listLine, llLocation, llSubTopic,
          locationLayout, picList, plateLayout, plateLine, plateList, rlRoot, rvSubTopics, titleBar,
          titleLine, topicLayout, topicLine, tvLocation, tvLocationTip, tvPlate, tvPlateTip,
          tvSubTopicsRemind, tvSubTopicsRemind2, tvTip, tvTopic, tvTopicClose, tvTopicTip);
    }
    // Reached only through a break; the message carries the camel-case field name, not the
    // snake-case resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
