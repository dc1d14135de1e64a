/*
 * Creates threads named pool-N-thread-M, where N counts the factories made in this process and M
 * counts the threads made by this factory; both start at 1.
 */
package com.galravia.houseproperty.potato.views.ui.photoview;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 给线程池中的线程编号命名（pool-N-thread-M）
 */
public final class NamedThreadFactory implements ThreadFactory {

    /**
     * The counter is static, so each new factory takes the next pool number.
     */
    private static final AtomicInteger poolNumber = new AtomicInteger(1);
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final String namePrefix;

    public NamedThreadFactory() {
        namePrefix = "pool-" + poolNumber.getAndIncrement() + "-thread-";
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, namePrefix + threadNumber.getAndIncrement());
        // A new thread inherits daemon status from its creator, so daemon status is cleared to
        // make every thread from this factory a non-daemon thread.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        return thread;
    }
}
