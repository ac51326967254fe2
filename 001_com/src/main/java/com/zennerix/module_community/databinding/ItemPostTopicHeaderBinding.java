/*
 * Wraps the views of the item_post_topic_header layout in one object, so callers reach them
 * through typed fields instead of repeated lookups. A binding comes from one of the inflate
 * methods, which pass the inflated root to bind, or from calling bind directly on a tree the
 * caller already holds. bind looks up thirteen child views by id in a fixed order and passes them,
 * with the root, to the private constructor. The first lookup that returns null aborts with a
 * NullPointerException naming that view's field.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;
import com.flyco.tablayout.SlidingTabLayout;

import views.MyImageView;

public final class ItemPostTopicHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnLeft;

  @NonNull
  public final LinearLayout btnRight;

  @NonNull
  public final MyImageView ivBgfoot;

  @NonNull
  public final MyImageView ivGuide;

  @NonNull
  public final MyImageView ivIcon;

  @NonNull
  public final View leftLine;

  @NonNull
  public final SlidingTabLayout mytab;

  @NonNull
  public final View rightLine;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvParticipantsNum;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller; it just stores references and does not recheck them,
   * because bind reaches it only after every lookup succeeded.
   */
  private ItemPostTopicHeaderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnLeft,
      @NonNull LinearLayout btnRight, @NonNull MyImageView ivBgfoot, @NonNull MyImageView ivGuide,
      @NonNull MyImageView ivIcon, @NonNull View leftLine, @NonNull SlidingTabLayout mytab,
      @NonNull View rightLine, @NonNull TextView tvDesc, @NonNull TextView tvLeft,
      @NonNull TextView tvParticipantsNum, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivBgfoot = ivBgfoot;
    this.ivGuide = ivGuide;
    this.ivIcon = ivIcon;
    this.leftLine = leftLine;
    this.mytab = mytab;
    this.rightLine = rightLine;
    this.tvDesc = tvDesc;
    this.tvLeft = tvLeft;
    this.tvParticipantsNum = tvParticipantsNum;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostTopicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false because LayoutInflater.inflate returns the parent, not the
    // inflated view, when it attaches; passing parent still lets it supply layout parameters for
    // the root.
    View root = inflater.inflate(R.layout.item_post_topic_header, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout for the final cast to succeed; findViewById searches rootView
   * and its descendants, and each cast assumes the id maps to the declared view class.
   */
  @NonNull
  public static ItemPostTopicHeaderBinding bind(@NonNull View rootView) {
    // Each step records the field name of the view it looks up, so a missing view can be reported.
    int id;
    String missingId;
    // Any failed lookup breaks straight to the throw below, while a successful one falls through
    // to the next, so reaching the return means all thirteen views were found.
    missingId: {
      id = R.id.btn_left;
      missingId = "btnLeft";
      LinearLayout btnLeft = (LinearLayout) rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      missingId = "btnRight";
      LinearLayout btnRight = (LinearLayout) rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.iv_bgfoot;
      missingId = "ivBgfoot";
      MyImageView ivBgfoot = (MyImageView) rootView.findViewById(id);
      if (ivBgfoot == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      missingId = "ivGuide";
      MyImageView ivGuide = (MyImageView) rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      missingId = "ivIcon";
      MyImageView ivIcon = (MyImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.left_line;
      missingId = "leftLine";
      // leftLine and rightLine stay plain View with no cast, so a view of any class under that id
      // is accepted.
      View leftLine = rootView.findViewById(id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.mytab;
      missingId = "mytab";
      SlidingTabLayout mytab = (SlidingTabLayout) rootView.findViewById(id);
      if (mytab == null) {
        break missingId;
      }

      id = R.id.right_line;
      missingId = "rightLine";
      View rightLine = rootView.findViewById(id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      missingId = "tvDesc";
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_left;
      missingId = "tvLeft";
      TextView tvLeft = (TextView) rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_participantsNum;
      missingId = "tvParticipantsNum";
      TextView tvParticipantsNum = (TextView) rootView.findViewById(id);
      if (tvParticipantsNum == null) {
        break missingId;
      }

      id = R.id.tv_right;
      missingId = "tvRight";
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPostTopicHeaderBinding((FrameLayout) rootView, btnLeft, btnRight, ivBgfoot,
          ivGuide, ivIcon, leftLine, mytab, rightLine, tvDesc, tvLeft, tvParticipantsNum, tvRight,
          tvTitle);
    }
    // Reached only by a break; missingId holds the first field not found in lookup order, e.g.
    // btnLeft present but btnRight absent gives "Missing required view with ID: btnRight".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
