/*
 * Binds the splash layout. inflate builds R.layout.activity_splash, and bind resolves flContainer,
 * ivBg and splash by id. bind throws a NullPointerException that names the first view not found,
 * and requires a RelativeLayout root.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBg;

  /**
   * Looked up by R.id.splash under the root; findViewById also tests the view it is called on, so
   * if the root carried that id, this field would be the same object as rootView.
   */
  @NonNull
  public final RelativeLayout splash;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBg,
      @NonNull RelativeLayout splash) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBg = ivBg;
    this.splash = splash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    String missingId;
    // Each break jumps past the return to the throw, carrying the name of the view just searched
    // for.
    missingId: {
      missingId = "flContainer";
      FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
      if (flContainer == null) {
        break missingId;
      }

      missingId = "ivBg";
      ImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      missingId = "splash";
      RelativeLayout splash = rootView.findViewById(R.id.splash);
      if (splash == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the layout root is not a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, flContainer, ivBg, splash);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
