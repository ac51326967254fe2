package com.telrono.advlib.__remote__.ui.elements;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A download trigger drawn as a progress button that fills with the download. Its label for each state comes from the
 * trigger style's indicator map (the running one a format of the percent), else from these defaults.
 */
public class DownloadProgressTrigger extends DownloadTriggerView {
    protected DownloadTriggerStyle triggerStyle = new DownloadTriggerStyle();
    protected IProgressIndicator indicator;

    public DownloadProgressTrigger(Context context) {
        super(context);
    }

    public void setTriggerStyle(DownloadTriggerStyle triggerStyle) {
        this.triggerStyle = triggerStyle;
    }

    public void setAdsObject(AdsObject adsObject) {
        mAdsObject = adsObject;
    }

    /** The labels by state: the style's, over the defaults. */
    protected Map<ProgressIndicatorState, String> labels() {
        String defaultText = TextUtils.isEmpty(triggerStyle.getDefaultText()) ? "立即下载" : triggerStyle.getDefaultText();
        Map<ProgressIndicatorState, String> labels = new HashMap<>();
        labels.put(ProgressIndicatorState.Pending, defaultText);
        labels.put(ProgressIndicatorState.Running, TextUtils.isEmpty(triggerStyle.getDownloadingText()) ? "%d%%" : triggerStyle.getDownloadingText());
        labels.put(ProgressIndicatorState.Pause, "继续下载");
        labels.put(ProgressIndicatorState.Finished, "立即安装");
        labels.put(ProgressIndicatorState.Installed, "打开应用");
        labels.put(ProgressIndicatorState.Error, "重试");
        labels.put(ProgressIndicatorState.Canceled, defaultText);
        labels.putAll(triggerStyle.getIndicatorMap());
        return labels;
    }

    /** The view that shows the state: a progress bar with the label. */
    protected View createIndicator(Context context) {
        return styled(new BaseProgressView(context));
    }

    /** The progress view in the trigger's style. */
    protected BaseProgressView styled(BaseProgressView view) {
        view.setStyle(triggerStyle);
        return view;
    }

    @Override
    public void init(Context context, AdsObject adsObject) {
        mAdsObject = adsObject;
        isDirectDownload = triggerStyle.isDirectDownload();
        View view = createIndicator(context);
        indicator = (IProgressIndicator) view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setProgressAndState(getInitState(context, adsObject, ProgressIndicatorState.Pending), 0);
    }

    @Override
    public synchronized void UpdateProgress(int state, int percent) {
        mState = state;
        ProgressIndicatorState s = toIndicatorState(state);
        if (s == null || indicator == null) {
            return;
        }
        if (indicator instanceof BaseProgressView) {
            Map<ProgressIndicatorState, CharSequence> texts = new HashMap<>();
            for (Map.Entry<ProgressIndicatorState, String> e : labels().entrySet()) {
                texts.put(e.getKey(), e.getKey() == ProgressIndicatorState.Running ? String.format(e.getValue(), Math.max(percent, 0)) : e.getValue());
            }
            ((BaseProgressView) indicator).setIndicatorTexts(texts);
        }
        indicator.setProgressAndState(s, Math.max(percent, 0));
    }

    /** The download state codes of UpdateProgress as indicator states; null for a code of none. */
    static ProgressIndicatorState toIndicatorState(int state) {
        switch (state) {
            case 64173:
                return ProgressIndicatorState.Pending;
            case 64222:
                return ProgressIndicatorState.Running;
            case 64206:
                return ProgressIndicatorState.Pause;
            case 55981:
                return ProgressIndicatorState.Finished;
            case 6:
                return ProgressIndicatorState.Installed;
            case 47789:
                return ProgressIndicatorState.Error;
            case 55995:
                return ProgressIndicatorState.Canceled;
            default:
                return null;
        }
    }
}
