package h5;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.zennerix.framework.views.MultipleStatusView;

/** Shows the page once loaded and lets H5 pages pick a file; the host activity passes the pick result to chooseBelow/chooseAbove. */
public class MyWebChromeClient extends WebChromeClient {
    public static final int REQUEST_CODE = 0x1001;
    public ValueCallback<Uri> mUploadCallbackBelow;
    public ValueCallback<Uri[]> mUploadCallbackAboveL;
    private MultipleStatusView statusView;

    public MyWebChromeClient() {
    }

    public MyWebChromeClient(MultipleStatusView statusView) {
        this.statusView = statusView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100 && statusView != null) statusView.showContent();
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        mUploadCallbackBelow = uploadMsg;
        pick();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        mUploadCallbackAboveL = filePathCallback;
        pick();
        return true;
    }

    private void pick() {
        if (statusView == null || !(statusView.getContext() instanceof Activity)) return;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
        ((Activity) statusView.getContext()).startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE);
    }

    public void chooseBelow(int resultCode, Intent data) {
        mUploadCallbackBelow.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
        mUploadCallbackBelow = null;
    }

    public void chooseAbove(int resultCode, Intent data) {
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        mUploadCallbackAboveL.onReceiveValue(uri == null ? null : new Uri[]{uri});
        mUploadCallbackAboveL = null;
    }
}
