/*
 * Holds the string values used as analytics event names; because they are const vals, the compiler
 * inlines them into callers, so a changed value only takes effect in code that is recompiled.
 */
package com.atlassian.android.confluence.core.common.analytics

// Analytics Strings
object AnalyticsEventType {

    /**
     * Push group: each value is "push." followed by the notification kind written as one lowercase
     * word, for example PUSH_COMMENT_REPLY is "push.commentreply"; the same sixteen kinds appear
     * again in both notification groups below.
     */
    const val PUSH_BLOG_CREATED = "push.blogcreated"
    const val PUSH_BLOG_EDITED = "push.blogedited"
    const val PUSH_BLOG_LIKED = "push.blogliked"
    const val PUSH_COMMENT = "push.comment"
    const val PUSH_COMMENT_CREATOR = "push.commentcreator"
    const val PUSH_COMMENT_LIKED = "push.commentliked"
    const val PUSH_COMMENT_MENTION = "push.commentmention"
    const val PUSH_COMMENT_REPLY = "push.commentreply"
    const val PUSH_INLINE_MENTION = "push.inlinemention"
    const val PUSH_INLINE_MENTION_BLOG = "push.inlinementionblog"
    const val PUSH_PAGE_CREATED = "push.pagecreated"
    const val PUSH_PAGE_EDITED = "push.pageedited"
    const val PUSH_PAGE_LIKED = "push.pageliked"
    const val PUSH_SHARE = "push.share"
    const val PUSH_SHARE_GROUP = "push.sharegroup"
    const val PUSH_TASK_ASSIGN = "push.taskassign"

    /**
     * The three values share the "page.unsave." prefix and differ only in the last segment: swipe,
     * tap or undo.
     */
    const val PAGE_UNSAVED_SWIPE = "page.unsave.swipe"
    const val PAGE_UNSAVED_TAP = "page.unsave.tap"
    const val PAGE_UNSAVED_UNDO = "page.unsave.undo"

    /**
     * The only constant in its group; it uses the same dotted lowercase form as the others.
     */
    const val SAVED_OPEN = "saved.open"

    /**
     * Each read value is the matching unread value from the group below with ".read" appended, so
     * "notification.comment" becomes "notification.comment.read".
     */
    const val NOTIFICATION_READ_BLOG_CREATED = "notification.blogcreated.read"
    const val NOTIFICATION_READ_BLOG_EDITED = "notification.blogedited.read"
    const val NOTIFICATION_READ_BLOG_LIKED = "notification.blogliked.read"
    const val NOTIFICATION_READ_COMMENT = "notification.comment.read"
    const val NOTIFICATION_READ_COMMENT_CREATOR = "notification.commentcreator.read"
    const val NOTIFICATION_READ_COMMENT_LIKED = "notification.commentliked.read"
    const val NOTIFICATION_READ_COMMENT_MENTION = "notification.commentmention.read"
    const val NOTIFICATION_READ_COMMENT_REPLY = "notification.commentreply.read"
    const val NOTIFICATION_READ_INLINE_MENTION = "notification.inlinemention.read"
    const val NOTIFICATION_READ_INLINE_MENTION_BLOG = "notification.inlinementionblog.read"
    const val NOTIFICATION_READ_PAGE_CREATED = "notification.pagecreated.read"
    const val NOTIFICATION_READ_PAGE_EDITED = "notification.pageedited.read"
    const val NOTIFICATION_READ_PAGE_LIKED = "notification.pageliked.read"
    const val NOTIFICATION_READ_SHARE = "notification.share.read"
    const val NOTIFICATION_READ_SHAREGROUP = "notification.sharegroup.read"
    const val NOTIFICATION_READ_TASK_ASSIGN = "notification.taskassign.read"

    /**
     * Unread values carry no state suffix, so matching by prefix is ambiguous:
     * "notification.comment" is also the start of "notification.comment.read" and of
     * "notification.commentreply".
     */
    const val NOTIFICATION_UNREAD_BLOG_CREATED = "notification.blogcreated"
    const val NOTIFICATION_UNREAD_BLOG_EDITED = "notification.blogedited"
    const val NOTIFICATION_UNREAD_BLOG_LIKED = "notification.blogliked"
    const val NOTIFICATION_UNREAD_COMMENT = "notification.comment"
    const val NOTIFICATION_UNREAD_COMMENT_CREATOR = "notification.commentcreator"
    const val NOTIFICATION_UNREAD_COMMENT_LIKED = "notification.commentliked"
    const val NOTIFICATION_UNREAD_COMMENT_MENTION = "notification.commentmention"
    const val NOTIFICATION_UNREAD_COMMENT_REPLY = "notification.commentreply"
    const val NOTIFICATION_UNREAD_INLINE_MENTION = "notification.inlinemention"
    const val NOTIFICATION_UNREAD_INLINE_MENTION_BLOG = "notification.inlinementionblog"
    const val NOTIFICATION_UNREAD_PAGE_CREATED = "notification.pagecreated"
    const val NOTIFICATION_UNREAD_PAGE_EDITED = "notification.pageedited"
    const val NOTIFICATION_UNREAD_PAGE_LIKED = "notification.pageliked"
    const val NOTIFICATION_UNREAD_SHARE = "notification.share"
    const val NOTIFICATION_UNREAD_SHAREGROUP = "notification.sharegroup"
    const val NOTIFICATION_UNREAD_TASK_ASSIGN = "notification.taskassign"
}
