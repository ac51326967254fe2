/*
 * Binds R.layout.item_post_forum_header, a LinearLayout root with twelve required children: three
 * LinearLayouts, one FrameLayout, two plain Views, one MyImageView and five TextViews. inflate
 * creates the tree from the layout and passes the root to bind. bind resolves every child by id in
 * a fixed order and builds the binding only if all twelve are found. If any child is missing, it
 * throws a NullPointerException that names the first absent field. Callers hold the returned
 * instance and read the public final fields directly.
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

import views.MyImageView;

public final class ItemPostForumHeaderBinding implements ViewBinding {
  /**
   * Private root; callers reach it only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLeft;

  @NonNull
  public final LinearLayout btnRight;

  @NonNull
  public final MyImageView ivIcon;

  /**
   * leftLine and rightLine are typed only as View, so callers get just the general View API on
   * them, such as visibility or background.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final FrameLayout llBg;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final View rightLine;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvParticipantsNum;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, which keeps every field non-null.
   */
  private ItemPostForumHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLeft,
      @NonNull LinearLayout btnRight, @NonNull MyImageView ivIcon, @NonNull View leftLine,
      @NonNull FrameLayout llBg, @NonNull LinearLayout llContainer, @NonNull View rightLine,
      @NonNull TextView tvDescription, @NonNull TextView tvLeft,
      @NonNull TextView tvParticipantsNum, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivIcon = ivIcon;
    this.leftLine = leftLine;
    this.llBg = llBg;
    this.llContainer = llContainer;
    this.rightLine = rightLine;
    this.tvDescription = tvDescription;
    this.tvLeft = tvLeft;
    this.tvParticipantsNum = tvParticipantsNum;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostForumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostForumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here; when attachToParent is true, the root is added by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_forum_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostForumHeaderBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups follow the alphabetical order of the field names, and missingId is set before each
    // one. If both ivIcon and tvTitle are absent, the loop breaks at ivIcon, so the message names
    // only ivIcon.
    missingId: {
      missingId = "btnLeft";
      LinearLayout btnLeft = rootView.findViewById(R.id.btn_left);
      if (btnLeft == null) {
        break missingId;
      }

      missingId = "btnRight";
      LinearLayout btnRight = rootView.findViewById(R.id.btn_right);
      if (btnRight == null) {
        break missingId;
      }

      missingId = "ivIcon";
      MyImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "leftLine";
      View leftLine = rootView.findViewById(R.id.left_line);
      if (leftLine == null) {
        break missingId;
      }

      missingId = "llBg";
      FrameLayout llBg = rootView.findViewById(R.id.ll_bg);
      if (llBg == null) {
        break missingId;
      }

      missingId = "llContainer";
      LinearLayout llContainer = rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
        break missingId;
      }

      missingId = "rightLine";
      View rightLine = rootView.findViewById(R.id.right_line);
      if (rightLine == null) {
        break missingId;
      }

      missingId = "tvDescription";
      TextView tvDescription = rootView.findViewById(R.id.tv_description);
      if (tvDescription == null) {
        break missingId;
      }

      missingId = "tvLeft";
      TextView tvLeft = rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        break missingId;
      }

      missingId = "tvParticipantsNum";
      // The lookup uses the mixed-case id tv_participantsNum, so the id in the layout must keep
      // exactly that spelling.
      TextView tvParticipantsNum = rootView.findViewById(R.id.tv_participantsNum);
      if (tvParticipantsNum == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // supplied view is not a LinearLayout.
      return new ItemPostForumHeaderBinding((LinearLayout) rootView, btnLeft, btnRight, ivIcon,
          leftLine, llBg, llContainer, rightLine, tvDescription, tvLeft, tvParticipantsNum, tvRight,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
