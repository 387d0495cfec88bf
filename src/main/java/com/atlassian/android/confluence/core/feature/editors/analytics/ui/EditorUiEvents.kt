/*
 * Turns an editor publish-tap event into a UI analytics event. Fixed strings describe a clicked
 * publish button on a page, while the page id and the attribute map are read from the wrapped
 * event.
 */
package com.atlassian.android.confluence.core.feature.editors.analytics.ui

import com.atlassian.android.confluence.core.common.analytics.UiEvent
import com.atlassian.android.confluence.core.feature.editors.analytics.track.EditorEvent

private const val CLICKED = "clicked"

private const val PAGE = "page"

private const val PUBLISH = "publish"

private const val BUTTON = "button"

private const val PAGE_TYPE = "pageType"

internal sealed class EditorUiEvents : UiEvent {

    data class PublishTappedUi(
        private val event: EditorEvent.PublishTappedUiEvent
    ) : UiEvent {

        override val actionName = CLICKED
        /**
         * Recomputed on every read from the wrapped event's page id.
         */
        override val objectId
            get() = event.pageId.toString()
        override val actionSubject = BUTTON
        override val actionSubjectId = PUBLISH
        override val objectType = PAGE
        override val tags = listOf<String>()

        override val containerType: String
            get() = TODO()

        override val containerId: String
            get() = TODO()

        /**
         * Builds a new map on each read, holding the page type and editor type.
         */
        override val attributeMap
            get() = hashMapOf(
                PAGE_TYPE to event.pageType,
                "editor" to event.editorType
            )
    }
}
