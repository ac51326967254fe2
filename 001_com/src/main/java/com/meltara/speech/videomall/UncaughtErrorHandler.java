/*
 * Handles uncaught thread exceptions. When the message or any stack frame of the exception or its
 * causes names the voicereadsdk package, it rebuilds a printStackTrace-style text, adds app and
 * ad-slot ids from SpeechVoiceSdk's ad manager, and queues an upload through ApiClient. Every
 * crash, reported or not, is then passed on to the handler that was the default when this one was
 * built.
 */
package com.meltara.speech.videomall;

import android.support.annotation.NonNull;

import com.meltara.speech.net.EmptyResponseCallback;
import com.meltara.speech.net.RequestBuilder;
import com.meltara.speech.network.ApiClient;
import com.meltara.speech.voicereadsdk.bean.req.UploadErrorData;
import com.meltara.speech.voicereadsdk.entrance.SpeechVoiceSdk;

/**
 * <p>未捕获异常处理器</p>
 * 上报含有 com.meltara.speech.voicereadsdk 关键字的异常信息
 */
public class UncaughtErrorHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Captured at construction, so this object must be created before it is installed as the
     * default; created afterwards, it would capture itself and call itself without end.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    public UncaughtErrorHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        String localizedMessage = e.getLocalizedMessage();
        // The filter reads the top-level message and the stacks of the exception and its causes.
        if ((localizedMessage != null && localizedMessage.contains("com.meltara.speech.voicereadsdk")) || stackMentionsSdk(e)) {
            // Uses the standard trace layout: the exception's toString, then one tab-and-"at" line
            // per frame.
            StringBuilder msgBuilder = new StringBuilder(e.toString() + '\n');
            StackTraceElement[] elements = e.getStackTrace();
            for (StackTraceElement element : elements) {
                msgBuilder.append("\tat " + element + '\n');
            }
            Throwable cause = e;
            // Walks the cause chain, adding a "Caused by:" header for each cause; cause frames get
            // only a tab prefix, with no "at".
            while ((cause = cause.getCause()) != null) {
                msgBuilder.append("Caused by: ").append(cause.toString()).append('\n');
                for (StackTraceElement causeElement : cause.getStackTrace()) {
                    msgBuilder.append("\t").append(causeElement).append('\n');
                }
            }

            String errorMsg = msgBuilder.toString();

            // A missing config or ad slot gives empty strings instead of nulls, so the report is
            // still built and sent.
            String appId = SpeechVoiceSdk.getAdManger().getVoiceConfig() != null ? nullToEmpty(SpeechVoiceSdk.getAdManger().getVoiceConfig().getAppId()) : "";
            String resourceId = "";
            String userId = "";
            String mediaUserId = "";
            if (SpeechVoiceSdk.getAdManger().getAdSlot() != null) {
                resourceId = nullToEmpty(SpeechVoiceSdk.getAdManger().getAdSlot().getResourceId());
                userId = nullToEmpty(SpeechVoiceSdk.getAdManger().getAdSlot().getUserId());
                mediaUserId = nullToEmpty(SpeechVoiceSdk.getAdManger().getAdSlot().getMediaUserId());
            }
            UploadErrorData errorData = new UploadErrorData("", appId, resourceId, userId, mediaUserId, errorMsg, 2);

            ApiClient.Holder.INSTANCE.service.uploadError(RequestBuilder.build(errorData)).enqueue(new EmptyResponseCallback<>());
        }
        // Runs after any upload has been queued, so the previous handler still decides what
        // happens to the crashing thread.
        defaultHandler.uncaughtException(t, e);
    }

    public final String nullToEmpty (String str) {
        return str != null ? str : "";
    }

    private boolean stackMentionsSdk(Throwable e) {
        // Checks the exception and then each cause in turn, returning true at the first frame
        // whose class name contains the SDK package.
        for (Throwable c = e; c != null; c = c.getCause()) {
            for (StackTraceElement element : c.getStackTrace()) {
                if (element.getClassName().contains("com.meltara.speech.voicereadsdk")) {
                    return true;
                }
            }
        }
        return false;
    }

}
