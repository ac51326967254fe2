package h5;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zennerix.framework.utils.ShareUtils;

/** WebViewClient of the app's H5 pages: app links (tt://, egg://) go to H5Service, others to the page's listener. */
public class MyWebViewClient extends WebViewClient {
    private static final String IMAGE_PREVIEW = "image-preview:";
    private Activity activity;
    private OnEventListener onEventListener;

    public MyWebViewClient() {
    }

    public MyWebViewClient(Activity activity) {
        this.activity = activity;
    }

    /** The share API and auth listener belong to the hosting page, which handles WeChat sign-in itself. */
    public MyWebViewClient(Activity activity, UMShareAPI umShareAPI, UMAuthListener umAuthListener) {
        this(activity);
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (onEventListener != null) {
            if (url.startsWith(IMAGE_PREVIEW)) {
                onEventListener.imagePreview(url.substring(IMAGE_PREVIEW.length()));
                return true;
            }
            onEventListener.onDealUrl(url);
        }
        if (activity instanceof FragmentActivity && ARouter.getInstance().navigation(H5Service.class)
                .shouldOverrideUrlLoading((FragmentActivity) activity, view, url, new ShareUtils.ShareSuccessCallback() {
                    @Override
                    public void onShareSuccess(SHARE_MEDIA media) {
                        if (onEventListener != null) onEventListener.onShareSuccess(media);
                    }

                    @Override
                    public void onShareReturn(SHARE_MEDIA media, int type) {
                        if (onEventListener != null) onEventListener.onShareReturn(media, type);
                    }
                }, onEventListener)) {
            return true;
        }
        return onEventListener != null && onEventListener.loadThirdUrl(url);
    }

    /** What a page does with the links and actions of its H5 content; it overrides those it supports. */
    public interface OnEventListener {
        default boolean loadThirdUrl(String url) {
            return false;
        }

        default void onDealUrl(String url) {
        }

        default void imagePreview(String imageUrl) {
        }

        default void onVideoPreView(String videoUrl) {
        }

        default void onRedbagPay(String rpId, String price) {
        }

        default void onShareSuccess(SHARE_MEDIA shareMedia) {
        }

        default void onShareReturn(SHARE_MEDIA shareMedia, int code) {
        }
    }
}
