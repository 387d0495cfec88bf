package com.atlassian.android.confluence.core.common.arch.navigation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.common.util.crashDuringDev
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Base implementation of a [NavControllerHandler]
 */
abstract class BaseNavControllerHandler<T> : NavControllerHandler<T> {

    companion object {
        /**
         * Max NavController requests that can
         * be queued in memory at one time
         */
        private const val MAX_REQUESTS_QUEUED = 10
    }

    private var job: Job? = null

    /**
     * Buffered channel of capacity 10; requests wait here until a collector is running.
     */
    internal val requests = Channel<(NavController) -> Unit>(MAX_REQUESTS_QUEUED)

    /**
     * Override this to fetch the NavController from the [T] nav hook
     */
    abstract val navControllerFinder: (T) -> NavController

    /**
     * Queue a request. If the queue is full the request is dropped and a non-fatal error is reported.
     *
     * @param request
     */
    override fun submit(request: (NavController) -> Unit) {
        // offer never suspends, so submit works outside coroutines; with 10 requests already
        // pending, it returns false and the new request is dropped.
        if (!requests.offer(request)) {
            reportNonFatalError(ExceededNavControllerQueueMax(this::class))
        }
    }

    override suspend fun <T> submitForResult(request: (NavController) -> T): T {
        throw NotImplementedError()
    }

    /**
     * Synchronized so the job check and assignment cannot interleave between threads.
     */
    @Synchronized
    override fun installIn(lifecycleOwner: LifecycleOwner, navHook: T) {
        // A second live collector would compete for requests, splitting them between two hooks.
        if (job != null) crashDuringDev(OverlappingInstallationException())

        // Collection pauses below STARTED, so requests stay queued until then; the NavController
        // is looked up again for each request.
        job = lifecycleOwner.lifecycleScope.launchWhenStarted {
            requests.receiveAsFlow()
                .collect { request ->
                    request(navControllerFinder(navHook))
                }
        }.also { job ->
            job.invokeOnCompletion { this.job = null }
        }
    }
}
