/*
 * Declares StartCallback, a nested interface whose only method is callStart().
 */
package com.telrono.advlib.__remote__.framework.videoplayer;

public class PlaybackCallbacks {

    public interface StartCallback {
        void callStart();
    }


}
