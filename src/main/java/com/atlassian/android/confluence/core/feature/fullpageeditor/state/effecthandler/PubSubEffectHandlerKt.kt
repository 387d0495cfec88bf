/*
 * Turns a pub/sub event into a PageVersionEvent by reading the payload's string form as JSON with
 * a new Gson instance.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler

import com.atlassian.mobilekit.pubsub.Event
import com.google.gson.Gson

private const val TAG = "PubSubEffectHandler"

internal fun parsePageVersionEvent(event: Event): PageVersionEvent {
    return Gson().fromJson(event.payload.toString(), PageVersionEvent::class.java)
}
