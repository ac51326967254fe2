// Stand-in for the RongCloud IM SDK (io.rong.push.platform.hms.common.ThreadUtil): runs work on a background thread pool.
package io.rong.push.platform.hms.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum ThreadUtil {
    INST;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public void excute(Runnable runnable) { pool.execute(runnable); }
}
