/*
 * Stand-in for Baidu's speech recognition SDK (com.baidu.speech), which is not served and needs a microphone and
 * Baidu's recognition server. What the user says into the microphone is handed in with say(text). "asr.start"
 * begins listening; "asr.stop" ends it and answers as the SDK does: "asr.partial" with the final result (the words
 * said), then "asr.finish" with error 0, or with error 7 / sub_error 7001 (no match) when nothing was said;
 * "asr.cancel" ends it with no answer.
 */
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class EventManagerFactory {
    private static String said;

    private EventManagerFactory() {
    }

    /** The user speaks into the microphone. */
    public static void say(String text) {
        said = text;
    }

    public static EventManager create(Context context, String name) {
        return new EventManager() {
            final List<EventListener> listeners = new ArrayList<>();
            final Handler handler = new Handler(Looper.getMainLooper());
            boolean listening;

            @Override
            public void registerListener(EventListener listener) {
                listeners.add(listener);
            }

            @Override
            public void send(String command, String params, byte[] data, int offset, int length) {
                if ("asr.start".equals(command)) {
                    listening = true;
                    said = null;
                } else if ("asr.cancel".equals(command)) {
                    listening = false;
                } else if ("asr.stop".equals(command) && listening) {
                    listening = false;
                    String words = said;
                    handler.post(() -> {
                        try {
                            if (words != null && !words.isEmpty()) {
                                emit("asr.partial", new JSONObject().put("result_type", "final_result")
                                        .put("results_recognition", new JSONArray().put(words)));
                                emit("asr.finish", new JSONObject().put("error", 0).put("sub_error", 0));
                            } else {
                                emit("asr.finish", new JSONObject().put("error", 7).put("sub_error", 7001).put("desc", "No recognition result match"));
                            }
                        } catch (org.json.JSONException ignored) {
                        }
                    });
                }
            }

            void emit(String event, JSONObject params) {
                for (EventListener listener : new ArrayList<>(listeners)) listener.onEvent(event, params.toString(), null, 0, 0);
            }
        };
    }
}
