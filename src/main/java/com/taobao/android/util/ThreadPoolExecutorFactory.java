/*
 * Runs background work on two lazily created single-thread executors, one for loading and one for
 * reporting, so tasks of each kind run one after another. Each executor is built once under the
 * class lock, using double-checked locking on a volatile field. Its thread ends after 10 seconds
 * without work.
 */
package com.taobao.android.util;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolExecutorFactory {

    static class NamedThreadFactory implements ThreadFactory {
        private String prefix;

        public NamedThreadFactory(String prefixName) {
            this.prefix = prefixName;
        }

        @Override
        public Thread newThread(Runnable r) {
            // Both factories share this counter, so numbers run across pools: for example, the
            // first load thread is HotFix-Load0 and a report thread created next is
            // HotFix-Report1.
            int threadNumber = threadCounter.getAndIncrement();
            Thread thread = new Thread(r, prefix + threadNumber);
            thread.setPriority(Thread.NORM_PRIORITY);
            return thread;
        }
    }

    private static final AtomicInteger threadCounter = new AtomicInteger();
    private static volatile ScheduledThreadPoolExecutor singleLoadExecutor;
    private static volatile ScheduledThreadPoolExecutor singleReportExecutor;

    public static void executeLoad(Runnable runnable) {
        try {
            // Any failure to submit, such as a rejection, is logged and the runnable is dropped.
            getLoadExecutor().execute(runnable);
        } catch (Throwable throwable) {
            LogTool.logError("ThreadPoolExecutorFactory", "ThreadPoolExecutorFactory executeSingle exception", throwable);
        }
    }

    private static ScheduledThreadPoolExecutor getLoadExecutor() {
        if (singleLoadExecutor == null) {
            synchronized (ThreadPoolExecutorFactory.class) {
                if (singleLoadExecutor == null) {
                    singleLoadExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("HotFix-Load"));
                    singleLoadExecutor.setKeepAliveTime(10L, TimeUnit.SECONDS);
                    // Lets the single core thread end after the keep-alive time; the next task
                    // then starts a new thread with the next counter number.
                    singleLoadExecutor.allowCoreThreadTimeOut(true);
                }
            }
        }
        return singleLoadExecutor;
    }


    public static void executeReport(Runnable runnable) {
        try {
            getReportExecutor().execute(runnable);
        } catch (Throwable throwable) {
            LogTool.logError("ThreadPoolExecutorFactory", "ThreadPoolExecutorFactory executeSingle exception", throwable);
        }
    }

    private static ScheduledThreadPoolExecutor getReportExecutor() {
        if (singleReportExecutor == null) {
            synchronized (ThreadPoolExecutorFactory.class) {
                if (singleReportExecutor == null) {
                    singleReportExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("HotFix-Report"));
                    singleReportExecutor.setKeepAliveTime(10L, TimeUnit.SECONDS);
                    singleReportExecutor.allowCoreThreadTimeOut(true);
                }
            }
        }
        return singleReportExecutor;
    }
    
}
