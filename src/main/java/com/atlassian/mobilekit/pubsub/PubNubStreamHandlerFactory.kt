/*
 * Builds a new PubNub-backed stream handler for each stream protocol it receives.
 */
package com.atlassian.mobilekit.pubsub

/**
 * PubNub implementation of [StreamHandlerFactory]
 */
class PubNubStreamHandlerFactory : StreamHandlerFactory {
    override fun create(streamProtocol: StreamProtocol): StreamHandler =
        PubNubStreamHandler(streamProtocol)
}
