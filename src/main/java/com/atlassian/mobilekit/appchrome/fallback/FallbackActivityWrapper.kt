/*
 * Exposes a fallback activity and its coroutine scope. Its activity results are buffered per
 * request code in unlimited channels, so callers can poll for them or suspend until they arrive.
 */
package com.atlassian.mobilekit.appchrome.fallback

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * The FallbackActivityWrapper provides style read-only access to the activity instance
 *
 * plus some convenience methods (like awaiting for the result code, ...).
 */
class FallbackActivityWrapper(
        val activity: AppCompatActivity,
        private val coroutineScope: CoroutineScope): CoroutineScope by coroutineScope {

    /**
     * Channels are created lazily by either side, so a result that arrives before anyone waits is
     * kept.
     */
    private val activityResultMap: MutableMap<Int, Channel<ActivityResult>> = mutableMapOf()

    fun activityResultForCode(code: Int) : ActivityResult? {
        // This returns null when no result for the code is buffered yet.
        return channelForRequest(code).poll()
    }

    suspend fun waitForActivityResultForCode(code: Int) : ActivityResult {
        // Each buffered result is taken by only one receiver.
        return channelForRequest(code).receive()
    }

    fun onDestroy() {
    }

    /**
     * Synchronized so that concurrent lookups cannot create two channels for one code.
     */
    @Synchronized
    private fun channelForRequest(code: Int): Channel<ActivityResult> {
        var channel = activityResultMap.get(code)
        if (channel == null) {
            channel = Channel<ActivityResult>(Channel.UNLIMITED)
            activityResultMap.put(code, channel)
        }
        return channel
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val channel = channelForRequest(requestCode)
        // offer on an unlimited channel is never refused for lack of capacity.
        channel.offer(ActivityResult(requestCode, resultCode, data))
    }
}
