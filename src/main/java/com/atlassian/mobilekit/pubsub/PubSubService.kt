package com.atlassian.mobilekit.pubsub

import java.io.IOException

/**
 * PubSub service which provides API access to fetching Stream Protocols from the Pub Sub service.
 */
interface PubSubService {
    /**
     * In the default implementation, tag becomes the OkHttp request tag, and failed HTTP statuses
     * raise IOException.
     */
    @Throws(MalformedResponseException::class, IOException::class)
    fun fetchStreamProtocol(tag: String, channels: List<String>): StreamProtocolResponse
}
