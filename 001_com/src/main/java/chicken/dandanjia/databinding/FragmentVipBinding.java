/*
 * Holds typed references to the VIP screen's status view, loading bar, refresh layout and web
 * view, found under a SmartRefreshLayout root. inflate builds the layout and passes the result to
 * bind. bind checks the four ids in order and throws with the name of the first one missing, so
 * every field is non-null once an instance exists.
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

public final class FragmentVipBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final MultipleStatusView msvVip;

  @NonNull
  public final ProgressBar pbGlobalLoading;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final WebView webView;

  private FragmentVipBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull MultipleStatusView msvVip, @NonNull ProgressBar pbGlobalLoading,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.msvVip = msvVip;
    this.pbGlobalLoading = pbGlobalLoading;
    this.smartRefreshLayout = smartRefreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately makes the inflater return the inflated root, not the parent, while
    // still giving it the parent's layout params.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, which is reported if the view is missing.
    String missingId;
    missingId: {
      missingId = "msvVip";
      MultipleStatusView msvVip = rootView.findViewById(R.id.msv_vip);
      if (msvVip == null) {
        break missingId;
      }

      missingId = "pbGlobalLoading";
      ProgressBar pbGlobalLoading = rootView.findViewById(R.id.pb_global_loading);
      if (pbGlobalLoading == null) {
        break missingId;
      }

      missingId = "smartRefreshLayout";
      SmartRefreshLayout smartRefreshLayout =
          rootView.findViewById(com.melnonex.module_natives.R.id.smartRefreshLayout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      missingId = "webView";
      WebView webView = rootView.findViewById(R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // The root must be a SmartRefreshLayout; any other root type throws ClassCastException here.
      return new FragmentVipBinding((SmartRefreshLayout) rootView, msvVip, pbGlobalLoading,
          smartRefreshLayout, webView);
    }
    // Because the checks run in order, a layout missing both msv_vip and web_view reports only
    // "msvVip".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
