/*
 * Receives the experience-check response for a RewardBaseActivity. On success it stores the needed
 * seconds in surplusSeconds, dismisses the loader, then either shows the reward dialog with the
 * tips seconds or passes the result to onExperienceChecked. On error it shows a toast, dismisses
 * the loader and calls onExperienceChecked with null, which that method must handle.
 */
package com.meltara.speech.experience;

import com.meltara.speech.dialog.LoadingDialog;
import com.meltara.speech.net.ApiError;
import com.meltara.speech.net.BaseCallback;
import com.meltara.speech.util.ToastUtils;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceCheckResult;

public class ExperienceCheckCallback extends BaseCallback {

    public final RewardBaseActivity presenter;

    public ExperienceCheckCallback(RewardBaseActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        ExperienceCheckResult result = (ExperienceCheckResult) o;
        presenter.surplusSeconds = result.getNeedSecond();
        // A dialog is created when missing only so that dismiss() never runs on null.
        if (presenter.loadingDialog == null) {
            presenter.loadingDialog = new LoadingDialog(presenter);
        }
        presenter.loadingDialog.dismiss();
        if (result.isResult()) {
            presenter.showRewardDialog(result.getTipsSecond());
        } else {
            presenter.onExperienceChecked(result);
        }
    }

    @Override
    public void onError(ApiError apiError) {
        super.onError(apiError);
        ToastUtils.show(apiError.message, false);
        if (presenter.loadingDialog == null) {
            presenter.loadingDialog = new LoadingDialog(presenter);
        }
        presenter.loadingDialog.dismiss();
        presenter.onExperienceChecked(null);
    }
}
