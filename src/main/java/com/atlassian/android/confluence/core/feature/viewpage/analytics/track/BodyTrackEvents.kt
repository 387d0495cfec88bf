/*
 * Turns body tap events into analytics track events, where each wrapper maps its event's page id,
 * account id and renderer type onto the TrackEvent object, subject and attribute fields.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics.track

import com.atlassian.android.confluence.core.common.analytics.TrackEvent

private const val TAPPED = "tapped"
private const val MENTION = "mention"
private const val MEDIA = "media"

internal sealed class BodyTrackEvents {

    /**
     * Common base that gives every body track event an empty container type and id.
     */
    abstract class ContentEvent : TrackEvent {

        override val containerType = ""
        override val containerId = ""

    }

    internal data class MentionTapped(private val event: BodyEvent.MentionTappedEvent) : ContentEvent() {
        override val objectType = "page"
        override val tags = emptyList<String>()
        override val objectId = event.pageId.toString()
        override val actionName = TAPPED
        override val actionSubjectId = event.accountId
        override val actionSubject = MENTION
        /**
         * Builds a new map on every read, holding only the renderer type's value under the key
         * "renderer".
         */
        override val attributeMap: Map<String, Any>
            get() = hashMapOf<String, Any>("renderer" to event.rendererType.value)
    }

    internal data class MediaTapped(private val event: BodyEvent.MediaTappedEvent) : ContentEvent() {
        override val objectType = "page"
        override val tags = emptyList<String>()
        override val objectId = event.pageId.toString()
        override val actionName = TAPPED
        /**
         * Media taps report no subject id, while mention taps use the mentioned account id.
         */
        override val actionSubjectId = null
        override val actionSubject = MEDIA
        override val attributeMap: Map<String, Any>
            get() = hashMapOf<String, Any>("renderer" to event.rendererType.value)
    }

}
