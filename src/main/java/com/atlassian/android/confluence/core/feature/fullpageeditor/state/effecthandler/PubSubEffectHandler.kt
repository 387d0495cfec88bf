package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler

import com.atlassian.mobilekit.pubsub.Event
import com.google.gson.Gson

private const val TAG = "PubSubEffectHandler"

private fun parsePageVersionEvent(event: Event): PageVersionEvent {
    // The payload is turned into text first, so Gson always parses its string form.
    return Gson().fromJson("${event.payload}", PageVersionEvent::class.java)
}
