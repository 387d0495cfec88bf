package com.atlassian.android.confluence.core.feature.editors.analytics.track

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType

/**
 * Payloads for the track and UI events. Every case carries the page id and editor type, so callers
 * can read them without knowing the subtype.
 */
internal sealed class EditorEvent {
    /**
     * Kept numeric here and turned into a string only when the analytics event is built.
     */
    abstract val pageId: Long
    abstract val editorType: String

    /**
     * @param pageId The ID of the newly created page.
     * @param spaceId The ID of the current space.
     * @param editorType The editor type (e.g. lce)
     */
    data class PublishCreateEvent(
        override val pageId: Long,
        val spaceId: Long,
        override val editorType: String
    ) : EditorEvent()

    /**
     * @param pageId The ID of the edited page.
     * @param spaceId The ID of the current space.
     * @param editorType The editor type (e.g. lce)
     * @param versionNum The updated version number of the page.
     * @param notifiedWatchers Did the user send a notification to page watchers?
     * @param contentType The type of the page.
     */
    data class PublishEditEvent(
        override val pageId: Long,
        val spaceId: Long,
        override val editorType: String,
        val versionNum: Int,
        val notifiedWatchers: Boolean,
        val contentType: ContentType
    ) : EditorEvent()

    /**
     * @param pageId The ID of the page the user is currently editing.
     * @param editorType The editor type (e.g. lce)
     */
    data class PublishTappedUiEvent(
        override val pageId: Long,
        override val editorType: String,
        val pageType: String
    ) : EditorEvent()
}
