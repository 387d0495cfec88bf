package com.atlassian.android.confluence.core.feature.recentlyviewed.data.models

import com.atlassian.android.confluence.core.feature.recentlyviewed.view.RecentPageOpenEvent

/**
 * position comes from the caller. The lozenge type, space name and contributed status are not
 * carried into the event.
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
