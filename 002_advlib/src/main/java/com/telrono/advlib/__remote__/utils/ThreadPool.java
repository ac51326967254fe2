package com.telrono.advlib.__remote__.utils;

import com.telrono.advlib.__remote__.base.thread.ThreadPoolFactory;

import java.util.concurrent.ExecutorService;

/** The library's shared worker pool. */
public class ThreadPool {
    private static final ExecutorService POOL = ThreadPoolFactory.createPool("ThreadPool");

    public static ExecutorService getInstance() {
        return POOL;
    }
}
