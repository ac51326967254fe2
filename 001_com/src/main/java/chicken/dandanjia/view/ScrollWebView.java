/*
 * A WebView that applies fixed settings when it is built, stops links whose scheme is not http or
 * https, and reports taps and visited pages to two optional listeners. A touch release calls
 * ScrollWebInterface when one is set, and marks the next history update as caused by a tap.
 * doUpdateVisitedHistory then records that url against this view in a shared map and passes the
 * whole map to PageLoadInterface. startUrl seeds the map with the first url, and the back key
 * walks the page history.
 */
package chicken.dandanjia.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

public class ScrollWebView extends WebView {

    private PageLoadInterface pageLoadInterFace;
    /**
     * Set on a touch release while a ScrollWebInterface is attached, and cleared once the next
     * history update has been recorded.
     */
    private boolean isClick = false;
    /**
     * Raw map from url to the WebView that loaded it. Entries are only ever added, and a repeated
     * url replaces its earlier entry.
     */
    private HashMap hashMap = new HashMap();

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Field initializers such as client and hashMap have already run by this point, but
        // context has to be set before init, which reads it to build storage paths.
        this.context = context;
        init();
    }

    public void setPageLoadInterFace(PageLoadInterface pageLoadInterFace) {
        this.pageLoadInterFace = pageLoadInterFace;
    }

    public void setScrollWeb(ScrollWebInterface scrollWeb) {
        this.scrollWeb = scrollWeb;
    }

    private Context context;

    private void init() {
        WebSettings settings = getSettings();
        setWebViewClient(client);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportMultipleWindows(false);

        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        // Long.MAX_VALUE leaves the application cache size uncapped.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);

        // getDir with mode 0 (MODE_PRIVATE) creates the directory in app-private storage if it
        // does not exist yet.
        settings.setAppCachePath(context.getDir("web_appcache", 0).getPath());
        settings.setDatabasePath(context.getDir("web_databases", 0).getPath());
        settings.setGeolocationDatabasePath(context.getDir("web_geolocation", 0).getPath());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Cached content is used whenever it is present, even if expired, and the network is used
        // only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //设置 缓存模式
        settings.setBlockNetworkImage(false);
    }


    private WebViewClient client = new WebViewClient() {

        /**
         * 只在 WebView 内加载 http/https 链接，其他 scheme 的链接被拦截
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (url.startsWith("https://") || url.startsWith("http://")) {
                    return false;
                } else {
                    return true;
                }
            } catch (Exception e) {
                // A null url throws inside the try and ends here, so the WebView handles the load
                // itself.
                return false;
            }

        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.e("on", "onPageStarted");
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("on", "onPageFinished");

        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            Log.e("on", "doUpdateVisitedHistory" + "isReload:" + isReload + ":" + "url:" + url);
            // Without a PageLoadInterface nothing is recorded, even if a tap was flagged. With
            // one, the map is reported on every history update, not only on tapped ones.
            if (pageLoadInterFace != null) {
                if (isClick) {
                    hashMap.put(url, view);
                    isClick = false;
                }
                pageLoadInterFace.onPageLoad(hashMap);
            }
        }

    };

    public void startUrl(String url) {
        loadUrl(url);
        hashMap.put(url, this);
    }

    private ScrollWebInterface scrollWeb;


    /**
     * Touch-down coordinates, which are reset to 0 on release.
     */
    float x = 0, y = 0;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = ev.getX();
                y = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float x2 = ev.getX();
                float y2 = ev.getY();

                if (scrollWeb != null) {
                    scrollWeb.onScroll();
                    // isClick is set only when a ScrollWebInterface is attached, so recording a
                    // tapped page needs both listeners.
                    isClick = true;
                }
                x = 0;
                y = 0;
                break;

        }
        return super.onTouchEvent(ev);
    }

    public interface ScrollWebInterface {
        void onScroll();
    }


    public interface PageLoadInterface {
        void onPageLoad(HashMap hashMap);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While history allows it, Back moves to the previous page and consumes the key; otherwise
        // the default handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (canGoBack() && canGoBack()) {
                goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }

        }
        return super.onKeyDown(keyCode, event);
    }
}
