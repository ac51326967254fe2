/*
 * Hands each thread its own SecureRandom, kept in a lock-guarded map keyed by thread and created
 * the first time that thread asks.
 */
package com.telrono.advlib.__remote__.core.proto.util;

import com.telrono.advlib.__remote__.utils.report.ErrorReporter;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * @des 线程安全的随机数提供工厂
 */

public class ThreadRandom {
    private final static Lock lock = new ReentrantLock();
    /**
     * Weak keys let an entry go once its thread is garbage collected, so finished threads do not
     * keep their Random alive.
     */
    private static Map<Thread, Random> threadRandoms = new WeakHashMap<>();

    private ThreadRandom() {

    }

    /**
     * Both catch blocks complete normally, so the unlock after them is reached even when put
     * fails; the Random is returned either way.
     */
    private static Random createThreadRandom() {
        lock.lock();
        Random rnd = new SecureRandom();
        try {
            threadRandoms.put(Thread.currentThread(), rnd);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(ThreadRandom.class,
                    "exp_ICliUtils_RandomFactory_makeInstance",
                    String.valueOf(e.getMessage()), e);
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(ThreadRandom.class,
                    "exp_ICliUtils_RandomFactory_makeInstance2",
                    String.valueOf(e.getMessage()), e);
        }
        lock.unlock();
        return rnd;
    }

    public static Random getThreadRandom() {
        Random rnd;
        lock.lock();
        try {
            rnd = threadRandoms.get(Thread.currentThread());
        } finally {
            lock.unlock();
        }
        // A miss is filled after the lock is released; since entries are keyed by the calling
        // thread, only that thread can create its own entry.
        return rnd == null ? createThreadRandom() : rnd;
    }
}
