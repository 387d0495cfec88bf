/*
 * Runs enqueued work on a fixed pool of five threads, so up to five jobs run at once with no
 * ordering between them; getExecutor hands out the same pool.
 */
package com.atlassian.android.confluence.core.feature.feedback.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class JobQueue {

    private final ExecutorService executor;

    public JobQueue() {
        this.executor = Executors.newFixedThreadPool(5);
    }

    public final void enqueue(Runnable runnable) {
        executor.execute(runnable);
    }

    public Executor getExecutor() {
        return executor;
    }

}
