/*
 * Turns draft and published page data into editor analytics events and sends them through the user
 * tracker, all under the edit page screen. Publish create and publish edit go out as track events
 * wrapped in EditorTrackEvents, the publish tap as a UI event, and a successful publish as an
 * operational event. The editorType given at construction labels the create, edit and tap events,
 * while the operational event uses the fixed EDITOR_TYPE constant instead.
 */
package com.atlassian.android.confluence.core.feature.editors.analytics.track

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.feature.editors.analytics.ui.EditorUiEvents
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.publishPageOperationAction
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.model.provider.page.draft.PublishedPage

internal class DefaultEditorEventsLogger(
    private val userTracker: ConnieUserTracker,
    private val editorType: String
) : EditorEventsLogger {

    /**
     * Needs the draft's metadata, its space and that space's id to be non-null; if any is missing,
     * the !! chain throws a NullPointerException before anything is logged.
     */
    override fun trackPublishCreate(draftPage: DraftPage) {
        logPublishCreate(
            EditorEvent.PublishCreateEvent(
                pageId = draftPage.remotePageId,
                spaceId = draftPage.draftMetadata!!.space!!.id!!,
                editorType = editorType
            )
        )
    }

    private fun logPublishCreate(event: EditorEvent.PublishCreateEvent) {
        userTracker.logTrackWithContainerAndObject(
            Screen.EditPageScreen,
            EditorTrackEvents.PublishCreate(event)
        )
    }

    /**
     * Page and space ids come from the published page, while the version, the watcher notification
     * flag and the content type come from the draft.
     */
    override fun trackPublishEdit(draftPage: DraftPage, publishedPage: PublishedPage) {
        logPublishEdit(
            EditorEvent.PublishEditEvent(
                pageId = publishedPage.id,
                spaceId = publishedPage.spaceId,
                editorType = editorType,
                versionNum = draftPage.getUpdatedVersion(),
                notifiedWatchers = draftPage.notifyWatchers,
                contentType = draftPage.contentType
            )
        )
    }

    private fun logPublishEdit(event: EditorEvent.PublishEditEvent) {
        userTracker.logTrackWithContainerAndObject(
            Screen.EditPageScreen,
            EditorTrackEvents.PublishEdit(event)
        )
    }

    /**
     * pageType is the content type's REST form; if toRest returns null, the !! throws and no UI
     * event is sent.
     */
    override fun logPublishTappedUiEvent(draftPage: DraftPage) {
        val event = EditorEvent.PublishTappedUiEvent(
            pageId = draftPage.remotePageId,
            editorType = editorType,
            pageType = draftPage.contentType.toRest()!!
        )

        userTracker.logUiWithObject(
            Screen.EditPageScreen,
            EditorUiEvents.PublishTappedUi(event)
        )
    }

    override fun trackPagePublishedOperational() {
        userTracker.logOperational(
            Screen.EditPageScreen,
            publishPageOperationAction(EDITOR_TYPE)
        )
    }

    companion object {
        private const val EDITOR_TYPE = "lce"
    }
}
