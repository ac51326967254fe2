package com.telrono.advlib.__remote__.base.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Thread pools whose threads carry the pool's name. */
public class ThreadPoolFactory {

    public static Thread newThread(Runnable runnable, String name) {
        return new Thread(runnable, name);
    }

    public static ExecutorService createPool(final String name) {
        final AtomicInteger count = new AtomicInteger();
        return Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, name + "-" + count.incrementAndGet());
            }
        });
    }
}
