/*
 * Immutable value pairing an optional id and channel with an untyped payload.
 */
package com.atlassian.mobilekit.pubsub

data class Event(
    val id: String?,
    val channel: String?,
    val payload: Any?
)
