/*
 * Converts platform CloudNotification records into the app's Notification model. toNotifications
 * first runs filterTypes, which keeps only records whose eventType maps to a known
 * CloudNotificationEventType and whose resourceType maps to a page, blogpost, comment or content
 * type. It then maps each remaining record through toNotification. Each is-predicate compares an
 * enum value with one constant, and the resource-type check is built from them.
 */
package com.atlassian.android.confluence.core.feature.notifications.data.model

import com.atlassian.android.confluence.core.feature.notification.data.model.resourceType
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotification
import org.joda.time.Instant

fun CloudNotificationEventType.isLike() =
    this == CloudNotificationEventType.LIKE

fun CloudNotificationEventType.isCreate() =
    this == CloudNotificationEventType.CREATE

fun CloudNotificationEventType.isUpdate() =
    this == CloudNotificationEventType.UPDATE

fun CloudNotificationEventType.isMention() =
    this == CloudNotificationEventType.MENTION

fun CloudNotificationEventType.isShare() =
    this == CloudNotificationEventType.SHARE

fun CloudNotificationContentType.isPage() =
    this == CloudNotificationContentType.PAGE

fun CloudNotificationContentType.isBlogpost() =
    this == CloudNotificationContentType.BLOGPOST

fun CloudNotificationContentType.isComment() =
    this == CloudNotificationContentType.COMMENT

fun CloudNotificationContentType.isCommentReply() =
    this == CloudNotificationContentType.COMMENT_REPLY

fun CloudNotificationContentType.isContent() =
    this == CloudNotificationContentType.CONTENT

/**
 * Filtering comes before mapping, so toNotification never sees an unsupported record; an empty
 * input list gives an empty result.
 */
fun List<CloudNotification>.toNotifications(): List<Notification> =
    filterTypes()
        .map { it.toNotification() }

/**
 * notificationId is the Int hash of the string id widened to Long, so it stays within Int range,
 * while the raw id is kept as cloudNotificationId. shareGroup is always null here.
 */
fun CloudNotification.toNotification(): Notification =
    Notification.PlatformNotification(
        notificationId = id.hashCode().toLong(),
        cloudNotificationId = id,
        isRead = isRead,
        category = getNotificationCategory(),
        by = getUser(),
        eventTime = Instant(timestamp),
        page = getPage(),
        space = getSpace(),
        commentId = getCommentId(),
        taskId = getTaskId(),
        shareGroup = null,
        shareMessage = getShareMessage(),
        isDirect = direct,
        template = template,
        users = getUserTags()
    )

fun List<CloudNotification>.filterTypes(): List<CloudNotification> =
    filter {
        it.isSupportedEventType() && it.isSupportedResourceType()
    }

private fun CloudNotification.isSupportedEventType() =
    CloudNotificationEventType.from(eventType) != CloudNotificationEventType.UNKNOWN

/**
 * COMMENT_REPLY and every other content type fail this check, so filterTypes drops those records.
 */
private fun CloudNotification.isSupportedResourceType() =
    CloudNotificationContentType.from(resourceType).isPage() ||
        CloudNotificationContentType.from(resourceType).isBlogpost() ||
        CloudNotificationContentType.from(resourceType).isComment() ||
        CloudNotificationContentType.from(resourceType).isContent()
