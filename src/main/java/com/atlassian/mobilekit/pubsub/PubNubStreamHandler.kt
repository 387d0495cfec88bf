/*
 * Wraps a PubNub client configured from a stream protocol and turns its subscribe callbacks into
 * Event and error notifications for registered listeners. connect registers the only subscribe
 * callback, so messages that arrive before it is called reach no listener. join subscribes and
 * reports whether every requested channel is now listed as subscribed. Incoming messages are
 * parsed as a channel response and fanned out to each listener for each entry, and the status
 * categories listed in handleStatus become exceptions sent to the error listeners. reconnect puts
 * new keys on the existing client instead of building a new one.
 */
package com.atlassian.mobilekit.pubsub

import com.google.gson.Gson
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNLogVerbosity
import com.pubnub.api.enums.PNReconnectionPolicy
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.objects_api.channel.PNChannelMetadataResult
import com.pubnub.api.models.consumer.objects_api.membership.PNMembershipResult
import com.pubnub.api.models.consumer.objects_api.uuid.PNUUIDMetadataResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import com.pubnub.api.models.consumer.pubsub.files.PNFileEventResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult

internal class PubNubStreamHandler(
    streamProtocol: StreamProtocol
) : StreamHandler {
    /**
     * Each add replaces the list with a new copy instead of mutating it, so a forEach already
     * running keeps iterating the old list.
     */
    private var eventListeners: List<(Event) -> Unit> = emptyList()
    private var errorListeners: List<(Throwable) -> Unit> = emptyList()
    private val gson = Gson()
    /**
     * Dedup on subscribe drops repeated messages, and the message count threshold of 100 makes
     * PubNub emit PNRequestMessageCountExceededCategory, which handleStatus maps to
     * RequestMessageCountExceededException.
     */
    private val pubnub =
        PNConfiguration()
            .setSubscribeKey(streamProtocol.subscribeKey)
            .setAuthKey(streamProtocol.authKey)
            .setReconnectionPolicy(PNReconnectionPolicy.LINEAR)
            .setLogVerbosity(PNLogVerbosity.NONE)
            .setUuid(streamProtocol.userUuid)
            .setRequestMessageCountThreshold(100)
            .setDedupOnSubscribe(true)
            .setSecure(true)
            .let { PubNub(it) }

    override fun connect() {
        // Each call adds another listener to the same client, so calling connect twice delivers
        // every message twice.
        pubnub.addListener(object : SubscribeCallback() {
            override fun status(pubnub: PubNub, status: PNStatus) = handleStatus(status)
            override fun presence(pubnub: PubNub, presence: PNPresenceEventResult) {
                System.out.print(presence)
            }

            override fun message(pubnub: PubNub, message: PNMessageResult) {
                val response = gson.fromJson(message.message, ChannelResponse::class.java)
                // The entry loop runs inside the listener loop, so with two event listeners and
                // three entries, one entry without a type produces two errors; with no event
                // listeners, bad entries are not reported at all.
                if (response?.channel != null && response.messages != null) {
                    eventListeners.forEach { callback -> response.messages.forEach {
                        if (it.type != null) {
                            callback(Event(id = it.type, channel = response.channel, payload = it.payload))
                        } else {
                            notifyErrorListeners(MalformedResponseException(it.toString()))
                        }
                    } }

                } else {
                    // A missing channel or messages list reports the whole PubNub result as
                    // malformed.
                    notifyErrorListeners(MalformedResponseException(message.toString()))
                }
            }

            override fun channel(pubnub: PubNub, pnChannelMetadataResult: PNChannelMetadataResult) {

            }

            override fun file(pubnub: PubNub, pnFileEventResult: PNFileEventResult) {

            }

            override fun membership(pubnub: PubNub, pnMembershipResult: PNMembershipResult) {

            }

            override fun messageAction(pubnub: PubNub, pnMessageActionResult: PNMessageActionResult) {

            }

            override fun signal(pubnub: PubNub, pnSignalResult: PNSignalResult) {

            }

            override fun uuid(pubnub: PubNub, pnUUIDMetadataResult: PNUUIDMetadataResult) {

            }

        })
    }

    /**
     * A null error notifies nobody.
     */
    private fun notifyErrorListeners(e: Throwable?) {
        e?.let { error -> errorListeners.forEach {
            it(error)
        } }
    }

    private fun handleStatus(status: PNStatus) {
        var error: Exception? = null
        // Categories not listed here return early, so they notify no listener.
        when (status.category) {
            PNStatusCategory.PNUnexpectedDisconnectCategory,
            PNStatusCategory.PNBadRequestCategory,
            PNStatusCategory.PNDecryptionErrorCategory,
            PNStatusCategory.PNMalformedFilterExpressionCategory,
            PNStatusCategory.PNTLSConnectionFailedCategory,
            PNStatusCategory.PNTLSUntrustedCertificateCategory,
            PNStatusCategory.PNMalformedResponseCategory,
            PNStatusCategory.PNTimeoutCategory,
            PNStatusCategory.PNNetworkIssuesCategory,
            PNStatusCategory.PNUnknownCategory,
            PNStatusCategory.PNAccessDeniedCategory,
            PNStatusCategory.PNReconnectionAttemptsExhaustedCategory -> error =
                UnknownStreamException(status.toString())

            // TODO: add other cases here
            PNStatusCategory.PNRequestMessageCountExceededCategory -> error =
                RequestMessageCountExceededException(status.toString())
            else -> return
        }

        notifyErrorListeners(error)
    }

    /**
     * The keys are written into the live configuration before reconnect, so the resumed
     * subscription uses the new protocol's credentials; the uuid stays as first configured.
     */
    override fun reconnect(streamProtocol: StreamProtocol) {
        pubnub.configuration.authKey = streamProtocol.authKey
        pubnub.configuration.subscribeKey = streamProtocol.subscribeKey
        pubnub.reconnect()
    }

    override fun leaveAll() = pubnub.unsubscribeAll()

    override fun join(channels: List<String>): Boolean {
        pubnub.subscribe().channels(channels).execute()
        // Returns false if any requested channel is missing from the client's subscribed list
        // right after subscribe executes; an empty list returns true.
        return pubnub.subscribedChannels.containsAll(channels)
    }

    override fun addEventListener(listener: (Event) -> Unit) {
        eventListeners = eventListeners + listener
    }

    override fun addErrorListener(listener: (Throwable) -> Unit) {
        errorListeners = errorListeners + listener
    }
}
