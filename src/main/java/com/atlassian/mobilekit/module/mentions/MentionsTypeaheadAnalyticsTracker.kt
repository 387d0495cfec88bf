/*
 * Reports mention typeahead activity through one AnalyticsTracker, built once with constant tags
 * and package attributes. Setting sessionId to a non-null value sends the "invoked" event. The
 * overridden callbacks each send one event that merges values for that event with the shared
 * commonAttributes map. Selection, cancellation and invocation are sent as UI events, while
 * rendered results are sent as an operational event.
 */
package com.atlassian.mobilekit.module.mentions

import com.atlassian.mobilekit.elements.typeahead.nextgen.SelectionSource
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadAnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.AnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.EventType
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider

@Suppress("unused")
class MentionsTypeaheadAnalyticsTracker(
    analyticsContextProvider: AnalyticsContextProvider
) : TypeaheadAnalyticsTracker<MentionTypeaheadEntry>() {

    private val fixedTags = listOf("fabricElements")

    private val fixedAttributes = mapOf(
        "packageVersion" to "17.29.1",
        "packageName" to "mentions",
        "typeaheadVersion" to "2.0"
    )

    private val tracker: AnalyticsTracker = AnalyticsTracker(
        analyticsContextProvider,
        fixedAttributes,
        fixedTags
    )

    // Starting a new session reports the typeahead as invoked
    override var sessionId: String? = null
        set(value) {
            // The new id is stored before the event is sent. Assigning null clears the session
            // without tracking anything. Assigning a non-null id again, even the same one, sends
            // another "invoked" event.
            field = value
            if (value != null) {
                trackSessionStarted(value)
            }
        }

    private fun trackSessionStarted(sessionId: String) {
        tracker.track(
            eventType = EventType.UI,
            action = "invoked",
            actionSubject = "mentionTypeahead",
            attributes = mapOf(
                "sessionId" to sessionId
            )
        )
    }

    override fun onItemSelected(sessionId: String, position: Int, duration: Long, query: String, selectionSource: SelectionSource, item: MentionTypeaheadEntry) {
        tracker.track(
            eventType = EventType.UI,
            action = when (selectionSource) {
                SelectionSource.CLICK -> "clicked"
                SelectionSource.ENTER -> "pressed"
            },
            actionSubject = "mentionTypeahead",
            attributes = mapOf(
                "position" to position,
                "accessLevel" to item.mention.accessLevel.toString(),
                "userType" to item.mention.userType.toString(),
                "userId" to item.mention.id
            ) + commonAttributes(sessionId, query, duration)
        )
    }

    override fun onRenderedResults(sessionId: String, query: String, duration: Long, items: List<MentionTypeaheadEntry>) {
        tracker.track(
            action = "rendered",
            actionSubject = "mentionTypeahead",
            eventType = EventType.OPS,
            attributes = mapOf(
                "userIds" to items.map {it.mention.id}
            ) +  commonAttributes(sessionId, query, duration)
        )
    }

    override fun onCancelled(sessionId: String, duration: Long, query: String) {
        tracker.track(
            eventType = EventType.UI,
            action = "cancelled",
            actionSubject = "mentionTypeahead",
            attributes = commonAttributes(sessionId, query, duration)
        )
    }

    /**
     * The query text itself is never sent, only its length and whether it has a space. For
     * example, "ann s" gives queryLength 5 and spaceInQuery true.
     */
    private fun commonAttributes(sessionId: String, query: String, duration: Long) = mapOf(
        "sessionId" to sessionId,
        "duration" to duration,
        "queryLength" to query.length,
        "spaceInQuery" to query.contains(' ')
    )
}
