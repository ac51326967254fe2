package com.telrono.advlib.__remote__.framework.DownloadManUtils.handler;

import android.os.Handler;
import android.os.Looper;

import com.telrono.advlib.__remote__.utils.ThreadPool;

/** The handler on which the library's download and page code posts its view changes: the main thread's. */
public class DownloadHandlerProvider {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static Handler getHandler() {
        return mainHandler;
    }

    public static void post(Runnable task) {
        mainHandler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    /** Runs the callback's work on the library's worker pool, then hands its result to it on the main thread. */
    public static <T> void submit(final AsyncCallback<T> callback) {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                callback.result = callback.asyncRun();
                mainHandler.post(callback);
            }
        });
    }

    /** Work for the worker pool whose result goes back to the main thread; removing it from the handler drops the result. */
    public abstract static class AsyncCallback<T> implements Runnable {
        private T result;

        public abstract T asyncRun();

        public abstract void onPostResult(T result);

        @Override
        public void run() {
            onPostResult(result);
        }
    }
}
