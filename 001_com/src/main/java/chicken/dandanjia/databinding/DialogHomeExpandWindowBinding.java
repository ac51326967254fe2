/*
 * Wraps the home-page pop-up layout, whose LinearLayout root holds a close icon, a content image
 * and two text views, in typed fields. The inflate overloads create the view tree and hand it to
 * bind, and bind can also be called directly on a tree inflated elsewhere. Lookups run in field
 * order, and the ids come from two different R classes, so the layout must carry both sets.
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
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.MyImageView;

/**
 * 首页弹窗
 *
 */
public final class DialogHomeExpandWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MyImageView ivContext;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvContent;

  private DialogHomeExpandWindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull MyImageView ivContext, @NonNull TextView tvBottom, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivContext = ivContext;
    this.tvBottom = tvBottom;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeExpandWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeExpandWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_home_expand_window, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeExpandWindowBinding bind(@NonNull View rootView) {
    // Each lookup stops at the first missing view and reports its field name
    String missingId;
    missingId: {
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        missingId = "ivClose";
        break missingId;
      }

      MyImageView ivContext = rootView.findViewById(R.id.iv_context);
      if (ivContext == null) {
        missingId = "ivContext";
        break missingId;
      }

      TextView tvBottom = rootView.findViewById(R.id.tv_bottom);
      if (tvBottom == null) {
        missingId = "tvBottom";
        break missingId;
      }

      // tvContent resolves its id from com.zennerix.video.R rather than the app R, so the layout must
      // use that resource id for the lookup to succeed.
      TextView tvContent = rootView.findViewById(com.zennerix.video.R.id.tv_content);
      if (tvContent == null) {
        missingId = "tvContent";
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a root of another type throws
      // ClassCastException here, after all four lookups have passed.
      return new DialogHomeExpandWindowBinding((LinearLayout) rootView, ivClose, ivContext,
          tvBottom, tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
