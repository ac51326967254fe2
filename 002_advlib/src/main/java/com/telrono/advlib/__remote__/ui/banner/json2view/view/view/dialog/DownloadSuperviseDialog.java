/*
 * Shows a centered dialog whose layout is built from the JSON style "downloadsupervisedialog". It
 * wires a close view, a prompt naming the host app, and a download bar. bindDownloadListener picks
 * the download URL and creates the task. It attaches a progress reporter that drives the bar, then
 * restores any recorded state from the download database. onStop detaches that reporter. The
 * nested callback holds its targets weakly and passes a spawned install manager on to them.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view.view.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrono.advlib.__remote__.core.proto.util.ApkUtils;
import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.framework.ChromeFw.download.ChromeDownloadListener;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.DownloadEntity;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.DownloadProgressReporter;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.DownloadTask;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.InstallMan;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.db.DownloadDbHelper;
import com.telrono.advlib.__remote__.ui.banner.json2view.JsonViewBuilder;
import com.telrono.advlib.__remote__.ui.banner.json2view.style.StyleConfig;
import com.telrono.advlib.__remote__.ui.banner.json2view.bean.JsonStyleBean;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.overrideview.DownloadBar2;
import com.telrono.advlib.__remote__.ui.elements.BaseDownloadDialog;
import com.telrono.advlib.__remote__.ui.elements.DownloadBar;
import com.telrono.advlib.__remote__.ui.elements.IProgressIndicator;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Observable;

public class DownloadSuperviseDialog extends BaseDownloadDialog {

    /**
     * Found under the tag "downloadbar". It stays null when the style is missing or has no such
     * tag, so the methods below check it before use.
     */
    private DownloadBar2 mDownloadBar;
    protected AdsObject mAdsObject;
    private DownloadProgressReporter downloadListener;
    /**
     * Null until bindDownloadListener runs; onStop needs it to detach the reporter.
     */
    private DownloadTask dman;

    /**
     * The window is centered on a transparent background so only the built view shows. Content and
     * wiring happen only when StyleConfig finds the style; otherwise the dialog has no content
     * view and mDownloadBar stays null.
     */
    public DownloadSuperviseDialog(Context context, AdsObject adsObject) {
        super(context);
        mAdsObject = adsObject;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        JsonViewBuilder jsonViewBuilder = new JsonViewBuilder(context, adsObject, null);
        JsonStyleBean styleBean = StyleConfig.findStyleById("downloadsupervisedialog");
        if (styleBean != null) {
            View view = jsonViewBuilder.build(styleBean);
            setContentView(view);
            initView(context, adsObject, jsonViewBuilder);
        }
    }

    /**
     * Each view is looked up by tag and left alone when that tag is absent, so a style may omit
     * any of them.
     */
    private void initView(Context context, AdsObject adsObject, JsonViewBuilder jsonViewBuilder) {
        ImageView img = (ImageView) jsonViewBuilder.findViewByTag("close");
        if (img != null) {
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        TextView tv = (TextView) jsonViewBuilder.findViewByTag("prompt");
        // The label is read for the context's own package, so the prompt names the host
        // application, not the advertised app.
        String appName = ApkUtils.getAppLabelByPackage(context, context.getPackageName());
        if (tv != null) {
            // The text asks the user to allow this app to install applications.
            tv.setText("请允许“" + appName + "”安装应用");
        }
        mDownloadBar = (DownloadBar2) jsonViewBuilder.findViewByTag("downloadbar");
        if (mDownloadBar != null) {
            // The trigger may pause and shows no dialog of its own. Its click starts the download
            // without posting a click event.
            mDownloadBar.getDownloadTrigger().canPause = true;
            mDownloadBar.getDownloadTrigger().setShowDialog(false);
            mDownloadBar.getDownloadTrigger().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adsObject != null) {
                        // The bar itself is handed to doStartDownload together with the context.
                        adsObject.doStartDownload(context, mDownloadBar);
                    }
                }
            });
        }
        // Touches outside the dialog do not dismiss it; the close view does.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Plain progress updates are deliberately ignored; only setProgressAndState reaches the bar.
     */
    @Override
    public void setProgress(float value) {

    }

    /**
     * Forwards to the bar's trigger when both exist; otherwise the update is dropped.
     */
    @Override
    public void setProgressAndState(IProgressIndicator.ProgressIndicatorState state, float value) {
        if (mDownloadBar != null && mDownloadBar.getDownloadTrigger() != null) {
            mDownloadBar.getDownloadTrigger().setProgressAndState(state,value);
        }
    }

    /**
     * Observer notifications are ignored.
     */
    @Override
    public void update(Observable observable, Object data) {

    }

    /**
     * Needs mAdsObject and its native_material; otherwise nothing is created. The state lookup
     * always uses variableResolvedClickUrl, even when c_url is the URL downloaded.
     */
    @Override
    public void bindDownloadListener(String variableResolvedClickUrl) {
        if (mAdsObject != null && mAdsObject.native_material != null) {
            String durl = mAdsObject.native_material.c_url;
            // For interaction type 1 the resolved click URL is downloaded instead of c_url.
            durl = mAdsObject.native_material.interaction_type == 1 ? variableResolvedClickUrl : durl;
            dman = mAdsObject.initDman(getContext(), durl);
            // The reporter feeds mDownloadBar, and its callback gets the bar through the
            // one-argument constructor, so no ad reference is held there.
            downloadListener = new DownloadProgressReporter(mAdsObject, mDownloadBar,
                    new MLastDownloadByteChangeListener(mDownloadBar));
            dman.setDownloadProgressListener(downloadListener);
            updateDownloadState(variableResolvedClickUrl);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The listener is detached when the dialog stops, so download progress no longer reaches
        // this dialog's bar.
        if (dman != null && downloadListener != null) {
            // Only this dialog's reporter is removed from the task's listener list; other
            // listeners on the same task stay attached.
            dman.getDownloadProgressListener().remove(downloadListener);
        }
    }

    /**
     * Holds its targets through weak references, so a pending download does not keep the views or
     * the ad alive.
     */
    public static class MLastDownloadByteChangeListener implements DownloadProgressReporter.DownloadProgressCallback {

        /**
         * Set only through setProgressIndicatorWeakReference; until then getProgressIndicator
         * returns null.
         */
        public WeakReference<IProgressIndicator> progressIndicatorWeakReference;
        public WeakReference<DownloadBar> downloadBarWeakReference;
        /**
         * Set only by the two-argument constructor; with the one-argument form the ad is never
         * given the install manager.
         */
        public WeakReference<AdsObject> adsObjectWeakReference;

        /**
         * Used by the dialog; with this form onInstallManSpawned updates only the bar.
         */
        public MLastDownloadByteChangeListener(DownloadBar downloadBarView) {
            downloadBarWeakReference = new WeakReference<>(downloadBarView);
        }

        public MLastDownloadByteChangeListener(DownloadBar downloadBarView, AdsObject adsObject) {
            downloadBarWeakReference = new WeakReference<>(downloadBarView);
            adsObjectWeakReference = new WeakReference<>(adsObject);
        }

        public void setProgressIndicatorWeakReference(IProgressIndicator iProgressIndicator) {
            progressIndicatorWeakReference = new WeakReference<>(iProgressIndicator);
        }


        /**
         * Returns null both when no indicator was set and when the referenced indicator has been
         * collected.
         */
        @Override
        public IProgressIndicator getProgressIndicator() {
            if(progressIndicatorWeakReference != null && progressIndicatorWeakReference.get() != null) {
                return progressIndicatorWeakReference.get();
            }
            return null;
        }

        @Override
        public void onInstallManSpawned(InstallMan im) {
            // A spawned install manager goes to the ad and to the bar, each only while that object
            // is still reachable.
            if (im != null && adsObjectWeakReference != null && adsObjectWeakReference.get() != null) {
                adsObjectWeakReference.get().setInstallMan(im);
            }
            if (im != null && downloadBarWeakReference != null && downloadBarWeakReference.get() != null) {
                downloadBarWeakReference.get().setInstallMan(im);
            }
        }

    }

    /**
     * The stored status is compared as plain int values. The same key both queries the database
     * and, for one status, looks up a live task.
     */
    public void updateDownloadState(String variableResolvedClickUrl) {
        // Shows a previously recorded download state for this URL. An empty URL or no matching
        // record leaves the bar unchanged.
        if (!TextUtils.isEmpty(variableResolvedClickUrl)) {
            // The ad derives the key from the URL, so bindDownloadListener and this lookup agree
            // only when given the same URL.
            String key = mAdsObject.getDownloadKey(variableResolvedClickUrl);
            DownloadEntity de = DownloadDbHelper.getInstance(getContext()).queryByDownloadKey(key);
            if (de != null) {
                // The expected file is the stored directory joined with the stored file name.
                final File file = new File(de.storagePath, de.fileName);
                switch (de.status) {
                    // Both of these statuses show the bar as paused, and only when a partial file
                    // is on disk.
                    case 47789: //0xBAAD
                    case 64206: //0xFACE
                        if (file.exists()) {
                            // Integer percent, for example 3,000 of 10,000 bytes gives 30. A
                            // contentLength of 0 throws ArithmeticException.
                            float progress = file.length() * 100L / de.contentLength;
                            mDownloadBar.getDownloadTrigger().setProgressAndState(
                                    IProgressIndicator.ProgressIndicatorState.Pause,
                                    progress);
                        }
                        break;
                    case 55981: //0xDAAD
                        // Finished is shown only when the file exists and its size matches
                        // contentLength exactly.
                        if (file.exists() && file.length() == de.contentLength) {
                            mDownloadBar.getDownloadTrigger().setProgressAndState(
                                    IProgressIndicator.ProgressIndicatorState.Finished,
                                    100F);
                        }
                        break;
                    case 64222: { //0xFADE
                        DownloadTask dman = DownloadTask.getDownloadMan(key);
                        if (dman != null) {
                            List<DownloadTask.DownloadProgressListener> plist = dman.getDownloadProgressListener();
                            if (plist != null) {
                                for (int i = 0; i < plist.size(); i++) {
                                    DownloadTask.DownloadProgressListener pl = plist.get(i);
                                    if (pl != null && pl instanceof ChromeDownloadListener) {
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    }
                    // Any other status leaves the bar as it is.
                    default:
                        break;
                }
            }
        }
    }
}
