package com.telrono.advlib.__remote__.framework.DownloadManUtils;

import android.content.Context;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;
import com.telrono.advlib.__remote__.ui.elements.DownloadBar;
import com.telrono.advlib.__remote__.ui.elements.IProgressIndicator;

/**
 * Shows a download's progress on the ad's download bar (and every bar of the same download) and on the caller's
 * progress indicator; once the file is in, hands it to an InstallMan and starts the install.
 */
public class DownloadProgressReporter implements DownloadTask.DownloadProgressListener {
    private final AdsObject adsObject;
    private final DownloadBar downloadBar;
    private final DownloadProgressCallback callback;

    public interface DownloadProgressCallback {
        void onInstallManSpawned(InstallMan installMan);

        IProgressIndicator getProgressIndicator();
    }

    public DownloadProgressReporter(AdsObject adsObject, DownloadBar downloadBar, DownloadProgressCallback callback) {
        this.adsObject = adsObject;
        this.downloadBar = downloadBar;
        this.callback = callback;
    }

    /** To the bar: the status (DownloadBar.StatusCodes), the download state and the percent; to the indicator: the state. */
    private void show(int status, int state, int percent, IProgressIndicator.ProgressIndicatorState indicatorState) {
        if (downloadBar != null) {
            downloadBar.asynchronizeUpdateProgress(status, state, percent, null);
        }
        IProgressIndicator indicator = callback == null ? null : callback.getProgressIndicator();
        if (indicator != null) {
            indicator.asyncSetProgressAndState(indicatorState, percent);
        }
    }

    @Override
    public void onCreateConnection() {
        show(DownloadBar.StatusCodes.STATUS_1, 64222, 0, IProgressIndicator.ProgressIndicatorState.Running);
    }

    @Override
    public void onProgressChanged(String[] params, long percent, long speed) {
        show(DownloadBar.StatusCodes.STATUS_1, 64222, (int) percent, IProgressIndicator.ProgressIndicatorState.Running);
    }

    @Override
    public void onDownloadFinished(String[] params) {
        show(DownloadBar.StatusCodes.STATUS_2, 55981, 100, IProgressIndicator.ProgressIndicatorState.Finished);
        AdEventReporter.report(adsObject, "REPORT_DOWNLOAD_FINISH");
        InstallMan installMan = new InstallMan(adsObject, params[1]);
        if (callback != null) {
            callback.onInstallManSpawned(installMan);
        }
        Context context = downloadBar != null ? downloadBar.getContext() : AppContextHolder.getAppContext();
        installMan.install(context);
    }

    @Override
    public void onDownloadPause() {
        show(DownloadBar.StatusCodes.STATUS_3, 64206, -1, IProgressIndicator.ProgressIndicatorState.Pause);
    }

    @Override
    public void onDownloadCancel() {
        show(DownloadBar.StatusCodes.STATUS_5, 55995, 0, IProgressIndicator.ProgressIndicatorState.Canceled);
    }

    @Override
    public void onDownloadQueue() {
    }

    @Override
    public void onDownloadInterruptted(String[] params) {
        show(DownloadBar.StatusCodes.STATUS_4, 47789, 0, IProgressIndicator.ProgressIndicatorState.Error);
    }

    @Override
    public void onNotificationInstallClick() {
    }

    @Override
    public void onTargetApkInstalled(String[] params) {
        show(DownloadBar.StatusCodes.STATUS_6, 6, 100, IProgressIndicator.ProgressIndicatorState.Installed);
    }
}
