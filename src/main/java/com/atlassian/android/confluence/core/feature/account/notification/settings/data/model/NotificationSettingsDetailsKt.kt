/*
 * Maps notification settings between RestNotificationSettingsDetails and
 * NotificationSettingsDetails in both directions, copying sixteen values unchanged. The JvmName
 * annotation fixes the Java-visible class name that holds these top-level functions.
 */
@file:JvmName("NotificationSettingsDetailsKt")

package com.atlassian.android.confluence.core.feature.account.notification.settings.data.model

import com.atlassian.android.confluence.core.feature.account.notification.settings.network.model.RestNotificationSettingsDetails

/**
 * Arguments are passed by position, so reordering either constructor's parameters would silently
 * swap settings.
 */
fun RestNotificationSettingsDetails.toModel() = NotificationSettingsDetails(
    isShareChecked,
    isShareGroupChecked,
    isMentionPageChecked,
    isMentionBlogPostChecked,
    isMentionCommentChecked,
    isCommentChecked,
    isCommentReplyChecked,
    isCommentContentCreatorChecked,
    isTaskAssignChecked,
    isCreatePageChecked,
    isCreateBlogPostChecked,
    isLikePageChecked,
    isLikeBlogPostChecked,
    isLikeCommentChecked,
    isEditPageChecked,
    isEditBlogPostChecked
)

/**
 * Mirrors toModel value for value, in the same positional order.
 */
fun NotificationSettingsDetails.toRest() = RestNotificationSettingsDetails(
    isShareChecked,
    isShareGroupChecked,
    isMentionPageChecked,
    isMentionBlogPostChecked,
    isMentionCommentChecked,
    isCommentChecked,
    isCommentReplyChecked,
    isCommentContentCreatorChecked,
    isTaskAssignChecked,
    isCreatePageChecked,
    isCreateBlogPostChecked,
    isLikePageChecked,
    isLikeBlogPostChecked,
    isLikeCommentChecked,
    isEditPageChecked,
    isEditBlogPostChecked
)
