/*
 * Derives display data for a cloud notification: its NotificationCategory, its page id and type,
 * and its comment, task and share details. The inputs are the notification's resource type, event
 * type and resource id, plus the JSON entries that the converter helpers parse. Most results come
 * from when-blocks in which the first true branch wins, so the order of branches decides which
 * rule claims a notification. A few private predicates (comment, mention, task, old share) are
 * reused across these blocks, so changing one shifts several results at once. Ids are parsed with
 * toLong and non-null assertions, so a malformed id or missing content throws instead of giving a
 * default.
 */
package com.atlassian.android.confluence.core.feature.notifications.data.model

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.notification.data.model.resourceId
import com.atlassian.android.confluence.core.feature.notification.data.model.resourceType
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory.COMMENT
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory.COMMENT_CONTENT_CREATOR
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory.COMMENT_REPLY
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory.CREATE_BLOGPOST
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory.CREATE_PAGE
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory.EDIT_BLOGPOST
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory.EDIT_PAGE
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory.LIKE_BLOGPOST
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory.LIKE_COMMENT
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory.LIKE_PAGE
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory.MENTION_BLOGPOST
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory.MENTION_COMMENT
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory.MENTION_PAGE
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory.SHARE
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory.TASK_ASSIGN
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotification

/**
 * Returns the NotificationCategory based on the notification content type and event type
 * Possible combinations of resource type & event type:
 * [PAGE_LIKE, LIKE_PAGE]
 * [PAGE_MENTION, MENTION_PAGE]
 * [PAGE_CREATE, CREATE_PAGE]
 * [PAGE_UPDATE, EDIT_PAGE]
 * [COMMENT_CREATE, COMMENT]
 * [COMMENT_LIKE, LIKE_COMMENT]
 * [SHARE_PAGE, SHARE]
 * [TASK_CREATE, TASK_ASSIGN]
 *
 * @returns: NotificationCategory
 */
fun CloudNotification.getNotificationCategory(): NotificationCategory {

    val contentType = CloudNotificationContentType.from(resourceType)
    // The local eventType shadows the notification property, and the right side still reads the
    // property because the local is not yet in scope in its own initializer.
    val eventType = CloudNotificationEventType.from(eventType)

    // Branches are tried top to bottom. The page, blogpost and comment rows come first, so the
    // mention, task and share checks only see notifications that none of those rows claimed, and
    // anything left over becomes UNKNOWN.
    return when {
        contentType.isPage() && eventType.isLike() -> LIKE_PAGE
        contentType.isBlogpost() && eventType.isLike() -> LIKE_BLOGPOST
        contentType.isPage() && eventType.isCreate() -> CREATE_PAGE
        contentType.isBlogpost() && eventType.isCreate() -> CREATE_BLOGPOST
        contentType.isPage() && eventType.isUpdate() -> EDIT_PAGE
        contentType.isBlogpost() && eventType.isUpdate() -> EDIT_BLOGPOST
        contentType.isComment() && eventType.isLike() -> LIKE_COMMENT
        contentType.isComment() && eventType.isCreate() -> getCommentCategory()
        isMention() -> getMentionCategory()
        isTask() -> TASK_ASSIGN
        // The two share checks differ only on isContent(), so together they match every Share
        // event whatever its resource type.
        isShare() || isOldShare() -> SHARE
        else -> NotificationCategory.UNKNOWN
    }
}

/**
 * Only reached for comment-create notifications. Non-direct ones are plain COMMENT, and direct
 * ones are split by the contentType metadata entry: a reply gives COMMENT_REPLY and anything else
 * gives COMMENT_CONTENT_CREATOR.
 */
private fun CloudNotification.getCommentCategory(): NotificationCategory =
    when {
        this.direct -> {
            val contentType = CloudNotificationContentType.from(
                this.getContentSubtype().contentType
            )
            if (contentType.isCommentReply()) COMMENT_REPLY else COMMENT_CONTENT_CREATOR
        }
        else -> COMMENT
    }

/**
 * Classifies a mention by the contentType metadata entry rather than by resourceType, so that
 * entry has to be present for mentions.
 */
private fun CloudNotification.getMentionCategory(): NotificationCategory {
    val contentType = CloudNotificationContentType.from(
        this.getContentSubtype().contentType
    )

    return when {
        contentType.isPage() -> MENTION_PAGE
        contentType.isBlogpost() -> MENTION_BLOGPOST
        contentType.isComment() -> MENTION_COMMENT
        else -> NotificationCategory.UNKNOWN
    }
}

/**
 * Combines the id and type resolved below with the notification title; watched state and
 * last-modified date are left null.
 */
fun CloudNotification.getPage(): NotificationPage {
    return NotificationPage(
        getPageId(),
        getPageType(),
        watched = null,
        title = this.title,
        lastModifiedDate = null
    )
}

/**
 * The first matching check wins, so a mention whose resourceType is COMMENT takes the comment
 * branch, not getMentionsPageId. The final fallback asserts that metadata.content and its id are
 * non-null and throws otherwise.
 */
fun CloudNotification.getPageId(): Long =
    when {
        this.isComment() -> this.getContentContainerId()
        this.isMention() -> this.getMentionsPageId()
        this.isTask() -> this.getTaskPageId()
        // Shares convert the whole resourceId, so it must contain digits only or toLong throws.
        this.isShare() || this.isOldShare() -> this.resourceId.toLong()
        else -> this.metadata.content?.id!!.toLong()
    }

