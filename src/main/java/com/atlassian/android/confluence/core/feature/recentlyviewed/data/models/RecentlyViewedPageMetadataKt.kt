/*
 * Maps the recently viewed row model to and from neighbouring types. Stored page metadata becomes
 * a list row with safe defaults for missing values. A list row plus its position becomes the event
 * used when a page is opened.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.data.models

import com.atlassian.android.confluence.core.common.internal.model.content.CollabServiceType
import com.atlassian.android.confluence.core.common.internal.model.content.ContentLastContributedStatus
import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.recentlyviewed.view.RecentPageOpenEvent
import com.atlassian.android.confluence.core.feature.recentlyviewed.view.RecentlyViewedLozengeType
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadata
import org.joda.time.Instant

/**
 * Copies fields one to one and stores the list position as row. Space name, lozenge type and
 * last-contributed status are not carried into the event.
 */
fun RecentlyViewedPageMetadata.toOpenEvent(position: Int) = RecentPageOpenEvent(
        pageId = id,
        pageTitle = title,
        authorName = authorName,
        authorPicPath = authorPicUrl,
        row = position,
        lastSeenDate = lastSeen,
        contentStatus = contentStatus,
        contentType = contentType,
        collabService = collabService
)

/**
 * A page of the legacy recently viewed store as a list row. The store keeps no last-contributed
 * status, so only drafts get a lozenge; a missing last-seen time sorts the page as oldest.
 */
fun DbPageMetadata.toRecentlyViewedModel(): RecentlyViewedPageMetadata {
    // A stored status string that does not map to a known value becomes UNKNOWN instead of failing
    // the conversion.
    val status = ContentStatus.fromValue(contentStatus) ?: ContentStatus.UNKNOWN
    val lastContributedStatus = ContentLastContributedStatus.UNKNOWN
    return RecentlyViewedPageMetadata(
        id = pageId,
        title = title.orEmpty(),
        authorName = authorDisplayName.orEmpty(),
        authorPicUrl = authorPicUrl.orEmpty(),
        spaceName = spaceName.orEmpty(),
        lastSeen = lastSeenDate?.let { Instant(it) } ?: Instant(0),
        contentStatus = status,
        contentType = ContentType.from(contentType) ?: ContentType.UNKNOWN,
        contentLastContributedStatus = lastContributedStatus,
        lozengeType = RecentlyViewedLozengeType.resolve(status, lastContributedStatus),
        collabService = CollabServiceType.from(collabService)
    )
}
