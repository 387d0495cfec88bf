/*
 * Contract for carrying out the actions a user can trigger from a push notification: liking a page
 * or comment, posting a reply, saving a page, or an in-app action. Each call suspends and returns
 * a PushActionExecutionResult.
 */
package com.atlassian.android.confluence.core.push

import com.atlassian.android.confluence.core.notification.PushActionDetails

interface PushNotificationActionExecutor {
    suspend fun likePage(actionDetails: PushActionDetails.LikePushAction): PushActionExecutionResult
    suspend fun likeComment(actionDetails: PushActionDetails.CommentLikePushAction): PushActionExecutionResult
    suspend fun inAPPAction(actionDetails: PushActionDetails.InAppAction): PushActionExecutionResult
    suspend fun postComment(actionDetails: PushActionDetails.ReplyPushAction): PushActionExecutionResult
    suspend fun savePage(actionDetails: PushActionDetails.SavePushAction): PushActionExecutionResult
}