/**
 * A mention of a page or blogpost takes its id from metadata.content, and any other mention, such
 * as one on a comment, uses the container id.
 */
private fun CloudNotification.getMentionsPageId(): Long {
    val contentType = CloudNotificationContentType.from(
        this.getContentSubtype().contentType
    )

    return when {
        contentType.isPage() || contentType.isBlogpost() -> this.metadata.content?.id!!.toLong()
        else -> this.getContentContainerId()
    }
}

/**
 * Uses the container id from the `contentContainer` entry, falling back to the
 * task page id when the entry or its container id is missing.
 */
private fun CloudNotification.getContentContainerId(): Long =
    this.getContentContainer()?.containerId?.toLong() ?: getTaskPageId()

/**
 * Takes the text before the first '#', so "123#45" gives 123, and an id with no '#' is parsed
 * whole.
 */
fun CloudNotification.getTaskPageId(): Long = this.resourceId.split("#").first().toLong()

/**
 * For tasks the part after the first '#' is the task id, so "123#45" gives 45, and resourceId must
 * hold a '#' here. Every non-task notification gets null.
 */
fun CloudNotification.getTaskId(): Long? =
    if (this.isTask()) {
        this.resourceId.split("#")[1].toLong()
    } else null

/**
 * Note: for **Comment** notifications -> parent content type, taken from the `contentContainer` entry.
 * For mentions and old shares the `contentType` entry is used; if that is a comment,
 * the `contentContainer` entry decides between page and blogpost.
 * Tasks always give UNKNOWN. */
fun CloudNotification.getPageType(): ContentType =
    when {
        isComment() -> commentPageType()
        isMention() || isOldShare() -> contentPageType()
        isTask() -> ContentType.UNKNOWN
        // New-style shares read page or blogpost straight from resourceType, and any other
        // resource type gives UNKNOWN.
        isShare() -> {
            when {
                CloudNotificationContentType.from(resourceType).isPage() -> ContentType.PAGE
                CloudNotificationContentType.from(resourceType).isBlogpost() -> ContentType.BLOGPOST
                else -> ContentType.UNKNOWN
            }
        }
        else -> ContentType.from(this.resourceType)
    }

private fun CloudNotification.commentPageType(): ContentType {
    // A missing container or a missing contentType is passed on as an empty string rather than
    // null.
    val cloudNotification = getContentContainer()?.contentType.orEmpty()
    val contentType = CloudNotificationContentType.from(cloudNotification)

    return when {
        contentType.isPage() -> ContentType.PAGE
        contentType.isBlogpost() -> ContentType.BLOGPOST
        else -> ContentType.UNKNOWN
    }
}

private fun CloudNotification.contentPageType(): ContentType {
    val contentType = CloudNotificationContentType.from(
        this.getContentSubtype().contentType
    )
    return when {
        contentType.isPage() -> ContentType.PAGE
        contentType.isBlogpost() -> ContentType.BLOGPOST
        // A mention of a comment resolves the comment's parent through the contentContainer entry,
        // giving PAGE, BLOGPOST or UNKNOWN.
        contentType.isComment() -> commentPageType()
        else -> ContentType.UNKNOWN
    }
}

/**
 * Comment notifications and mentions whose contentType entry is a comment both use resourceId as
 * the comment id. The safe call keeps null for all others, and toLong throws on a non-numeric id.
 */
fun CloudNotification.getCommentId() =
    when {
        this.isComment() || this.isMentionComment() -> this.resourceId
        else -> null
    }?.toLong()

private fun CloudNotification.isMentionComment(): Boolean =
    this.isMention() && CloudNotificationContentType.from(getContentSubtype().contentType).isComment()

private fun CloudNotification.isComment(): Boolean =
    CloudNotificationContentType.from(resourceType) == CloudNotificationContentType.COMMENT

private fun CloudNotification.isMention(): Boolean =
    CloudNotificationEventType.from(eventType).isMention()

/**
 * A Create event on a resource whose type is content counts as a task.
 */
private fun CloudNotification.isTask(): Boolean {
    val eventType = CloudNotificationEventType.from(this.eventType)
    val contentType = CloudNotificationContentType.from(resourceType)
    return eventType.isCreate() && contentType.isContent()
}

/**
 * Old and new shares are told apart only by whether the resource type is content, so every Share
 * event is exactly one of the two.
 */
private fun CloudNotification.isOldShare(): Boolean {
    val eventType = CloudNotificationEventType.from(this.eventType)
    val contentType = CloudNotificationContentType.from(resourceType)

    return eventType.isShare() && contentType.isContent()
}

fun CloudNotification.isShare(): Boolean {
    val eventType = CloudNotificationEventType.from(this.eventType)
    val contentType = CloudNotificationContentType.from(resourceType)

    return eventType.isShare() && !contentType.isContent()
}

/**
 * Only new-style shares carry a message, read from the share entry's shareComment, and the result
 * is null when that comment or its value is absent.
 */
fun CloudNotification.getShareMessage(): String? =
    when {
        this.isShare() -> this.getCloudNotificationShare().shareComment?.value
        else -> null
    }
