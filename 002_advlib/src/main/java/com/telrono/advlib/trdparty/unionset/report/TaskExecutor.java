/*
 * Runs submitted tasks strictly one at a time, in submission order, on a pool from
 * ThreadPoolFactory, with an optional sleep before a task.
 */
package com.telrono.advlib.trdparty.unionset.report;

import com.telrono.advlib.__remote__.base.thread.ThreadPoolFactory;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * 串行执行任务，任务依次提交到单线程池
 */
public class TaskExecutor {

    private static final ExecutorService POOL = ThreadPoolFactory.createPool("QueueSinglePool");

    public final static Executor EXECUTOR = new SerialExecutor();

    /**
     * Serial queue: execute wraps each task, and each wrapper starts the next one only after its
     * task finishes, so at most one task runs at a time.
     */
    private static class SerialExecutor implements Executor {

        final ArrayDeque<Runnable> queue = new ArrayDeque<>();
        Runnable current;

        @Override
        public synchronized void execute(final Runnable task) {
            // scheduleNext sits in finally, so a task that throws still lets later tasks run.
            queue.offer(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (task instanceof DelayedRunnable) {
                            long delayMillis = ((DelayedRunnable) task).delayMillis;
                            // The sleep runs on the pool thread before the task, so it also delays
                            // every task queued behind it; for example, 500 ms on task A holds B
                            // back at least 500 ms. An interrupted sleep is logged and the task
                            // still runs.
                            if (delayMillis > 0) {
                                try {
                                    Thread.sleep(delayMillis);
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }
                            }
                        }
                        task.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            // current is null only when nothing is queued or running, so only the first task after
            // idle starts the chain.
            if (current == null) {
                scheduleNext();
            }
        }

        /**
         * Synchronized with execute so the poll and the update to current cannot interleave with a
         * new submission.
         */
        protected synchronized void scheduleNext() {
            if ((current = queue.poll()) != null) {
                POOL.execute(current);
            }
        }
    }

    public static void execute2(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static abstract class DelayedRunnable implements Runnable {
        long delayMillis;

        public DelayedRunnable(long delayMillis) {
            this.delayMillis = delayMillis;
        }
    }
}
