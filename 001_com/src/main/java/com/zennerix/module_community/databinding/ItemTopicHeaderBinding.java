/*
 * Collects typed references to the ten child views of the item_topic_header layout, whose root is
 * a LinearLayout. inflate produces the view tree and passes it to bind. bind fetches all ten views
 * by id in a fixed order and then builds the binding. If any view is missing it throws a
 * NullPointerException naming that field, so a caller never receives a binding with an unset view.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

import views.columnexpansion.ExpandColumnView;

public final class ItemTopicHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandColumnView expandView;

  @NonNull
  public final ImageView ivChatGroupBg;

  @NonNull
  public final ImageView ivTopicBg;

  @NonNull
  public final RelativeLayout rlGroupChat;

  @NonNull
  public final RelativeLayout rlTopic;

  @NonNull
  public final TextView tvEnterGroup;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvNewMsgCount;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvTopicSub;

  /**
   * Private, so only bind constructs instances, and only after every lookup has succeeded; the
   * constructor therefore does not recheck its arguments.
   */
  private ItemTopicHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandColumnView expandView, @NonNull ImageView ivChatGroupBg,
      @NonNull ImageView ivTopicBg, @NonNull RelativeLayout rlGroupChat,
      @NonNull RelativeLayout rlTopic, @NonNull TextView tvEnterGroup,
      @NonNull TextView tvGroupName, @NonNull TextView tvNewMsgCount,
      @NonNull TextView tvTopicName, @NonNull TextView tvTopicSub) {
    this.rootView = rootView;
    this.expandView = expandView;
    this.ivChatGroupBg = ivChatGroupBg;
    this.ivTopicBg = ivTopicBg;
    this.rlGroupChat = rlGroupChat;
    this.rlTopic = rlTopic;
    this.tvEnterGroup = tvEnterGroup;
    this.tvGroupName = tvGroupName;
    this.tvNewMsgCount = tvNewMsgCount;
    this.tvTopicName = tvTopicName;
    this.tvTopicSub = tvTopicSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment; the returned root has no
   * parent, so the caller must add it to a container before it can be shown.
   */
  @NonNull
  public static ItemTopicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachment happens separately below; with true here,
    // inflate would return parent, and bind would search and cast the wrong tree.
    View root = inflater.inflate(R.layout.item_topic_header, parent, false);
    // True requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; that cast happens only at construction, after all child
   * lookups.
   */
  @NonNull
  public static ItemTopicHeaderBinding bind(@NonNull View rootView) {
    // Each step records the field name of the view it looks up, so a missing view can be reported.
    int id;
    String missingId;
    // Breaking out of this label is the only path to the throw; each successful lookup falls
    // through to the next.
    missingId: {
      id = R.id.expand_view;
      missingId = "expandView";
      // The cast assumes the view under R.id.expand_view is an ExpandColumnView; a view of another
      // class with that id throws ClassCastException here instead of being reported as missing.
      ExpandColumnView expandView = (ExpandColumnView) rootView.findViewById(id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.iv_chat_group_bg;
      missingId = "ivChatGroupBg";
      ImageView ivChatGroupBg = (ImageView) rootView.findViewById(id);
      if (ivChatGroupBg == null) {
        break missingId;
      }

      id = R.id.iv_topic_bg;
      missingId = "ivTopicBg";
      ImageView ivTopicBg = (ImageView) rootView.findViewById(id);
      if (ivTopicBg == null) {
        break missingId;
      }

      id = R.id.rl_group_chat;
      missingId = "rlGroupChat";
      RelativeLayout rlGroupChat = (RelativeLayout) rootView.findViewById(id);
      if (rlGroupChat == null) {
        break missingId;
      }

      id = R.id.rl_topic;
      missingId = "rlTopic";
      RelativeLayout rlTopic = (RelativeLayout) rootView.findViewById(id);
      if (rlTopic == null) {
        break missingId;
      }

      id = R.id.tv_enter_group;
      missingId = "tvEnterGroup";
      TextView tvEnterGroup = (TextView) rootView.findViewById(id);
      if (tvEnterGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      missingId = "tvGroupName";
      TextView tvGroupName = (TextView) rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_new_msg_count;
      missingId = "tvNewMsgCount";
      TextView tvNewMsgCount = (TextView) rootView.findViewById(id);
      if (tvNewMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      missingId = "tvTopicName";
      TextView tvTopicName = (TextView) rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      id = R.id.tv_topic_sub;
      missingId = "tvTopicSub";
      TextView tvTopicSub = (TextView) rootView.findViewById(id);
      if (tvTopicSub == null) {
        break missingId;
      }

      return new ItemTopicHeaderBinding((LinearLayout) rootView, expandView, ivChatGroupBg,
          ivTopicBg, rlGroupChat, rlTopic, tvEnterGroup, tvGroupName, tvNewMsgCount, tvTopicName,
          tvTopicSub);
    }
    // missingId holds the last name assigned before the break, e.g. "rlGroupChat" when the first
    // four lookups succeed but rl_group_chat is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
