/*
 * Binds the city-guide-more layout: a LinearLayout root holding a RecyclerView, a status bar view
 * and a TitleView. inflate creates the layout and binds it. bind looks up the three children in
 * order and throws naming the first missing one, so a binding object never holds a null view.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import com.zennerix.framework.views.TitleView;

public final class ActivityCityGuideMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TitleView titlebar;

  /**
   * Private, so only bind constructs an instance, and only after every lookup succeeds.
   */
  private ActivityCityGuideMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull View statusBar, @NonNull TitleView titlebar) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.statusBar = statusBar;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityGuideMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityGuideMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the root to it happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_city_guide_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityGuideMoreBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.rv_content;
      missingId = "rvContent";
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // The status bar and title bar IDs are taken from two other packages' R classes, not this
      // app's.
      id = com.zhihu.matisse.R.id.status_bar;
      missingId = "statusBar";
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = com.zennerix.video.R.id.titlebar;
      missingId = "titlebar";
      TitleView titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root has
      // another type.
      return new ActivityCityGuideMoreBinding((LinearLayout) rootView, rvContent, statusBar,
          titlebar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
