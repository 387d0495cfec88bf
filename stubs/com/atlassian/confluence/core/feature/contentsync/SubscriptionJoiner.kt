// Stand-in for the content-sync client's SubscriptionJoiner, which is not served: joins the PubSub channel of one
// piece of content on the current site and hands back a client for its events.
package com.atlassian.confluence.core.feature.contentsync

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.mobilekit.pubsub.Channel
import com.atlassian.mobilekit.pubsub.PubSubClient

interface SubscriptionJoiner {
    fun joinChannel(contentId: String, contentType: SubscribableContentType): SubscriptionClient
}

class DefaultSubscriptionJoiner(
    private val pubSubClient: PubSubClient,
    private val site: Site
) : SubscriptionJoiner {

    override fun joinChannel(contentId: String, contentType: SubscribableContentType): SubscriptionClient {
        val channel = Channel("ari:cloud:confluence:${site.cloudId}:${contentType.value}/$contentId")
        pubSubClient.join(listOf(channel))
        return DefaultSubscriptionClient(pubSubClient, channel)
    }
}
