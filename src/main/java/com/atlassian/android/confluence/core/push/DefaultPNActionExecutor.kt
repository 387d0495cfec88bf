/*
 * Carries out the actions a user picks from a push notification: liking or saving a page, replying
 * to or liking a comment, or opening the page in the app. Each Rx-based provider call is bridged
 * to coroutines with await, so each suspending method returns only after the remote call completes
 * or fails. All five actions run through executeActionCatching, which maps normal completion to
 * Successful and any thrown error to Failed, so callers get a result value instead of an
 * exception. Only the in-app action switches dispatcher, to mainCoroutineDispatch, before firing a
 * pending intent.
 */
package com.atlassian.android.confluence.core.push

import android.content.Context

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.comments.provider.CommentsLikeProvider
import com.atlassian.android.confluence.core.feature.comments.provider.CreateCommentProvider
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.PageActionsProvider
import com.atlassian.android.confluence.core.notification.PushActionDetails
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.CommentType
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.atlassian.mobilekit.module.editor.content.Content

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

internal class DefaultPNActionExecutor(
    private val pageActionsProvider: PageActionsProvider,
    private val pageLikesProvider: LikeContract.PageLikesProvider,
    private val createCommentProvider: CreateCommentProvider,
    private val likeCommentProvider: CommentsLikeProvider,
    private val context: Context,
    private val mainCoroutineDispatch: CoroutineDispatcher
) : PushNotificationActionExecutor {

    /**
     * Convenience constructor that sets the dispatcher used by inAPPAction to Dispatchers.Main, so
     * callers only supply the providers and context.
     */
    constructor(
        pageActionsProvider: PageActionsProvider,
        pageLikesProvider: LikeContract.PageLikesProvider,
        createCommentProvider: CreateCommentProvider,
        likeCommentProvider: CommentsLikeProvider,
        context: Context
    ) : this(
        pageActionsProvider = pageActionsProvider,
        pageLikesProvider = pageLikesProvider,
        createCommentProvider = createCommentProvider,
        likeCommentProvider = likeCommentProvider,
        context = context,
        mainCoroutineDispatch = Dispatchers.Main
    )

    /**
     * The result is Successful only after the like request for the page id completes; a failed
     * request becomes Failed rather than being thrown.
     */
    override suspend fun likePage(actionDetails: PushActionDetails.LikePushAction): PushActionExecutionResult {
        return executeActionCatching {
            pageLikesProvider.like(actionDetails.pageId).await()
        }
    }

    override suspend fun savePage(actionDetails: PushActionDetails.SavePushAction): PushActionExecutionResult {
        return executeActionCatching { pageActionsProvider.save(actionDetails.pageId).await() }
    }

    /**
     * Posts the reply text as plain-text content under the notification's comment id, always as a
     * footer comment on a page, through the provider's WithoutDbUpdate variant.
     */
    override suspend fun postComment(actionDetails: PushActionDetails.ReplyPushAction): PushActionExecutionResult {
        return executeActionCatching {
            createCommentProvider.postReplyCommentWithoutDbUpdate(
                actionDetails.pageId,
                ContentType.PAGE,
                actionDetails.commentId,
                CommentType.FOOTER,
                Content.plainText(actionDetails.comment)
            ).await()
        }
    }

    override suspend fun inAPPAction(actionDetails: PushActionDetails.InAppAction): PushActionExecutionResult {
        // The try/catch sits inside withContext, so a failure while building or sending the intent
        // on this dispatcher still comes back as Failed.
        return withContext(mainCoroutineDispatch) {
            executeActionCatching {
                // An id-based request for the notification's page and comment, marked with
                // External origin because it starts from a notification.
                val viewPageRequest = ViewPageRequest.IdBasedRequest(
                    pageId = actionDetails.pageId,
                    commentId = actionDetails.commentId,
                    origin = ViewPageRequest.ViewPageOrigin.External
                )

                // send() fires the pending intent at once; the notification id from the action
                // details is passed along with the request.
                DefaultPushNotificationContentPendingIntentProvider
                    .getContentPendingIntent(
                        context = context,
                        request = viewPageRequest,
                        notificationId = actionDetails.notificationId
                    ).send()

            }
        }
    }

    override suspend fun likeComment(actionDetails: PushActionDetails.CommentLikePushAction): PushActionExecutionResult {
        return executeActionCatching {
            likeCommentProvider.likeComment(
                pageId = actionDetails.pageId,
                commentId = actionDetails.commentId
            ).await()
        }
    }

    /**
     * Runs the operation and returns Successful if it finishes; any Throwable, including errors
     * rethrown by await, is caught and wrapped in Failed.
     */
    private suspend fun executeActionCatching(operation: suspend () -> Unit): PushActionExecutionResult {
        return try {
            operation.invoke()
            PushActionExecutionResult.Successful
        } catch (exception: Throwable) {
            PushActionExecutionResult.Failed(exception)
        }
    }
}
