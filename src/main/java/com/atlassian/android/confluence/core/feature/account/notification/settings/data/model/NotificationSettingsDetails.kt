/*
 * Maps notification-settings details between the network model and the domain model, in both
 * directions, by copying each flag across unchanged.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.data.model

import com.atlassian.android.confluence.core.feature.account.notification.settings.network.model.RestNotificationSettingsDetails

/**
 * Arguments are passed by position, so their order must match the constructor's parameter order,
 * and this order mirrors the one in toRest; a swapped pair of parameters that share a type would
 * still compile but would carry the wrong setting.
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
 * Inverse of toModel, with the same field order, so a round trip through both functions gives back
 * every flag.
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

/**
 * Which notifications of the custom group are on; each flag is off unless given.
 */
data class NotificationSettingsDetails(
    val isShareChecked: Boolean = false,
    val isShareGroupChecked: Boolean = false,
    val isMentionPageChecked: Boolean = false,
    val isMentionBlogPostChecked: Boolean = false,
    val isMentionCommentChecked: Boolean = false,
    val isCommentChecked: Boolean = false,
    val isCommentReplyChecked: Boolean = false,
    val isCommentContentCreatorChecked: Boolean = false,
    val isTaskAssignChecked: Boolean = false,
    val isCreatePageChecked: Boolean = false,
    val isCreateBlogPostChecked: Boolean = false,
    val isLikePageChecked: Boolean = false,
    val isLikeBlogPostChecked: Boolean = false,
    val isLikeCommentChecked: Boolean = false,
    val isEditPageChecked: Boolean = false,
    val isEditBlogPostChecked: Boolean = false
)
