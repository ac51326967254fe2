package com.telrono.advlib.__remote__.ui.elements;

/** A view that shows a download's progress and state. */
public interface IProgressIndicator {
    enum ProgressIndicatorState {
        Pending, Running, Pause, Finished, Installed, Error, Canceled
    }

    void setProgress(float progress);

    void setProgressAndState(ProgressIndicatorState state, float progress);

    void asyncSetProgress(float progress);

    void asyncSetProgressAndState(ProgressIndicatorState state, float progress);
}
