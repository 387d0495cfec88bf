/*
 * Lists eight fixed notification group kinds, from SHARES to NEW_PAGE_POSTS, carrying no data.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.data.model

enum class CustomNotificationSettingGroupType {
    SHARES,
    MENTIONS,
    TASKS,
    COMMENTS,
    LIKES,
    EDITS,
    COMMENTS_ON_WATCHED_CONTENT,
    NEW_PAGE_POSTS
}
