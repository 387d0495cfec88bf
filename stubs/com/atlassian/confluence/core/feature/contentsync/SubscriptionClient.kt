// Stand-in for the content-sync client's SubscriptionClient, which is not served: the events of one joined content
// channel as flows, and leaving that channel.
package com.atlassian.confluence.core.feature.contentsync

import com.atlassian.mobilekit.pubsub.Channel
import com.atlassian.mobilekit.pubsub.Event
import com.atlassian.mobilekit.pubsub.PubSubClient
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

interface SubscriptionClient {
    fun subscribeToPageVersionEvents(contentType: SubscribableContentType): Flow<Event>

    fun subscribeToPageLocationMovedEvents(contentType: SubscribableContentType): Flow<Event>

    fun subscribeToPageRestrictionsChangedEvents(contentType: SubscribableContentType): Flow<Event>

    fun leaveActiveChannel()
}

internal class DefaultSubscriptionClient(
    private val pubSubClient: PubSubClient,
    private val channel: Channel
) : SubscriptionClient {

    override fun subscribeToPageVersionEvents(contentType: SubscribableContentType): Flow<Event> =
        events("avi:confluence:updated:${contentType.value}")

    override fun subscribeToPageLocationMovedEvents(contentType: SubscribableContentType): Flow<Event> =
        events("avi:confluence:moved:${contentType.value}")

    override fun subscribeToPageRestrictionsChangedEvents(contentType: SubscribableContentType): Flow<Event> =
        events("avi:confluence:permissions_updated:${contentType.value}")

    override fun leaveActiveChannel() {
        pubSubClient.leave(listOf(channel))
    }

    private fun events(eventId: String): Flow<Event> = callbackFlow {
        val subscription = pubSubClient.subscribe(eventId) { event ->
            if (event.channel == null || event.channel == this@DefaultSubscriptionClient.channel.id) {
                offer(event)
            }
        }
        awaitClose { pubSubClient.unsubscribe(listOf(subscription)) }
    }
}
