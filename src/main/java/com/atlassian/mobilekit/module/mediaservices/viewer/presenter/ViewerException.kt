package com.atlassian.mobilekit.module.mediaservices.viewer.presenter

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem

/**
 * With no item, the message shows "null" as the id; the cause is also passed to RuntimeException.
 */
open class ViewerException(
    val reason: Reason = Reason.unknown,
    val mediaViewerItem: MediaViewerItem? = null,
    override val cause: Throwable? = null
) : RuntimeException(
    "exception reason [${reason.name}] for item id [${mediaViewerItem?.id ?: "null"}] cause [${cause.stringifyCause()}]",
    cause
)
