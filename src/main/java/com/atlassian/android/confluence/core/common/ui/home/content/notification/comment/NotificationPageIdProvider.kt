package com.atlassian.android.confluence.core.common.ui.home.content.notification.comment

import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider

/**
 * Provide a content ID so ADF can load media with the correct, unique REST API call.
 * The content ID comes from notifications' pages.
 */
class NotificationPageIdProvider(private var pageId: Long = 0) : ContentIdProvider {

    /**
     * Set the page ID that attached media will make the REST API call for.
     */
    fun setPageId(pageId: Long) {
        // Media loads use whichever page ID was set most recently, so this must match the
        // notification being rendered.
        this.pageId = pageId
    }

    /** Get the page ID associated with the notification. */
    override suspend fun contentId(): Long = pageId
}
