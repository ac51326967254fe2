/*
 * Binds the account-manage layout to typed fields: a content frame, a status bar view and a
 * TitleBar. inflate creates the layout and hands its root to bind. bind looks up each child by ID
 * and throws on the first missing one, so a binding object always holds all three views. getRoot
 * returns the ConstraintLayout root to use as the content view.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.TitleBar;

public final class ActivityAccountManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentAccountManage;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TitleBar titleBar;

  private ActivityAccountManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentAccountManage, @NonNull View statusBar,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.fragmentAccountManage = fragmentAccountManage;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManageBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.fragment_account_manage;
      missingId = "fragmentAccountManage";
      FrameLayout fragmentAccountManage = rootView.findViewById(id);
      if (fragmentAccountManage == null) {
        break missingId;
      }

      // This ID is resolved through another package's R class rather than this app's.
      id = com.zhihu.matisse.R.id.status_bar;
      missingId = "statusBar";
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = com.zennerix.video.R.id.title_bar;
      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new ActivityAccountManageBinding((ConstraintLayout) rootView, fragmentAccountManage,
          statusBar, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
