/*
 * Serializes navigation work through an actor on the main dispatcher. For each operation, the
 * actor asks the coroutine started by installIn for the NavHostFragment and waits until the
 * fragment's state is not saved. It then runs the operation on that fragment's NavController and
 * completes any deferred result. Queued work stalls until installIn has been called.
 */
package com.atlassian.android.confluence.core.common.arch.navigation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.common.util.crashDuringDev

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor

/**
 * [QueuedAndroidNavController] runs navigation operations serially against the [NavController] of the
 * installed [NavHostFragment].
 *
 * This queue accepts up to [MAX_REQUESTS_QUEUED] operations. If this number is exceeded, a
 * non-fatal error is reported.
 *
 * Uses an actor under the hood.
 */
class QueuedAndroidNavController(
    private val coroutineScope: CoroutineScope
) : NavControllerHandler<NavHostFragment> {

    private var job: Job? = null
    /**
     * The capacity of 10 bounds the pending operations: submit fails fast when the buffer is full,
     * while submitForResult suspends until there is room.
     */
    private val sendChannel =
        coroutineScope.actor<Operation<out Any?>>(
            context = Dispatchers.Main.immediate, capacity = MAX_REQUESTS_QUEUED
        ) {
            for (operation in channel) {
                // Request the nav host and wait until its state is no longer saved
                navControllerRequestChannel.send(Unit)
                var navHost = navControllerChannel.receive()

                // The actor retries every 100 ms and fetches the host afresh each time, because a
                // later installation may supply a different fragment.
                while (navHost.isStateSaved) {
                    delay(DELAY_ON_UNUSABLE)
                    navControllerRequestChannel.send(Unit)
                    navHost = navControllerChannel.receive()
                }

                operation.complete(navHost)
            }
        }

    /**
     * Both channels are rendezvous channels with capacity 0. A request send suspends until an
     * installed job receives it, so the actor waits while nothing is installed.
     */
    private val navControllerRequestChannel = Channel<Unit>(0)
    private val navControllerChannel = Channel<NavHostFragment>(0)

    override fun submit(request: (NavController) -> Unit) {
        // offer returns false when the 10-slot buffer is full, and the request is dropped.
        val wasAdded = sendChannel.offer(Operation(request, null))
        if (!wasAdded) {
            reportNonFatalError(ExceededNavControllerQueueMax(QueuedAndroidNavController::class))
        }
    }

    override suspend fun <T> submitForResult(request: (NavController) -> T) =
        CompletableDeferred<T>(coroutineScope.coroutineContext[Job]).run {
            sendChannel.send(Operation(request, this))
            await()
        }

    @Synchronized
    override fun installIn(lifecycleOwner: LifecycleOwner, navHook: NavHostFragment) {
        if (job != null) {
            crashDuringDev(OverlappingInstallationException())
        }

        // This job lives only as long as the lifecycle scope and answers each request with
        // navHook.
        job = lifecycleOwner.lifecycleScope.launch {
            for (request in navControllerRequestChannel) {
                navControllerChannel.send(navHook)
            }
        }

        // Clearing job on completion lets a later installIn proceed without triggering the overlap
        // check.
        job?.invokeOnCompletion { job = null }
    }

    private suspend fun <T> Operation<T>.complete(navHostFragment: NavHostFragment) {
        val navController = navHostFragment.navController
        val result = try {
            op(navController)
        } catch (e: Exception) {
            reportNonFatalError(e)
            deferred?.cancel()
            return
        }
        deferred?.complete(result)
    }

    private data class Operation<T> constructor(
            val op: (NavController) -> T, val deferred: CompletableDeferred<T>?)

    companion object {
        private const val MAX_REQUESTS_QUEUED = 10
        private const val DELAY_ON_UNUSABLE = 100L
    }
}
