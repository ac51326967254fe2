package h5;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.tencent.smtt.sdk.WebView;
import com.zennerix.framework.utils.ShareUtils;

import pojo.Note;

/** Opens and serves the app's H5 pages. */
public interface H5Service extends IProvider {
    void startH5(Context context, String url);

    void startH5(Context context, String url, H5ConfigBean bean);

    void startH5(Context context, String url, String title, H5ConfigBean bean);

    boolean shouldOverrideUrlLoading(FragmentActivity activity, WebView view, String url, ShareUtils.ShareSuccessCallback futureCallback, MyWebViewClient.OnEventListener onEventListener);

    boolean handlerTtUrl(String url, FragmentActivity activity, ShareUtils.ShareSuccessCallback futureCallback, MyWebViewClient.OnEventListener onEventListener);

    void showImproveUserinfoDialog(Context context);

    void noteToPrivateChat(Activity activity, Note note, String userId, String title, String headImg, ShareUtils.ShareSuccessCallback futureEntity);

    void shareNote(Activity context, Note note, ShareUtils.ShareSuccessCallback futureEntity);
}
