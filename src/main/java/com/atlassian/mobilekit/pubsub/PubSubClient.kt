package com.atlassian.mobilekit.pubsub

interface PubSubClient {
    fun join(channels: List<Channel>)

    fun leave(channels: List<Channel>)

    fun subscribe(eventId: String, eventListener: (Event) -> Unit): Subscription

    fun unsubscribe(subscriptions: List<Subscription>)
}

/**
 * Create a default PubSubClient given a service.
 *
 * @param pubSubService remotely accessed service for fetching a stream protocol
 * @param streamHandlerFactory takes a stream protocol and produces a PubSub Stream Handler. By default produces
 * PubNub connections
 * @param onError a lambda fired on exception
 * @param operationQueue operation queue for managing operation ordering. Defaults to [AsyncOperationQueue].
 */
fun PubSubClient(
    pubSubService: PubSubService,
    streamHandlerFactory: StreamHandlerFactory = PubNubStreamHandlerFactory(),
    onError: ((Throwable) -> Unit)? = null,
    operationQueue: OperationQueue = AsyncOperationQueue(),
): PubSubClient = DefaultPubSubClient(pubSubService, streamHandlerFactory, onError, operationQueue)
