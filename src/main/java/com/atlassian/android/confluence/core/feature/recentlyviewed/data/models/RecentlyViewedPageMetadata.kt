/*
 * An immutable list-row model for one recently viewed page. It holds display text, the last-seen
 * time, content status and type enums, and the lozenge chosen for the row.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.data.models

import com.atlassian.android.confluence.core.common.internal.model.content.CollabServiceType
import com.atlassian.android.confluence.core.common.internal.model.content.ContentLastContributedStatus
import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.heading.Identifiable
import com.atlassian.android.confluence.core.feature.recentlyviewed.view.RecentlyViewedLozengeType
import org.joda.time.Instant

data class RecentlyViewedPageMetadata(
        val id: Long,
        val title: String,
        val authorName: String,
        val authorPicUrl: String,
        val spaceName: String,
        val lastSeen: Instant,
        val contentStatus: ContentStatus,
        val contentType: ContentType,
        val contentLastContributedStatus: ContentLastContributedStatus,
        val lozengeType: RecentlyViewedLozengeType,
        val collabService: CollabServiceType
) : Identifiable {
    /**
     * List items are identified by the page id alone, so rows for the same page match even when
     * other fields differ.
     */
    override val identifier: Any
        get() = id

    /**
     * Prints fixed text with no field values, so titles, names and picture URLs never appear in
     * string output.
     */
    override fun toString(): String = "RecentlyViewedPageMetadata(\u2588\u2588)"
}
