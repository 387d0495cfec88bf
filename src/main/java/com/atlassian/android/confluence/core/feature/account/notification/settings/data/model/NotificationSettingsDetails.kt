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
