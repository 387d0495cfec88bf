/*
 * Provides a FutureTask used only as a settable result holder: its callable is never run here, and
 * the value or error comes from complete or completeException. FutureTask keeps the first outcome
 * and ignores later ones.
 */
package com.atlassian.mobilekit.module.emoji.service;

import androidx.arch.core.util.Function;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

class SimpleCompletableFuture<T> extends FutureTask<T> {

    private static class EmptyCallable<T> implements Callable<T> {
        @Override
        public T call() throws Exception {
            return null;
        }
    }

    SimpleCompletableFuture() {
        // The raw EmptyCallable only satisfies FutureTask's constructor; calling run() would
        // complete the future with null.
        super(new EmptyCallable());
    }

    void execute(Runnable command) {
        // Runs synchronously on the caller's thread; no executor is involved.
        command.run();
    }

    void complete(T value) {
        set(value);
    }

    void completeException(Throwable ex) {
        setException(ex);
    }

    // Blocks until this future completes, then maps its value into a new completed future.
    <R> SimpleCompletableFuture<R> map(Function<T, R> mapper) {
        final SimpleCompletableFuture<R> copy = new SimpleCompletableFuture<>();
        try {
            T value = get();
            copy.complete(mapper.apply(value));
        } catch (Exception e) {
            // Catches both get() failures and mapper exceptions, so a failed source gives a copy
            // whose get() throws ExecutionException wrapping the source's ExecutionException.
            copy.completeException(e);
        }
        return copy;
    }
}
