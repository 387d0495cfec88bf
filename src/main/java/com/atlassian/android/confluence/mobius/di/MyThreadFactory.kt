/*
 * Wraps the default thread factory and renames each thread using one counter shared by every
 * instance, so numbering continues across executors.
 */
package com.atlassian.android.confluence.mobius.di

import com.spotify.mobius.internal_util.Preconditions
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicLong

/**
 * Custom thread factory used to name threads in Mobius.
 */
internal class MyThreadFactory : ThreadFactory {

    override fun newThread(runnable: Runnable): Thread {
        val thread = Executors.defaultThreadFactory().newThread(Preconditions.checkNotNull(runnable))
        thread.name = "mobius-thread-" + threadCount.incrementAndGet()
        return thread
    }

    companion object {
        /**
         * Starts at zero and is incremented before use, so the first thread is mobius-thread-1.
         */
        private val threadCount = AtomicLong(0)
        val FACTORY = MyThreadFactory()
    }
}
