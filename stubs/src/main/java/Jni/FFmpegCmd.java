// Stand-in for the JNI ffmpeg wrapper: its native library is not present, so every command fails
// (reported through the listener, on the calling thread).
package Jni;

public class FFmpegCmd {
    public static void exec(String[] cmds, long duration, OnEditorListener listener) {
        listener.onFailure();
    }
}
