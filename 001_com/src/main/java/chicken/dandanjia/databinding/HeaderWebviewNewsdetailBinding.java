/*
 * Gives typed access to the news-detail web-view header: a wrapper LinearLayout, a
 * MultipleStatusView and a WebView, all under a MultipleStatusView root. inflate and bind follow
 * the same sequence as the other bindings here, and bind throws NullPointerException naming the
 * first of the three ids it cannot find.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import com.zennerix.framework.views.MultipleStatusView;
import com.tencent.smtt.sdk.WebView;

public final class HeaderWebviewNewsdetailBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final LinearLayout llWebviewWrapper;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final WebView webView;

  private HeaderWebviewNewsdetailBinding(@NonNull MultipleStatusView rootView,
      @NonNull LinearLayout llWebviewWrapper,
      @NonNull MultipleStatusView multipleStatusView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llWebviewWrapper = llWebviewWrapper;
    this.multipleStatusView = multipleStatusView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWebviewNewsdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWebviewNewsdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives layout params from the parent while still
    // returning the inflated root.
    View root = inflater.inflate(R.layout.header_webview_newsdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWebviewNewsdetailBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, which is reported if the view is missing.
    String missingId;
    missingId: {
      missingId = "llWebviewWrapper";
      LinearLayout llWebviewWrapper = rootView.findViewById(R.id.ll_webview_wrapper);
      if (llWebviewWrapper == null) {
        break missingId;
      }

      missingId = "multipleStatusView";
      // Because findViewById also checks the view it is called on, this field can be the root
      // itself if the root carries this id; nothing here requires the two to differ.
      MultipleStatusView multipleStatusView = rootView.findViewById(R.id.multipleStatusView);
      if (multipleStatusView == null) {
        break missingId;
      }

      missingId = "webView";
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The root must be a MultipleStatusView, or this cast throws ClassCastException.
      return new HeaderWebviewNewsdetailBinding((MultipleStatusView) rootView, llWebviewWrapper,
          multipleStatusView, webView);
    }
    // If only web_view is missing, the first two checks pass and the message ends with "webView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
