/*
 * Hands out single-thread executors through a TaskExecutorFactory held in a static field. The
 * default factory creates a new single-thread executor on each call.
 */
package com.atlassian.mobilekit.module.emoji;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskExecutors {

    public static final TaskExecutorFactory DEFAULT_EXECUTOR_FACTORY = new TaskExecutorFactory() {
    };
    /**
     * Starts as the default factory, and every newSingleThreadExecutor call goes through whichever
     * factory this field holds.
     */
    private static TaskExecutorFactory taskExecutorFactory = DEFAULT_EXECUTOR_FACTORY;

    public static Executor newSingleThreadExecutor() {
        return taskExecutorFactory.newSingleThreadExecutor();
    }

    public interface TaskExecutorFactory {
        default Executor newSingleThreadExecutor() {
            return Executors.newSingleThreadExecutor();
        }
    }
}
