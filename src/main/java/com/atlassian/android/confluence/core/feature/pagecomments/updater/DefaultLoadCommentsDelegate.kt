/*
 * Handles comment-loading events for the page comments screen. Fetch and retry both put the list
 * into a loading state when the model asks for it, start the load experience and emit GetComments.
 * The result event then ends that experience as a success or a failure. On failure a list that has
 * already loaded is kept. A generic error snackbar is added only when the error details call for a
 * user message.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsExperience
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentExperienceEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.LoadCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.state.CommentListState
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.spotify.mobius.Next

object DefaultLoadCommentsDelegate : LoadCommentsDelegate, NeedsUserMessageDelegate by DefaultNeedsUserMessageDelegate {
    /**
     * FetchComments and RetryFetchComments share one handler, so a retry behaves exactly like a
     * first fetch.
     */
    override fun handleLoadCommentEvents(model: PageCommentState, event: LoadCommentEvent): Next<PageCommentState, PageCommentEffect> {
        return when (event) {
            is LoadCommentEvent.FetchComments,
            is LoadCommentEvent.RetryFetchComments ->
                handleFetchComments(model)

            is LoadCommentEvent.FetchCommentsSuccessful ->
                handleFetchCommentsSuccessful()

            is LoadCommentEvent.FetchCommentsFailed ->
                handleFetchCommentsError(model, event)
        }
    }

    /**
     * The loading state replaces the list only when shouldShowLoadingState is true; otherwise the
     * current list stays visible while the request runs.
     */
    private fun handleFetchComments(model: PageCommentState): Next<PageCommentState, PageCommentEffect> =
        Next.next(
            model.copy(
                commentsState = if (model.shouldShowLoadingState) CommentListState.Loading else model.commentsState
            ),
            setOf(
                PageCommentExperienceEffect.PageCommentExperienceStart(CommentsExperience.LoadCommentExperience),
                PageCommentEffect.GetComments
            )
        )

    /**
     * The comments themselves arrive through a separate event, so success here only closes the
     * experience.
     */
    private fun handleFetchCommentsSuccessful(): Next<PageCommentState, PageCommentEffect> {
        return Next.dispatch(
            setOf(
                PageCommentExperienceEffect.PageCommentExperienceSuccess(CommentsExperience.LoadCommentExperience)
            )
        )
    }

    private fun handleFetchCommentsError(
        model: PageCommentState,
        event: LoadCommentEvent.FetchCommentsFailed
    ): Next<PageCommentState, PageCommentEffect> {
        // Any state other than LoadComments, such as Loading, becomes Error; a loaded list is left
        // as it is so the earlier result stays on screen.
        return Next.next(
            model.copy(
                commentsState = if (model.commentsState !is CommentListState.LoadComments) CommentListState.Error else model.commentsState
            ),
            setOf(
                PageCommentExperienceEffect.PageCommentExperienceFail(
                    CommentsExperience.LoadCommentExperience,
                    ErrorFromThrowable(event.throwable, "comments-experience-load-failed")
                )
            )
                    + displayCustomSnackbarIfNeeded(event.errorDetails, UserMessage.FromResource(R.string.error_unexpected))
        )
    }
}
