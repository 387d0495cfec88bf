/*
 * Runs the action a user picks on a push notification and turns the outcome into a result for the
 * caller. handle sends each PushActionDetails variant to a private helper that returns a
 * Completable from one of the injected providers. Completion maps to a success result carrying a
 * localized message, and any error maps to a failed result. In-app actions do no remote work and
 * resolve straight to an in-app result. Each helper logs its ids before delegating.
 */
package com.atlassian.android.confluence.core.notification

import android.content.Context
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.comments.provider.CommentsLikeProvider
import com.atlassian.android.confluence.core.feature.comments.provider.CreateCommentProvider
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.PageActionsProvider
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.CommentType
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.Content
import io.reactivex.Completable
import io.reactivex.Observable

private const val TAG = "NotificationCommentHelper"
class NotificationCommentHelper(
    private val context: Context,
    private val pageActionsProvider: PageActionsProvider,
    private val pageLikesProvider: LikeContract.PageLikesProvider,
    private val createCommentProvider: CreateCommentProvider,
    private val likeCommentProvider: CommentsLikeProvider
) {

    /**
     * Emits exactly one result and then completes. An error from the action is swallowed and
     * replaced by PushActionFailed, so subscribers never see the action's own error. The success
     * result and its message string are built when handle is called, before the action runs, and
     * are emitted only after the Completable completes.
     */
    fun handle(action: PushActionDetails): Observable<PushActionResult> {
        // The when has no else branch, so it must cover all five variants; adding a variant breaks
        // compilation here until it is mapped.
        val performAction = when (action) {
            is PushActionDetails.LikePushAction -> likePage(action.pageId)
            is PushActionDetails.SavePushAction -> savePage(action.pageId)
            is PushActionDetails.ReplyPushAction -> postComment(action.pageId, action.commentId, action.comment)
            is PushActionDetails.InAppAction -> Completable.complete()
            is PushActionDetails.CommentLikePushAction -> likeComment(action.pageId, action.commentId)
        }
        // andThen subscribes to the success Observable only after performAction completes, so a
        // failed action never emits a success result.
        return performAction.andThen(Observable.just(successFrom(action)))
            .onErrorResumeNext(errorFrom(action))
    }

    /**
     * InAppAction is the only variant that yields PushActionInApp instead of a success with a
     * message.
     */
    private fun successFrom(action: PushActionDetails) =
        when (action) {
            is PushActionDetails.LikePushAction -> PushActionResult.PushActionSuccess(
                actionDetails = action,
                message = context.getString(R.string.notification_liked)
            )
            is PushActionDetails.SavePushAction -> PushActionResult.PushActionSuccess(
                actionDetails = action,
                message = context.getString(R.string.notification_saved)
            )
            is PushActionDetails.ReplyPushAction -> PushActionResult.PushActionSuccess(
                actionDetails = action,
                message = context.getString(R.string.notification_replied)
            )
            is PushActionDetails.CommentLikePushAction -> PushActionResult.PushActionSuccess(
                actionDetails = action,
                message = context.getString(R.string.notification_comment_liked)
            )
            is PushActionDetails.InAppAction -> PushActionResult.PushActionInApp(action)
        }

    /**
     * Built once per handle call and emitted for any error the action raises.
     */
    private fun errorFrom(pushActionDetails: PushActionDetails) = Observable.just(
        PushActionResult.PushActionFailed(pushActionDetails)
    )

    /**
     * The reply is always posted as a FOOTER comment on content typed PAGE, with the body wrapped
     * as plain text rather than parsed.
     */
    private fun postComment(pageId: Long, parentCommentId: Long, commentBody: String): Completable {
        Sawyer.unsafe.d(
            TAG,
            "Replying to comment. pageId: [%1s], commentId: [%2s], body: [%3s]", pageId, parentCommentId, commentBody
        )
        return createCommentProvider.postReplyCommentWithoutDbUpdate(
            pageId = pageId,
            abstractPageContentType = ContentType.PAGE,
            parentCommentId = parentCommentId,
            commentType = CommentType.FOOTER,
            commentBody = Content.plainText(commentBody)
        )
    }

    private fun likeComment(pageId: Long, commentId: Long): Completable {
        Sawyer.unsafe.d(TAG, "Liking page with id: [$commentId]")
        return likeCommentProvider.likeComment(pageId, commentId)
    }

    private fun likePage(pageId: Long): Completable {
        Sawyer.unsafe.d(TAG, "Liking page with id: [%1s]", pageId)
        return pageLikesProvider.like(pageId)
    }

    private fun savePage(pageId: Long): Completable {
        Sawyer.unsafe.d(TAG, "Saving page with id: [%1s]", pageId)
        return pageActionsProvider.save(pageId)
    }
}
