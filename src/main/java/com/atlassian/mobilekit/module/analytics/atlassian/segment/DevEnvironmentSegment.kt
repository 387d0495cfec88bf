/*
 * A single shared ISegment that forwards each track and screen call to every registered listener,
 * in the order they were added; with no listeners, calls do nothing.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier

object DevEnvironmentSegment : ISegment {

    private val listeners = mutableListOf<ISegment>()
    /**
     * The same listener added twice gets each call twice.
     */
    fun addListener(listener: ISegment) {
        listeners.add(listener)
    }

    override fun track(identifier: UserIdentifier?, name: String, properties: Map<String, Any?>) {
        listeners.forEach { listener ->
            listener.track(identifier, name, properties)
        }
    }

    override fun screen(identifier: UserIdentifier?, name: String?, properties: Map<String, Any?>) {
        listeners.forEach { listener ->
            listener.screen(identifier, name, properties)
        }
    }
}
