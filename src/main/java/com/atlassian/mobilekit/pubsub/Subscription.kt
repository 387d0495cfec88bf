/*
 * Pairs an event id with a listener that takes an Event.
 */
package com.atlassian.mobilekit.pubsub

class Subscription(
    val eventId: String,
    val eventListener: (Event) -> Unit
)
