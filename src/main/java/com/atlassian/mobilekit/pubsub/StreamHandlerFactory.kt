package com.atlassian.mobilekit.pubsub

/**
 * Factory for creating StreamHandlers.
 */
interface StreamHandlerFactory {
    /**
     * The PubNub factory returns a new handler on every call.
     */
    fun create(streamProtocol: StreamProtocol): StreamHandler
}
