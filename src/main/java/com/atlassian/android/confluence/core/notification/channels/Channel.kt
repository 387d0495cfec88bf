/*
 * Lists the app's notification channels, each with a base id, an importance level, a name string
 * resource and an optional description resource. getId adds an instance key to a channel's base
 * id, so every instance gets its own set of channels. getChannelForCategory picks the channel that
 * a notification category is posted on.
 */
package com.atlassian.android.confluence.core.notification.channels

import android.app.NotificationManager
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory.*

/**
 * Enumerates the app's notification channels
 */
enum class Channel(
    private val id: String,
    val channelImportance: Int,
    val channelName: Int,
    val channelDescription: Int? = null
) {
    SHARES("shares", NotificationManager.IMPORTANCE_LOW, R.string.channel_name_shares),
    MENTIONS("mentions", NotificationManager.IMPORTANCE_DEFAULT, R.string.channel_name_mentions),
    TASKS(
        "tasks",
        NotificationManager.IMPORTANCE_DEFAULT,
        R.string.channel_name_tasks,
        R.string.channel_description_tasks
    ),
    LIKES("likes", NotificationManager.IMPORTANCE_LOW, R.string.channel_name_likes),
    COMMENTS("comments", NotificationManager.IMPORTANCE_DEFAULT, R.string.channel_name_comments),
    EDITS(
        "edits",
        NotificationManager.IMPORTANCE_DEFAULT,
        R.string.channel_name_edits,
        R.string.channel_description_edits
    ),
    NEW_PAGES_POSTS(
        "new",
        NotificationManager.IMPORTANCE_LOW,
        R.string.channel_name_new,
        R.string.channel_description_new_pages_posts
    ),
    ERRORS(
        "retry",
        NotificationManager.IMPORTANCE_DEFAULT,
        R.string.channel_name_retry,
        R.string.channel_description_errors
    );

    // Joins the base id, "@" and the key, so MENTIONS with key "k1" gives "mentions@k1". The same
    // channel under two keys therefore yields two distinct ids.
    fun getId(confluenceInstanceKey: String = "") = "$id@$confluenceInstanceKey"

    companion object {
        /**
         * Several categories share one channel; for example, LIKE_COMMENT maps to LIKES. No
         * category maps to ERRORS, and any category not listed throws IllegalArgumentException, so
         * callers must pass only the mapped ones.
         */
        fun getChannelForCategory(notificationCategory: NotificationCategory): Channel = when (notificationCategory) {
            SHARE, SHARE_GROUP -> SHARES
            COMMENT, COMMENT_CONTENT_CREATOR, COMMENT_REPLY -> COMMENTS
            LIKE_PAGE, LIKE_BLOGPOST, LIKE_COMMENT -> LIKES
            EDIT_PAGE, EDIT_BLOGPOST -> EDITS
            CREATE_PAGE, CREATE_BLOGPOST -> NEW_PAGES_POSTS
            MENTION_BLOGPOST, MENTION_PAGE, MENTION_COMMENT -> MENTIONS
            TASK_ASSIGN -> TASKS
            else -> throw IllegalArgumentException("Unsupported Notification Category")
        }
    }
}
