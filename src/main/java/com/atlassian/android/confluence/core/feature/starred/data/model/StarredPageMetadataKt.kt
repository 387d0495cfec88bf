/*
 * Converts starred page metadata into an open event, copying the id, title and author fields and
 * recording the given list row position.
 */
package com.atlassian.android.confluence.core.feature.starred.data.model

import com.atlassian.android.confluence.core.feature.starred.view.StarredPageOpenEvent

fun StarredPageMetadata.toOpenEvent(position: Int): StarredPageOpenEvent {
    return StarredPageOpenEvent(
        pageId = id,
        pageTitle = title,
        authorDisplayName = authorDisplayName,
        authorPicPath = authorPicUrl,
        row = position
    )
}
