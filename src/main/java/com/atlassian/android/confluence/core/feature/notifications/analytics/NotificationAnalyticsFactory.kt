/*
 * Turns notification data into analytics values: raw push type strings and NotificationCategory
 * values become event names, and Notification or NotificationLineItem values yield the object id,
 * object type, id, directness flag and coarse event type that analytics reports. Every member is a
 * pure function or extension property with no shared state, so they can be called in any order.
 */
@file:JvmName("NotificationAnalyticsFactory")

package com.atlassian.android.confluence.core.feature.notifications.analytics

import com.atlassian.android.confluence.core.feature.notifications.data.model.CloudNotificationEventType
import com.atlassian.android.confluence.core.feature.notifications.data.model.Notification
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory.*
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationLineItem
import java.util.Locale

/**
 * Raw push type strings; getPushCategoryType matches them exactly and case-sensitively, so each
 * must equal the incoming type text character for character.
 */
private const val TYPE_MENTION_COMMENT = "mention-comment"

private const val TYPE_MENTION_INLINE = "mention-page"

private const val TYPE_MENTION_BLOGPOST = "mention-blogpost"

private const val TYPE_SHARE_CONTENT = "share"

private const val TYPE_SHARE_CONTENT_GROUP = "share-group"

private const val TYPE_COMMENT_CONTENT_CREATOR = "comment-contentcreator"

private const val TYPE_COMMENT_REPLY = "comment-reply"

private const val TYPE_COMMENT_ON_TASK = "comment"

private const val TYPE_LIKED_PAGE = "like-page"

private const val TYPE_LIKED_COMMENT = "like-comment"

private const val TYPE_LIKED_BLOGPOST = "like-blogpost"

private const val TYPE_PAGE_CREATED = "create-page"

private const val TYPE_BLOGPOST_CREATED = "create-blogpost"

private const val TYPE_PAGE_EDITED = "edit-page"

private const val TYPE_BLOGPOST_EDITED = "edit-blogpost"

private const val TYPE_TASK_ASSIGNED = "task-assign"

/**
 * Maps a raw push type to its push analytics name through an exact string match, for example
 * "like-page" gives "push.pageliked" while "Like-Page" or any unlisted string falls to null.
 */
fun getPushCategoryType(categoryType: String): String? = when (categoryType) {
    TYPE_MENTION_COMMENT -> "push.commentmention"
    TYPE_MENTION_INLINE -> "push.inlinemention"
    TYPE_MENTION_BLOGPOST -> "push.inlinementionblog"
    TYPE_SHARE_CONTENT -> "push.share"
    TYPE_SHARE_CONTENT_GROUP -> "push.sharegroup"
    TYPE_COMMENT_CONTENT_CREATOR -> "push.commentcreator"
    TYPE_COMMENT_REPLY -> "push.commentreply"
    TYPE_COMMENT_ON_TASK -> "push.comment"
    TYPE_LIKED_BLOGPOST -> "push.blogliked"
    TYPE_LIKED_PAGE -> "push.pageliked"
    TYPE_LIKED_COMMENT -> "push.commentliked"
    TYPE_PAGE_CREATED -> "push.pagecreated"
    TYPE_BLOGPOST_CREATED -> "push.blogcreated"
    TYPE_PAGE_EDITED -> "push.pageedited"
    TYPE_BLOGPOST_EDITED -> "push.blogedited"
    TYPE_TASK_ASSIGNED -> "push.taskassign"
    else -> null
}

/**
 * isRead chooses between two parallel tables whose names differ only by a ".read" suffix, for
 * example SHARE gives "notification.share" or "notification.share.read"; UNKNOWN gives null in
 * both, and because neither inner when has an else branch, a new NotificationCategory value must
 * be added to both.
 */
