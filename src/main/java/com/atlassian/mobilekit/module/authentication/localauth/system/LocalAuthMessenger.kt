/*
 * Buffers result codes pushed through offerResult in a two-slot channel and runs a coroutine on
 * the injected IO dispatcher that reads them. Each run passes one code, with the current
 * requestId, to a weakly held callback and then ends. A run settles on -1 at once, or otherwise on
 * the last code before a 50 ms gap. restartIfPossible swaps the requestId and starts a new run.
 * destroy cancels the shared job, closes the channel and drops the callback, after which restarts
 * are ignored and offers are logged.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.localauth.di.LocalAuthDependencyContainer
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthResultCallback
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ClosedSendChannelException

/**
 * Collects authentication results passed to [offerResult] and delivers them to the callback.
 */
class LocalAuthMessenger(requestId: String, callback: LocalAuthResultCallback) {
    internal var requestId: String = requestId
        private set
    private var isDestroyed = false
    /**
     * Weakly held, so once the callback is garbage collected deliverResult does nothing rather
     * than keeping it alive.
     */
    private val callbackRef = WeakReference(callback)
    /**
     * Holds at most two undelivered codes; when the buffer is full, offer returns false and does
     * not store the code.
     */
    private val channel = Channel<Int>(capacity = 2)
    /**
     * Parent of every consume coroutine launched through the scope, so destroy cancels them all
     * with one call.
     */
    private val job = Job()
    private val coroutineScope = object : CoroutineScope {
        override val coroutineContext: CoroutineContext
            get() = coroutineDispatcherProvider.IO + job
    }

    init {
        // Injection must run before startConsume, because the scope's context getter reads
        // coroutineDispatcherProvider.
        LocalAuthDependencyContainer.component.inject(this)
        startConsume()
    }

    @Inject
    lateinit var coroutineDispatcherProvider: DispatcherProvider

    internal fun offerResult(resultCode: Int) {
        try {
            // After destroy closes the channel this throws ClosedSendChannelException, which is
            // caught and logged below.
            channel.offer(resultCode)
        } catch (ce: ClosedSendChannelException) {
            Sawyer.safe.d(TAG, "Send channel closed.")
        }
    }

    fun destroy() {
        job.cancel()
        channel.close()
        callbackRef.clear()
        isDestroyed = true
    }

    fun restartIfPossible(newRequestId: String) {
        if (isDestroyed) {
            return
        }
        // deliverResult reads this field when it delivers, so a run that is still waiting also
        // reports the new id.
        requestId = newRequestId
        startConsume()
    }

    /**
     * Waits for results and delivers the last one received before a 50 ms pause,
     * or a -1 result as soon as it arrives.
     */
    internal fun startConsume() {
        coroutineScope.launch(coroutineDispatcherProvider.IO) {
            consumeResults()
        }
    }

    private suspend fun consumeResults() {
        try {
            channel.receive()?.let { firstResult ->
                val results: MutableList<Int> = mutableListOf(firstResult)
                if (firstResult == -1) {
                    deliverResult(firstResult)
                    return
                }

                // Example: codes 3 then 5, each within 50 ms, then silence, end with 5 delivered;
                // 3 then -1 delivers -1 at once.
                do {
                    // Null on timeout ends the loop, while a received code keeps it waiting for
                    // another.
                    val coroutineResult: Int? = withTimeoutOrNull(timeMillis = 50L) {
                        channel.receive()
                    }
                    coroutineResult?.let {
                        results.add(it)
                        if (it == -1) {
                            deliverResult(it)
                            return
                        }
                    }
                } while (coroutineResult != null)

                deliverResult(results.last())
            }
        } catch (e: ClosedReceiveChannelException) {
            Sawyer.safe.d(TAG, "Receive channel closed.")
        } catch (e: CancellationException) {
            Sawyer.safe.d(TAG, "Receive channel is canceled while it's suspending")
        }
    }

    private fun deliverResult(resultCode: Int) {
        callbackRef.get()?.finishWithResult(requestId, resultCode)
    }

    companion object {
        private const val TAG = "LocalAuthMessenger"
    }
}
