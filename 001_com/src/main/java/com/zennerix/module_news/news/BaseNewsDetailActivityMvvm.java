/*
 * Base screen for one news article: it keeps the article's reading and reward flags, records the
 * article in the local browsing history, opens a share dialog and shows reward toasts. Share flows
 * through showShareDialog, whose default callback asks the view model for share gold and then
 * calls the onShareBack hook. mHandler sets readTimeFlag and calls the fetchGold hook when a
 * message arrives. onShareBack and fetchGold are empty here, so subclasses supply the behaviour.
 * onActivityResult passes results on to the share library so its callbacks can fire.
 */
package com.zennerix.module_news.news;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import base.BaseActivityMvvm;

import chicken.dandanjia.data.greendao.RecordItemDao;

import com.zennerix.framework.utils.ShareUtils;
import com.zennerix.framework.utils.TimeUtils;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.module_news.R;
import com.zennerix.module_news.pojo.NewsDetail;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import db.DBManage;
import db.RecordItem;

import java.util.Date;
import java.util.List;

import share.ShareDialog;

import user.UserManage;

public abstract class BaseNewsDetailActivityMvvm<V extends ViewDataBinding, T extends BaseNewsDetailViewModel> extends BaseActivityMvvm<V, T> {

    /**
     * Empty or null means no share gold is requested from the default share callback.
     */
    protected String newsId;//新闻id
    protected boolean readAdvertFlag =true;//是否阅读文章
    protected boolean readTimeFlag = false;//阅读时长是否达标
    protected boolean readNewsFlag = false;//是否已获得新闻金币
    protected boolean isHot = false;//是否是热点新闻

    /**
     * 记录新闻浏览历史
     */
    protected void writeRecord(NewsDetail.NewsInfo info) {
        // Removes every stored row for this news id, whatever its user, before inserting a fresh
        // one. Afterwards exactly one history row exists per article, and its timestamp is the
        // latest visit.
        RecordItemDao projectDao = DBManage.getInstance().getDaoSession().getRecordItemDao();
        List<RecordItem> list = projectDao.queryBuilder()
                .where(RecordItemDao.Properties.NewsId.eq(info.getId()))
                .build()
                .list();
        for (RecordItem item : list) {
            projectDao.delete(item);
        }
        Date date = new Date();
        // The null first argument leaves the key for the DAO to assign. The same Date supplies
        // both the formatted string and the raw date, so the two fields always agree.
        RecordItem recordItem = new RecordItem(null, info.getId(), info.getTitle(),
                TimeUtils.date2yyMMddHHmmssS(date), date, UserManage.getInstance().getUserId());
        projectDao.insert(recordItem);
    }

    /**
     * 显示分享弹窗
     *
     * @param webUrl
     * @param title
     */
    protected void showShareDialog(String webUrl, String title) {
        // Uses a single-space description, an empty image URL and no callback, so the default gold
        // callback applies.
        showShareDialog(webUrl, title, " ", "", null);
    }

    /**
     * 显示分享弹窗
     *
     * @param webUrl
     * @param title
     */
    protected void showShareDialog(String webUrl, String title, String imgUrl) {
        // Uses a single-space description and falls back to the default callback.
        showShareDialog(webUrl, title, " ", imgUrl, null);
    }

    /**
     * 显示分享弹窗
     *
     * @param webUrl
     * @param title
     */
    protected void showShareDialog(String webUrl, String title, String imgUrl, ShareUtils.ShareSuccessCallback shareSuccessCallback) {
        // A non-null callback replaces the default one, so this article's share gold is then
        // requested only if that callback does it.
        showShareDialog(webUrl, title, " ", imgUrl, shareSuccessCallback);
    }

