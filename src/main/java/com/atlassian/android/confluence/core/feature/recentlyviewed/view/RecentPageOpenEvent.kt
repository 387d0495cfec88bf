/*
 * Carries the details of a recently viewed page being opened, such as its list row, last-seen
 * instant, content status, type and collaboration service, as an immutable data class.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.view

import com.atlassian.android.confluence.core.common.internal.model.content.CollabServiceType
import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import org.joda.time.Instant

/**
 * Data model for opening a recently viewed page.
 */
data class RecentPageOpenEvent(
    val pageId: Long,
    val pageTitle: String,
    val authorName: String,
    val authorPicPath: String,
    val row: Int,
    val lastSeenDate: Instant,
    val contentStatus: ContentStatus,
    val contentType: ContentType,
    val collabService: CollabServiceType
) {
    /**
     * Returns a fixed text with no field values, so titles and author details never appear in
     * string output.
     */
    override fun toString(): String {
        return "RecentPageOpenEvent(\u2588\u2588)"
    }
}
