/*
 * Builds PushNotification models from parsed JSON payloads and writes them into Bundle extras.
 * toModel requires a page id, logs and returns null without one, and pulls the comment, task,
 * content type and icon from nested action data. addExtra writes the keys that
 * PushNotification.fromBundle reads back. @file:JvmName fixes the Java class name for these
 * top-level functions.
 */
@file:JvmName("PushNotificationKt")

package com.atlassian.android.confluence.core.push.data

import android.os.Bundle

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val TAG = "PushNotification"

/**
 * Returns null only when the page id is missing; comment id, task id and icon url may each come
 * out null.
 */
fun JsonPushNotification.toModel(): PushNotification? {
    // There should always be a page involved in a push notification
    val pageId = action.contentItems?.page?.id ?: run {
        Sawyer.safe.wtf(TAG, Throwable("Push notification page id was missing"), "id missing!")
        return null
    }

    val commentId = action.contentItems?.comment?.id
    val taskId = action.notificationMetadata?.taskId
    val contentType = action.contentItems?.page?.contentType
    val iconUrl = iconUrl?.resolvedUrl
    // The content type is converted through its string form, so ContentType.from must accept that
    // string or the !! throws.
    val contentTypeClean = ContentType.from(contentType.toString())!!
    val category = action.category

    return PushNotification(
        id = id,
        title = title,
        description = description,
        iconUrl = iconUrl,
        pageId = pageId,
        commentId = commentId,
        taskId = taskId,
        contentType = contentTypeClean,
        category = category
    )
}

/**
 * A null comment or task id leaves its key unset, and fromBundle then reads it back as null,
 * whereas a null iconUrl is stored under its key as a null string.
 */
fun Bundle.addExtra(pn: PushNotification) {
    putString("atlassianPNId", pn.id)
    putString("atlassianPNTitle", pn.title)
    putString("atlassianPNDescription", pn.description)
    putString("atlassianPNIconURL", pn.iconUrl)
    putLong("atlassianPNPageId", pn.pageId)
    pn.commentId?.also { putLong("atlassianPNCommentId", it) }
    pn.taskId?.also { putLong("atlassianPNTaskId", it) }
    putString("atlassianPNContentType", pn.contentType.name)
    putString("atlassianPNCategory", pn.category)
}
