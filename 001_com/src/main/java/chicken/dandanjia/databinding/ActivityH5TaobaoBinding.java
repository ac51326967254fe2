/*
 * Binds this activity's web page layout, giving typed access to a click button and its container,
 * an inner relative layout, a status bar view, a title bar, two text views and a WebView under a
 * FrameLayout root. The inflate overloads create the tree and delegate to bind, which can also
 * bind a tree built elsewhere. bind looks up eight ids in a fixed order inside a labelled block
 * and throws a NullPointerException naming the first one absent; otherwise the private constructor
 * stores all eight.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import com.zennerix.framework.views.ClickButton;

import views.TitleBar;

public final class ActivityH5TaobaoBinding implements ViewBinding {
    /**
     * Typed FrameLayout because bind casts the passed root to that type.
     */
    private final FrameLayout rootView;

    public final ClickButton cbFindCommission;

    public final LinearLayout llFindCommission;

    /**
     * rlRoot is a child found by id, distinct from the FrameLayout returned by getRoot.
     */
    public final RelativeLayout rlRoot;

    public final View statusBar;

    public final TitleBar titleBar;

    public final TextView tvBuy;

    public final TextView tvShare;

    public final WebView webview;

    private ActivityH5TaobaoBinding(FrameLayout rootView, ClickButton cbFindCommission,
            LinearLayout llFindCommission, RelativeLayout rlRoot, View statusBar, TitleBar titleBar,
            TextView tvBuy, TextView tvShare, WebView webview) {
        this.rootView = rootView;
        this.cbFindCommission = cbFindCommission;
        this.llFindCommission = llFindCommission;
        this.rlRoot = rlRoot;
        this.statusBar = statusBar;
        this.titleBar = titleBar;
        this.tvBuy = tvBuy;
        this.tvShare = tvShare;
        this.webview = webview;
    }

    @Override
    public @NonNull FrameLayout getRoot() {
        return rootView;
    }

    public static @NonNull ActivityH5TaobaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only lends layout params during inflation; attaching is done separately below and
     * needs a non-null parent.
     */
    public static @NonNull ActivityH5TaobaoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_h5_taobao, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ActivityH5TaobaoBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // Each step sets id and name first, then looks the view up; a null result breaks straight
        // to the throw with name still naming that view.
        missingId: {
            id = R.id.cb_find_commission;
            name = "cbFindCommission";
            ClickButton cbFindCommission = rootView.findViewById(id);
            if (cbFindCommission == null) {
                break missingId;
            }

            id = R.id.ll_find_commission;
            name = "llFindCommission";
            LinearLayout llFindCommission = rootView.findViewById(id);
            if (llFindCommission == null) {
                break missingId;
            }

            id = R.id.rl_root;
            name = "rlRoot";
            RelativeLayout rlRoot = rootView.findViewById(id);
            if (rlRoot == null) {
                break missingId;
            }

            id = R.id.status_bar;
            name = "statusBar";
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }

            // This id is R.id.titleBar rather than a snake_case name like the others, so it must
            // match the layout's id exactly as written.
            id = R.id.titleBar;
            name = "titleBar";
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            name = "tvBuy";
            TextView tvBuy = rootView.findViewById(id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tv_share;
            name = "tvShare";
            TextView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.webview;
            name = "webview";
            // Example: if every view but the WebView is present, seven lookups succeed, name
            // becomes "webview" and the message is "Missing required view with ID: webview".
            WebView webview = rootView.findViewById(id);
            if (webview == null) {
                break missingId;
            }

            // Cast fails with ClassCastException if rootView is not a FrameLayout.
            return new ActivityH5TaobaoBinding((FrameLayout) rootView, cbFindCommission, llFindCommission, rlRoot, statusBar, titleBar, tvBuy, tvShare, webview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
