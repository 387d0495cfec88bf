/*
 * Adapts editor publish events to the TrackEvent shape that the user tracker logs: each is an
 * action on a page object inside a space container, with the numeric ids turned into strings. Both
 * classes leave the action subject id null and the tags empty, and differ only in action name and
 * attributes.
 */
package com.atlassian.android.confluence.core.feature.editors.analytics.track

import com.atlassian.android.confluence.core.common.analytics.TrackEvent
import java.util.Locale

private const val CREATED = "created"
private const val UPDATED = "updated"

private const val PAGE = "page"
private const val SPACE = "space"

internal sealed class EditorTrackEvents : TrackEvent {
    data class PublishCreate(private val event: EditorEvent.PublishCreateEvent) : TrackEvent {
        override val actionName: String
            get() = CREATED
        override val actionSubject: String
            get() = PAGE
        override val actionSubjectId: String?
            get() = null
        override val containerType: String
            get() = SPACE
        override val containerId: String
            get() = event.spaceId.toString()
        override val objectType: String
            get() = PAGE
        override val objectId: String
            get() = event.pageId.toString()
        override val tags: List<String> = listOf()
        /**
         * Rebuilt on every read; pageType here is always the literal page, whatever the content
         * type of the draft.
         */
        override val attributeMap: Map<String, Any>
            get() = hashMapOf(
                "pageType" to "page",
                "editor" to event.editorType
            )
    }

    data class PublishEdit(private val event: EditorEvent.PublishEditEvent) : TrackEvent {
        override val actionName: String
            get() = UPDATED
        override val actionSubject: String
            get() = PAGE
        override val actionSubjectId: String?
            get() = null
        override val containerType: String
            get() = SPACE
        override val containerId: String
            get() = event.spaceId.toString()
        override val objectType: String
            get() = PAGE
        override val objectId: String
            get() = event.pageId.toString()
        override val tags: List<String> = listOf()
        /**
         * pageType lowercases the content type's enum name using the default locale, so a name
         * such as PAGE is sent as page; a locale with different casing rules can change the
         * result.
         */
        override val attributeMap: Map<String, Any>
            get() = hashMapOf(
                "versionNum" to event.versionNum,
                "notifiedWatchers" to event.notifiedWatchers,
                "pageType" to event.contentType.name.lowercase(Locale.getDefault()),
                "editor" to event.editorType
            )
    }
}
