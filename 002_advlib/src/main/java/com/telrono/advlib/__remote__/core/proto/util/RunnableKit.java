/*
 * Small Runnable building blocks: one that passes stored arguments to run, one that catches and
 * reports anything thrown, and a chain that runs several in order.
 */
package com.telrono.advlib.__remote__.core.proto.util;

import com.telrono.advlib.__remote__.utils.report.ErrorReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RunnableKit {

    /**
     * 携带一组参数的Runnable，执行时把参数传给run(T[])。
     */
    public abstract static class TypedRunnable<T> implements Runnable {
        private T[] args;

        /**
         * Calling with no arguments stores an empty array; an explicit null leaves args null and
         * run receives null.
         */
        public TypedRunnable(T... args) {
            if (args != null) {
                this.args = args;
            }
        }

        // accessors
        protected T[] getArgs() {
            return args;
        }

        protected void setArgs(T... a) {
            args = a;
        }

        /**
         * Final, so subclasses get their arguments through run(T[]) with whatever setArgs last
         * stored.
         */
        public final void run() {
            run(args);
        }

        public abstract void run(T[] args);
    }

    /**
     * 捕获执行中的所有异常并上报的Runnable。
     */
    public abstract static class SafeRunnable implements Runnable {
        @Override
        public void run() {
            // Catches every Throwable, including errors, so a failing job is logged and reported
            // instead of ending the calling thread.
            try {
                Run();
            } catch (Throwable t) {
                t.printStackTrace();
                ErrorReporter.report(this,
                        "exp_ICliUtils_SafeRunnable",
                        t);
            }
        }

        public abstract void Run();
    }

    /**
     * 按添加顺序依次执行多个Runnable。
     */
    public static class RunnableChain implements Runnable {

        private List<Runnable> runnables = null;

        public RunnableChain() {
            runnables = new ArrayList<>();
        }

        public RunnableChain(Runnable... runs) {
            // Copied into an ArrayList because the Arrays.asList view has a fixed size and append
            // would fail on it.
            runnables = new ArrayList<>(Arrays.asList(runs));
        }

        public void append(Runnable run) {
            runnables.add(run);
        }

        public void run() {
            // Runs in insertion order; an exception stops the remaining runnables, and a null
            // entry throws.
            for (Runnable run : runnables) {
                run.run();
            }
        }
    }

}
