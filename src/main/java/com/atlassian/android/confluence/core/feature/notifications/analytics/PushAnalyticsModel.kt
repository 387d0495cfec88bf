/*
 * Holds shared analytics strings and helpers that work out which object a push, or a request
 * opened from one, is about. The type and the id resolve in the same comment-first order, so they
 * agree.
 */
package com.atlassian.android.confluence.core.feature.notifications.analytics

import com.atlassian.android.confluence.core.push.data.PushNotification
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import java.util.Locale

internal const val RECEIVED = "received"
internal const val OPENED = "opened"
internal const val CLEARED = "cleared"
internal const val NOTIFIED = "notified"
internal const val METHOD = "method"
internal const val INDIRECT = "indirect"
internal const val MOBILE_PUSH = "mobilePush"
internal const val NOTIFICATION_COUNT = "totalNotifications"

/**
 * Locale.ROOT keeps the lowercased enum name the same in every device locale.
 */
internal fun PushNotification.getObjectType(): String = when {
    commentId != null -> "comment"
    taskId != null -> "task"
    else -> contentType.name.lowercase(Locale.ROOT)
}

internal fun ViewPageRequest.IdBasedRequest.getObjectType(): String = when {
    // Without scrollToCommentId, pushNotificationEvent must be set, or the !! throws.
    scrollToCommentId != null -> "comment"
    else -> pushNotificationEvent!!.contentType.name.lowercase(Locale.ROOT)
}

/**
 * This falls back to pageId when neither a comment id nor a task id is set.
 */
internal fun PushNotification.getObjectId() = commentId ?: taskId ?: pageId

internal fun ViewPageRequest.IdBasedRequest.getObjectId() = scrollToCommentId ?: pageId
