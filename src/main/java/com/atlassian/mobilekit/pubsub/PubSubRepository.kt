/*
 * Fetches a stream protocol for the channels, tagging the request with their comma-joined names,
 * for example "a, b", and throwing on an incomplete response.
 */
package com.atlassian.mobilekit.pubsub

internal class PubSubRepository(private val service: PubSubService) {
    fun fetchStreamProtocol(channels: List<String>): StreamProtocol {
        val response = service.fetchStreamProtocol(channels.joinToString(), channels)
        return response.toStreamProtocol() ?: throw MalformedResponseException(response.toString())
    }
}
