/*
 * Binds the local-page first-run guide dialog, rooted in a ConstraintLayout, to nine public
 * fields: an inner ConstraintLayout, bottom and line images, a customer-service icon, a content
 * LinearLayout and four text views. Creation always ends in bind, whether it starts from inflate
 * or from an existing view. bind searches the tree for each child in field order and builds the
 * object only when none is missing. Its structure matches the home guide binding, but it reads the
 * dialog_local_first_guide layout and looks up iv_bottom and iv_line instead of an arrow and a top
 * image.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.MyImageView;

/**
 * 本地指引
 *
 */
public final class DialogLocalFirstGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLocalDialog;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final MyImageView ivCustomerService;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind reaches this constructor, and only with non-null views, so each field can be read
   * without a null check.
   */
  private DialogLocalFirstGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLocalDialog, @NonNull ImageView ivBottom,
      @NonNull MyImageView ivCustomerService, @NonNull ImageView ivLine,
      @NonNull LinearLayout llContent, @NonNull TextView tvContent, @NonNull TextView tvOk,
      @NonNull TextView tvPass, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLocalDialog = clLocalDialog;
    this.ivBottom = ivBottom;
    this.ivCustomerService = ivCustomerService;
    this.ivLine = ivLine;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvPass = tvPass;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocalFirstGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached, and its root has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocalFirstGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; when attachToParent is true, the root is added to
    // parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_local_first_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocalFirstGuideBinding bind(@NonNull View rootView) {
    // Each lookup stops at the first missing view and reports its field name
    String missingId;
    missingId: {
      ConstraintLayout clLocalDialog = rootView.findViewById(R.id.cl_local_dialog);
      if (clLocalDialog == null) {
        missingId = "clLocalDialog";
        break missingId;
      }

      // ivBottom, ivCustomerService and the four text views use ids from com.zennerix.video.R; the rest
      // use the app R.
      ImageView ivBottom = rootView.findViewById(com.zennerix.video.R.id.iv_bottom);
      if (ivBottom == null) {
        missingId = "ivBottom";
        break missingId;
      }

      MyImageView ivCustomerService = rootView.findViewById(com.zennerix.video.R.id.iv_customer_service);
      if (ivCustomerService == null) {
        missingId = "ivCustomerService";
        break missingId;
      }

      ImageView ivLine = rootView.findViewById(R.id.iv_line);
      if (ivLine == null) {
        missingId = "ivLine";
        break missingId;
      }

      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        missingId = "llContent";
        break missingId;
      }

      TextView tvContent = rootView.findViewById(com.zennerix.video.R.id.tv_content);
      if (tvContent == null) {
        missingId = "tvContent";
        break missingId;
      }

      TextView tvOk = rootView.findViewById(com.zennerix.video.R.id.tv_ok);
      if (tvOk == null) {
        missingId = "tvOk";
        break missingId;
      }

      TextView tvPass = rootView.findViewById(com.zennerix.video.R.id.tv_pass);
      if (tvPass == null) {
        missingId = "tvPass";
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(com.zennerix.video.R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // (ConstraintLayout) rootView holds only if the layout's top element is a ConstraintLayout;
      // bind on any other view type passes the lookups and then throws ClassCastException.
      return new DialogLocalFirstGuideBinding((ConstraintLayout) rootView, clLocalDialog, ivBottom,
          ivCustomerService, ivLine, llContent, tvContent, tvOk, tvPass, tvTitle);
    }
    // Reached only through a break, so missingId is always set; with iv_line absent, for instance,
    // the message names ivLine.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