fun getNotificationTrackEvent(
    categoryType: NotificationCategory,
    isRead: Boolean
): String? = when (isRead) {
    true -> when (categoryType) {
        SHARE -> "notification.share.read"
        SHARE_GROUP -> "notification.sharegroup.read"
        CREATE_BLOGPOST -> "notification.blogcreated.read"
        CREATE_PAGE -> "notification.pagecreated.read"
        EDIT_PAGE -> "notification.pageedited.read"
        EDIT_BLOGPOST -> "notification.blogedited.read"
        MENTION_COMMENT -> "notification.commentmention.read"
        MENTION_PAGE -> "notification.inlinemention.read"
        MENTION_BLOGPOST -> "notification.inlinementionblog.read"
        COMMENT -> "notification.comment.read"
        COMMENT_REPLY -> "notification.commentreply.read"
        COMMENT_CONTENT_CREATOR -> "notification.commentcreator.read"
        TASK_ASSIGN -> "notification.taskassign.read"
        LIKE_COMMENT -> "notification.commentliked.read"
        LIKE_PAGE -> "notification.pageliked.read"
        LIKE_BLOGPOST -> "notification.blogliked.read"
        UNKNOWN -> null
    }
    false -> when (categoryType) {
        SHARE -> "notification.share"
        SHARE_GROUP -> "notification.sharegroup"
        CREATE_BLOGPOST -> "notification.blogcreated"
        CREATE_PAGE -> "notification.pagecreated"
        EDIT_PAGE -> "notification.pageedited"
        EDIT_BLOGPOST -> "notification.blogedited"
        MENTION_COMMENT -> "notification.commentmention"
        MENTION_PAGE -> "notification.inlinemention"
        MENTION_BLOGPOST -> "notification.inlinementionblog"
        COMMENT -> "notification.comment"
        COMMENT_REPLY -> "notification.commentreply"
        COMMENT_CONTENT_CREATOR -> "notification.commentcreator"
        TASK_ASSIGN -> "notification.taskassign"
        LIKE_COMMENT -> "notification.commentliked"
        LIKE_PAGE -> "notification.pageliked"
        LIKE_BLOGPOST -> "notification.blogliked"
        UNKNOWN -> null
    }
}

/**
 * Takes commentId first, then taskId, and falls back to the page id only when both are null, for
 * example commentId null with taskId 42 gives 42.
 */
val Notification.objectId: Long
    get() = when (val id = commentId ?: taskId) {
        null -> page.pageId
        else -> id
    }

/**
 * Uses the same precedence as objectId so the id and type always describe the same object; with no
 * comment or task it reports the page content type's enum name in lowercase.
 */
val Notification.objectType: String
    get() = when {
        commentId != null -> "comment"
        taskId != null -> "task"
        else -> page.contentType.name.lowercase()
    }

/**
 * Mirrors objectId for list rows, with the line item's own pageId as the fallback.
 */
val NotificationLineItem.itemObjectId: Long
    get() = when (val id = commentId ?: taskId) {
        null -> pageId
        else -> id
    }

/**
 * Mirrors objectType for list rows so row analytics match those built from a Notification.
 */
val NotificationLineItem.itemObjectType: String
    get() = when {
        commentId != null -> "comment"
        taskId != null -> "task"
        else -> contentType.name.lowercase()
    }

/**
 * Only platform notifications carry a directness flag; every other kind reports null rather than
 * false.
 */
val Notification.isDirect: Boolean?
    get() = when (this) {
        is Notification.PlatformNotification -> isDirect
        else -> null
    }

/**
 * Platform notifications use their cloud id string, while the others turn the numeric
 * notificationId into text.
 */
val Notification.id: String
    get() = when (this) {
        is Notification.PlatformNotification -> cloudNotificationId
        else -> notificationId.toString()
    }

/**
 * Groups the detailed categories into lowercase cloud event names; comments, replies and task
 * assignments count as create, edits count as update, and anything unlisted, such as UNKNOWN, maps
 * to the unknown name.
 */
val NotificationCategory.eventType: String
    get() = when (this) {
        SHARE, SHARE_GROUP -> CloudNotificationEventType.SHARE.name.lowercase(Locale.US)
        MENTION_COMMENT, MENTION_BLOGPOST, MENTION_PAGE -> CloudNotificationEventType.MENTION.name.lowercase()
        LIKE_PAGE, LIKE_BLOGPOST, LIKE_COMMENT -> CloudNotificationEventType.LIKE.name.lowercase()
        CREATE_BLOGPOST, CREATE_PAGE, COMMENT, COMMENT_CONTENT_CREATOR, COMMENT_REPLY, TASK_ASSIGN ->
            CloudNotificationEventType.CREATE.name.lowercase()
        EDIT_PAGE, EDIT_BLOGPOST -> CloudNotificationEventType.UPDATE.name.lowercase()
        else -> CloudNotificationEventType.UNKNOWN.name.lowercase()
    }
