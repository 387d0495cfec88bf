package com.atlassian.mobilekit.pubsub

/**
 * Abstraction of stream connectivity layer for handling state changes and subscriptions. A default PubNub implementation
 * is provided if no implementation is provided during PubSubClient setup.
 */
interface StreamHandler {
    /**
     * In the PubNub implementation this only registers callbacks. Events arrive after join.
     */
    fun connect()
    fun reconnect(streamProtocol: StreamProtocol)
    /**
     * Returns true when all requested channels are subscribed afterwards.
     */
    fun join(channels: List<String>): Boolean
    fun leaveAll()
    fun addEventListener(listener: (Event) -> Unit)
    fun addErrorListener(listener: (Throwable) -> Unit)
}
