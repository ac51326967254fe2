/*
 * Gives typed access to the first-run home guide dialog: a ConstraintLayout root containing an
 * inner ConstraintLayout, arrow and top images, a customer-service icon, a content LinearLayout
 * and four text views. inflate builds the tree from the dialog_home_first_guide layout and
 * forwards it to bind. bind resolves the nine children by id in declaration order and stops at the
 * first one that is absent. Only when all nine are found does it call the private constructor, so
 * a returned binding never holds a null child, and each inflate or bind call yields a new instance
 * over its own views.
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
 * 首页指引
 *
 */
public final class DialogHomeFirstGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHomeDialog;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final MyImageView ivCustomerService;

  @NonNull
  public final ImageView ivTop;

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
   * Arguments follow the field order; swapping two of the same type, such as the four TextViews,
   * would still compile but would bind the wrong views to the fields.
   */
  private DialogHomeFirstGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHomeDialog, @NonNull ImageView ivArrow,
      @NonNull MyImageView ivCustomerService, @NonNull ImageView ivTop,
      @NonNull LinearLayout llContent, @NonNull TextView tvContent, @NonNull TextView tvOk,
      @NonNull TextView tvPass, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clHomeDialog = clHomeDialog;
    this.ivArrow = ivArrow;
    this.ivCustomerService = ivCustomerService;
    this.ivTop = ivTop;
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
  public static DialogHomeFirstGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller is responsible for adding
    // getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeFirstGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below gives the same tree as inflating with attach
    // set, but the inflater then returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_home_first_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeFirstGuideBinding bind(@NonNull View rootView) {
    // Each lookup stops at the first missing view and reports its field name
    String missingId;
    missingId: {
      ConstraintLayout clHomeDialog = rootView.findViewById(R.id.cl_home_dialog);
      if (clHomeDialog == null) {
        missingId = "clHomeDialog";
        break missingId;
      }

      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        missingId = "ivArrow";
        break missingId;
      }

      // This id and the tv_content, tv_ok, tv_pass and tv_title ids come from com.zennerix.video.R,
      // while the others come from the app R; changing either package's ids breaks this binding.
      MyImageView ivCustomerService = rootView.findViewById(com.zennerix.video.R.id.iv_customer_service);
      if (ivCustomerService == null) {
        missingId = "ivCustomerService";
        break missingId;
      }

      ImageView ivTop = rootView.findViewById(R.id.iv_top);
      if (ivTop == null) {
        missingId = "ivTop";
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

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new DialogHomeFirstGuideBinding((ConstraintLayout) rootView, clHomeDialog, ivArrow,
          ivCustomerService, ivTop, llContent, tvContent, tvOk, tvPass, tvTitle);
    }
    // Example: a layout without tv_pass passes the first seven lookups and ends here with the
    // message "Missing required view with ID: tvPass".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
