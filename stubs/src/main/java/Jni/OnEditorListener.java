// Stand-in for the JNI ffmpeg wrapper's progress listener.
package Jni;

public interface OnEditorListener {
    void onSuccess();
    void onFailure();
    void onProgress(float progress);
}
