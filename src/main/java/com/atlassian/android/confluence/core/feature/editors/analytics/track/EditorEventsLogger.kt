package com.atlassian.android.confluence.core.feature.editors.analytics.track

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.model.provider.page.draft.PublishedPage

/**
 * An interface for logging the editor events to be tracked.
 */
interface EditorEventsLogger {
    /**
     * Tracks when a created page has been published successfully.
     *
     * @param draftPage The [DraftPage] object that contains
     *                  information on the page that has been published.
     */
    fun trackPublishCreate(draftPage: DraftPage)

    /**
     * Tracks when an edited page has been published successfully.
     *
     * @param draftPage The [DraftPage] object that contains
     *                  information on the page that has been published.
     * @param publishedPage The [PublishedPage] object.
     */
    fun trackPublishEdit(draftPage: DraftPage, publishedPage: PublishedPage)

    /**
     * Logs when the user has tapped the publish button.
     *
     * @param draftPage The [DraftPage] that the user is currently editing.
     */
    fun logPublishTappedUiEvent(draftPage: DraftPage)

    /**
     * Tracks operational event for a successfully published page.
     */
    fun trackPagePublishedOperational()
}
