/*
 * Shares one stream connection among pub/sub channels and passes received events to listeners
 * registered per event id. join and leave run on the injected operation queue, with exceptions
 * reported to the optional error listener; subscribe and unsubscribe change the listener map
 * directly on the caller's thread. connectedChannels maps each channel id to the Channel instances
 * joined under it. When the set of ids grows, or an id loses its last instance while others
 * remain, a stream protocol is fetched for the full id list and the single stream handler is
 * reconnected to it. The handler is created once, on the first connect, and is kept for later
 * calls.
 */
package com.atlassian.mobilekit.pubsub

import java.util.concurrent.ConcurrentHashMap

internal class DefaultPubSubClient(
    pubSubService: PubSubService,
    private val streamHandlerFactory: StreamHandlerFactory,
    private val errorListener: ((Throwable) -> Unit)?,
    private val operationQueue: OperationQueue
) : PubSubClient {
    private val repository: PubSubRepository = PubSubRepository(pubSubService)
    private val subscribers: ConcurrentHashMap<String, List<Subscription>> = ConcurrentHashMap()
    private val connectedChannels: ConcurrentHashMap<String, List<Channel>> = ConcurrentHashMap()
    private val streamHandlerWrapper: AtomicUpdate<StreamHandler> = AtomicUpdate()

    override fun join(channels: List<Channel>) {
        operationQueue.enqueue(errorListener) {
            // If every requested id is already on the stream, the instances are only recorded and
            // no request is made, e.g. connected {a} and joining another a.
            if (connectedChannels.keys.containsAll(channels.map { it.id })) {
                addToConnectedChannels(channels)
            } else {
                // The set union removes duplicates, e.g. keys {a} plus [a, b] gives [a, b], so the
                // reconnect covers old and new ids.
                val newChannels = (connectedChannels.keys + channels.map { it.id }).toList()
                connectToChannels(newChannels)
                // If connecting throws, this is skipped and the new instances are not stored.
                addToConnectedChannels(channels)
            }
        }
    }

    private fun connectToChannels(channels: List<String>) {
        connectToStreamHandler(repository.fetchStreamProtocol(channels))
    }

    private fun connectToStreamHandler(streamProtocol: StreamProtocol) {
        // The first call creates the handler and adds listeners. Later calls reuse it, so
        // listeners are never added twice. If join fails, the handler is kept for the next call
        // and the exception propagates.
        var joined = false
        streamHandlerWrapper.update { currentValue ->
            if (currentValue == null) {
                val streamHandler = streamHandlerFactory.create(streamProtocol)
                streamHandler.connect()
                subscribeToAllEvents(streamHandler)
                streamHandler
            } else {
                // Leaves the current channels before switching the handler to the new protocol.
                currentValue.leaveAll()
                currentValue.reconnect(streamProtocol)
                currentValue
            }.also {
                joined = it.join(streamProtocol.channels)
            }
        }
        if (!joined) {
            throw UnknownStreamException("Unable to join stream")
        }
    }

    private fun addToConnectedChannels(channels: List<Channel>) {
        channels
            .groupBy { it.id }
            .forEach {
                // Appends, so joining the same instance twice stores it twice.
                connectedChannels[it.key] = (connectedChannels[it.key] ?: emptyList()) + it.value
            }
    }

    private fun subscribeToAllEvents(streamHandler: StreamHandler) {
        // Events whose id has no subscribers are ignored.
        streamHandler.addEventListener { event ->
            subscribers[event.id]?.forEach { it.eventListener.invoke(event) }
        }

        streamHandler.addErrorListener {
            this@DefaultPubSubClient.errorListener?.invoke(it)
        }
    }

    override fun unsubscribe(subscriptions: List<Subscription>) {
        subscriptions
            .groupBy { it.eventId }
            .forEach { entry ->
                subscribers.computeIfPresent(entry.key) { _, subscribersByEvent ->
                    subscribersByEvent - subscriptions
                }
            }
    }

    override fun leave(channels: List<Channel>) {
        operationQueue.enqueue(errorListener) {
            val subscribedChannels = connectedChannels.values.flatten()
            // Channels that were never joined are ignored.
            val removeChannels = channels.intersect(subscribedChannels).toList()
            when {
                // Also taken when nothing is connected; all channels are left without a new
                // request, and the handler is kept for a later join.
                removeChannels.containsAll(subscribedChannels) -> {
                    connectedChannels.clear()
                    streamHandlerWrapper.value?.leaveAll()
                }
                shouldMakeRequestForLeave(removeChannels) -> {
                    leaveChannels(removeChannels)
                }
                else -> {
                    // Every affected id still has other instances, so only the local bookkeeping
                    // changes.
                    removeFromConnectedChannels(removeChannels)
                }
            }
        }
    }

    /**
     * Ids whose every instance is leaving are dropped before reconnecting. Example: A=[a1],
     * B=[b1,b2]; leaving a1 reconnects with [B].
     */
    private fun leaveChannels(removeChannels: List<Channel>) {
        connectedChannels
            .filterKeys { removeChannels.map { it.id }.contains(it) }
            .filterValues { removeChannels.containsAll(it) }
            .also {
                // The filter yields the ids losing every instance, and the remaining keys form the
                // new request.
                val listOfKeys = connectedChannels.keys - it.keys
                connectToChannels(listOfKeys.toList())
            }

        // Runs only after the reconnect succeeds; if it throws, the bookkeeping is unchanged.
        removeFromConnectedChannels(removeChannels)
    }

    /**
     * Empty lists are never stored, so an id is dropped only when all its instances are leaving.
     */
    private fun shouldMakeRequestForLeave(removeChannels: List<Channel>): Boolean =
        connectedChannels
            .filterKeys { removeChannels.map { it.id }.contains(it) }
            .filterValues { removeChannels.containsAll(it) }
            .isNotEmpty()

    private fun removeFromConnectedChannels(removeChannels: List<Channel>) {
        removeChannels.forEach { channel ->
            val updatedChannels = (connectedChannels[channel.id] ?: emptyList()) - removeChannels
            if (updatedChannels.isEmpty()) {
                connectedChannels.remove(channel.id)
            } else {
                connectedChannels[channel.id] = updatedChannels
            }
        }
    }

    override fun subscribe(eventId: String, eventListener: (Event) -> Unit): Subscription {
        val subscription = Subscription(
            eventId,
            eventListener
        )
        // compute updates each event id atomically, so concurrent subscribes to one id keep every
        // entry.
        subscribers.compute(eventId) { _, eventSubscribers ->
            (eventSubscribers ?: emptyList()) + subscription
        }

        return subscription
    }
}
