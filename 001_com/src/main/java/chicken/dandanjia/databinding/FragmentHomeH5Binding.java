/*
 * Holds the views of the fragment_home_h5 layout, with the refresh container as the root: a status
 * view, a progress bar, the refresh container and a web view. Inflation goes through bind, which
 * finds each view by id. It builds the holder only when all four are present, and otherwise throws
 * an exception naming the first absent field.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import com.zennerix.framework.views.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

public final class FragmentHomeH5Binding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final MultipleStatusView msvHomeH5;

  @NonNull
  public final ProgressBar pbGlobalLoading;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final WebView wvHomeH5;

  private FragmentHomeH5Binding(@NonNull SmartRefreshLayout rootView,
      @NonNull MultipleStatusView msvHomeH5, @NonNull ProgressBar pbGlobalLoading,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull WebView wvHomeH5) {
    this.rootView = rootView;
    this.msvHomeH5 = msvHomeH5;
    this.pbGlobalLoading = pbGlobalLoading;
    this.smartRefreshLayout = smartRefreshLayout;
    this.wvHomeH5 = wvHomeH5;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout parameters here. Attaching, if requested, happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeH5Binding bind(@NonNull View rootView) {
    // On the first missing view, the field name is reported in the exception.
    int id;
    String missingField;
    // missingField is updated before each lookup, so it names the first view in this order for
    // which findViewById returns null.
    missingId: {
      id = R.id.msv_home_h5;
      missingField = "msvHomeH5";
      MultipleStatusView msvHomeH5 = rootView.findViewById(id);
      if (msvHomeH5 == null) {
        break missingId;
      }

      id = R.id.pb_global_loading;
      missingField = "pbGlobalLoading";
      ProgressBar pbGlobalLoading = rootView.findViewById(id);
      if (pbGlobalLoading == null) {
        break missingId;
      }

      // This id comes from another module's R class, not this app's. findViewById also checks the
      // view it is called on, so if the root carries this id the field refers to the root itself.
      id = com.melnonex.module_natives.R.id.smartRefreshLayout;
      missingField = "smartRefreshLayout";
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.wv_home_h5;
      missingField = "wvHomeH5";
      WebView wvHomeH5 = rootView.findViewById(id);
      if (wvHomeH5 == null) {
        break missingId;
      }

      // The cast requires the root to be a SmartRefreshLayout; any other root type throws a
      // ClassCastException.
      return new FragmentHomeH5Binding((SmartRefreshLayout) rootView, msvHomeH5, pbGlobalLoading,
          smartRefreshLayout, wvHomeH5);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