    /**
     * 显示分享弹窗
     *
     * @param webUrl
     * @param title
     */
    protected void showShareDialog(String webUrl, String title, String description, String imgUrl, ShareUtils.ShareSuccessCallback shareSuccessCallback) {
        // Keeps a reference to the activity because inside the anonymous listener `this` means the
        // listener.
        final BaseNewsDetailActivityMvvm activity = this;
        UMShareAPI umShareAPI = UMShareAPI.get(getApplicationContext());
        // The default callback asks for share gold only when newsId is set, and calls onShareBack
        // when the share flow returns. Example: newsId "" gives no gold request.
        ShareUtils.ShareSuccessCallback finalShareSuccessCallback = shareSuccessCallback == null ? new ShareUtils.ShareSuccessCallback() {
            @Override
            public void onShareSuccess(SHARE_MEDIA shareMedia) {
                if (!TextUtils.isEmpty(newsId)) {
                    mViewModel.getShareGold(newsId);
                }
            }

            @Override
            public void onShareReturn(SHARE_MEDIA share_media, int i) {
                onShareBack();
            }

        } : shareSuccessCallback;
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.setItemClickListener(new ShareDialog.OnItemClickListener() {
            @Override
            public void weixin() {
                // Checks the install before sharing; if it is missing the user sees a toast and
                // nothing is shared.
                if (umShareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN))
                    ShareUtils.shareWeb(activity, webUrl,
                            title, description, imgUrl,
                            R.drawable.ic_white_logo,
                            SHARE_MEDIA.WEIXIN, finalShareSuccessCallback);
                else ToastUtil.showToast("未安装微信，请安装后重试");
            }

            @Override
            public void weixin_circle() {
                // The timeline target uses the same WEIXIN install check as the chat target,
                // because both go through the same app.
                if (umShareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN))
                    ShareUtils.shareWeb(activity, webUrl,
                            title, description, imgUrl,
                            R.drawable.ic_white_logo,
                            SHARE_MEDIA.WEIXIN_CIRCLE, finalShareSuccessCallback);
                else ToastUtil.showToast("未安装微信，请安装后重试");
            }

            @Override
            public void qq() {
                if (umShareAPI.isInstall(activity, SHARE_MEDIA.QQ))
                    ShareUtils.shareWeb(activity, webUrl,
                            title, description, imgUrl,
                            R.drawable.ic_white_logo,
                            SHARE_MEDIA.QQ, finalShareSuccessCallback);
                else ToastUtil.showToast("未安装QQ，请安装后重试");
            }

            @Override
            public void qzone() {
                // QZONE sharing is gated on the QQ install check.
                if (umShareAPI.isInstall(activity, SHARE_MEDIA.QQ))
                    ShareUtils.shareWeb(activity, webUrl,
                            title, description, imgUrl,
                            R.drawable.ic_white_logo,
                            SHARE_MEDIA.QZONE, finalShareSuccessCallback);
                else ToastUtil.showToast("未安装QQ，请安装后重试");
            }

            @Override
            public void cancel() {
                // Cancelling the dialog runs the same hook as a returned share, so subclasses
                // handle both in one place.
                onShareBack();
            }
        });
        shareDialog.show();
    }

    /**
     * Hook for when the share flow ends or is cancelled; it does nothing unless a subclass
     * overrides it.
     */
    public void onShareBack(){}

    /**
     * Inflates a custom layout and shows it centred as a long toast instead of the default toast
     * view.
     */
    public void showCoinsToast(String toast) {
        View vieToast = LayoutInflater.from(this).inflate(R.layout.toast_coins_layout, null);
        TextView textToast = vieToast.findViewById(R.id.textToast);
        textToast.setText(toast);
        Toast toastCenter = new Toast(this);
        toastCenter.setGravity(Gravity.CENTER, 0, 0);
        toastCenter.setDuration(Toast.LENGTH_LONG);
        toastCenter.setView(vieToast);
        toastCenter.show();
    }
    /**
     * Hook run once reading time is reached; it does nothing here.
     */
    protected void fetchGold(){}


    /**
     * Bound to the main looper, so handleMessage runs on the UI thread. It ignores what the
     * message holds: any message marks reading time as reached and calls fetchGold.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //阅读计时到达后领取金币
            readTimeFlag = true;
            fetchGold();
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward, the share library does not receive results from the target app,
        // and the share callbacks would not fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
