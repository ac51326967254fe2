package com.zennerix.framework.common;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Shared background executors. */
public class AppExecutors {
    private static final AppExecutors instance = new AppExecutors();
    private final Executor diskIO = Executors.newSingleThreadExecutor();

    public static AppExecutors getInstance() {
        return instance;
    }

    public Executor diskIO() {
        return diskIO;
    }
}
