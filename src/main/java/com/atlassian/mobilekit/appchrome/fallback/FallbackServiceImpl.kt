/*
 * Hands fallback activity wrappers to resolver work through one channel per request id.
 * Registration sends a wrapper into that channel, and acquireFallbackActivity receives one, runs
 * the block in the wrapper's coroutine context, sends the wrapper back, and retries when the block
 * is cancelled. cleanup closes and drops the channel.
 */
package com.atlassian.mobilekit.appchrome.fallback

import com.atlassian.mobilekit.appchrome.resolver.ResolverContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FallbackServiceImpl : FallbackService, FallbackActivityRegistrationService {
    private val fallbackActivities = mutableMapOf<Int, Channel<FallbackActivityWrapper>>()

    override suspend fun <T : Any?> acquireFallbackActivity(
        context: ResolverContext<*, *>,
        block: suspend (FallbackActivityWrapper) -> T
    ): T {
        context.useLongRunningResolver()
        val requestId = context.requestId
        var result: T? = null

        // A cancelled block yields null, so the loop receives the next wrapper for this request
        // and runs the block again.
        while (result == null) {
            val fallbackActivity = getActivity(requestId)
            result = try {
                withContext(fallbackActivity.coroutineContext) {
                    block(fallbackActivity)
                }
            } catch (exception: CancellationException) {
                // We'll try again
                null
            }

            recycleActivity(requestId, fallbackActivity)
        }

        return result
    }

    @Synchronized
    private fun channelForRequest(requestId: Int): Channel<FallbackActivityWrapper> =
        fallbackActivities.getOrPut(requestId) { Channel() }

    internal suspend fun getActivity(requestId: Int): FallbackActivityWrapper =
        channelForRequest(requestId).receive()

    private fun recycleActivity(requestId: Int, activity: FallbackActivityWrapper) {
        // Channel() is a rendezvous channel, so send suspends until some receiver takes the
        // wrapper; launching in the wrapper's scope keeps this call from suspending.
        activity.launch {
            channelForRequest(requestId).send(activity)
        }
    }

    override fun fallbackActivityCreated(requestId: Int, wrapper: FallbackActivityWrapper) {
        wrapper.launch {
            channelForRequest(requestId).send(wrapper)
        }
    }

    @Synchronized
    override fun cleanup(requestId: Int) {
        fallbackActivities[requestId]?.close()
        fallbackActivities.remove(requestId)
    }
}
