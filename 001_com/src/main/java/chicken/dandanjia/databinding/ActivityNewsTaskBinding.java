/*
 * Binds six child views of the activity_news_task layout to final fields: an ImageView, a
 * LinearLayout, three TextViews and a ScrollWebView. Either inflate overload builds the layout and
 * passes its root to bind, which can also be called on a root inflated elsewhere. bind finds each
 * view by id in order and throws a NullPointerException naming the first one it cannot find. The
 * root must be a RelativeLayout because bind casts it.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;
import chicken.dandanjia.view.ScrollWebView;

/**
 * All fields are final and set only by the private constructor, so a binding keeps pointing at one
 * view tree.
 */
public final class ActivityNewsTaskBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout timeNumRoot;

    @NonNull
    public final TextView webInfo;

    @NonNull
    public final TextView webNum;

    @NonNull
    public final TextView webTime;

    /**
     * Typed as ScrollWebView, so the view under the webview id must be that class or a subclass; a
     * plain WebView there would make the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final ScrollWebView webview;

    /**
     * Private, so instances come only from bind after all six views were found.
     */
    private ActivityNewsTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
                                    @NonNull LinearLayout timeNumRoot, @NonNull TextView webInfo,
                                    @NonNull TextView webNum, @NonNull TextView webTime,
                                    @NonNull ScrollWebView webview) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.timeNumRoot = timeNumRoot;
        this.webInfo = webInfo;
        this.webNum = webNum;
        this.webTime = webTime;
        this.webview = webview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewsTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewsTaskBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater returning the layout root rather than the parent, which
        // is the view bind must search; attaching is done explicitly below.
        View root = inflater.inflate(R.layout.activity_news_task, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewsTaskBinding bind(@NonNull View rootView) {
        // Holds the name of the current lookup, so a break out of the labeled block leaves that
        // name for the throw.
        String missingId;
        missingId:
        {
            // For example, if iv_back and time_num_root are found but web_info is not, the third
            // break leaves missingId as "webInfo" and the remaining lookups are skipped.
            missingId = "ivBack";
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            missingId = "timeNumRoot";
            LinearLayout timeNumRoot = rootView.findViewById(R.id.time_num_root);
            if (timeNumRoot == null) {
                break missingId;
            }

            missingId = "webInfo";
            TextView webInfo = rootView.findViewById(R.id.web_info);
            if (webInfo == null) {
                break missingId;
            }

            missingId = "webNum";
            TextView webNum = rootView.findViewById(R.id.web_num);
            if (webNum == null) {
                break missingId;
            }

            missingId = "webTime";
            TextView webTime = rootView.findViewById(R.id.web_time);
            if (webTime == null) {
                break missingId;
            }

            missingId = "webview";
            // This id comes from another module's R class rather than this package's, so the
            // layout must use that module's webview id.
            ScrollWebView webview = rootView.findViewById(com.fenneLin.R.id.webview);
            if (webview == null) {
                break missingId;
            }

            // Reached only when all six views were found; the cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new ActivityNewsTaskBinding((RelativeLayout) rootView, ivBack, timeNumRoot,
                    webInfo, webNum, webTime, webview);
        }
        // Only a break reaches this line, because the block ends in a return, so the message names
        // the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
