/*
 * Turns page-like events into the next comment-screen state and effects for a Mobius update loop.
 * A button click starts a like or unlike request and an experience measurement. Success or failure
 * events then close that measurement, and a failure also asks for a rollback of the same request
 * and possibly a snackbar. In this object the liked flag in the state changes only through
 * PageLikeUpdated. The like animation is requested only when a not-yet-liked page gets a liked
 * update or a page change. Snackbar decisions come from the shared user-message delegate.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.experience.ExperienceName
import com.atlassian.android.confluence.core.feature.pagecomments.analytics.events.PageCommentsTrackEvents
import com.atlassian.android.confluence.core.feature.pagecomments.effect.CommentEditorEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentAnalyticsEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentExperienceEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageLikeEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.ViewPageEvent
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeRequest
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.spotify.mobius.Next
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsExperience

/**
 * Singleton with no fields of its own; the snackbar helpers come from
 * DefaultNeedsUserMessageDelegate through interface delegation.
 */
object DefaultLikePageDelegate : LikePageDelegate, NeedsUserMessageDelegate by DefaultNeedsUserMessageDelegate {

    /**
     * Each PageLikeEvent subtype goes to one private handler, and the when is used as a value with
     * no else, so a new subtype will not compile until a branch is added here.
     */
    override fun handlePageLikeEvent(model: PageCommentState, event: PageLikeEvent): Next<PageCommentState, PageCommentEffect> = when (event) {
        is PageLikeEvent.PageLikeButtonClicked -> handlePageLikeButtonClicked(model)
        is PageLikeEvent.PageLikeSuccessful -> handlePageLikeSuccess(model, event)
        is PageLikeEvent.PageLikeFailed -> handlePageLikeError(event)
        is PageLikeEvent.PageRollbackLikeSuccessful -> handlePageLikeRollbackSuccess()
        is PageLikeEvent.PageRollbackLikeFailed -> handlePageRollbackError(event)
        is PageLikeEvent.PageLikeUpdated -> handlePageLikeUpdated(model, event)
    }

    private fun handlePageLikeSuccess(
        model: PageCommentState,
        event: PageLikeEvent.PageLikeSuccessful
    ): Next<PageCommentState, PageCommentEffect> {
        // The experience is picked from the request carried by the event, so it matches the one
        // started on click, whatever the liked flag is now.
        val experienceName = ExperienceName.from(event.likeRequest)

        // Both pageId and contentType must be present; if either is null the block yields null and
        // the elvis branch takes over.
        val (pageId, contentType) =  model.pageMetadataState.let {
             val pageId = it.pageId
             val contentType = it.contentType
             if(pageId != null && contentType != null) {
                 pageId to contentType
             } else {
                 null
             }
        } ?: let {
            // Missing metadata is logged as an unexpected state rather than thrown, and tracking
            // goes on with pageId 0 and PAGE so the success is still reported.
            Sawyer.safe.wtf(
                "DefaultLikePageDelegate",
                IllegalStateException("page liked with no pageId and/or contentType available"),
                null
            )
            0L to ContentType.PAGE
        }

        // Success changes no state; it only ends the experience and sends the liked analytics
        // event with the renderer type from the event.
        return Next.dispatch(
            setOf(
                PageCommentExperienceEffect.PageCommentExperienceSuccess(experienceName),
                PageCommentAnalyticsEffect.TrackPageComment(
                    PageCommentsTrackEvents.PageLikedTrackEvent(
                        pageId = pageId,
                        contentType = contentType,
                        likeRequest = event.likeRequest,
                        rendererType = event.rendererType
                    )
                )
            )
        )
    }

    private fun handlePageLikeUpdated(
        model: PageCommentState,
        event: PageLikeEvent.PageLikeUpdated
    ): Next<PageCommentState, PageCommentEffect> {
        // The animation check reads the old model, so PageLikeUpdated(liked = true) arriving while
        // pageIsLiked is still false animates, while a repeat after the flag is already true does
        // not.
        return Next.next(
            model.copy(pageIsLiked = event.liked),
            animateIfChangedEffects(model, updatedEvent = event)

        )
    }

    private fun handlePageLikeButtonClicked(model: PageCommentState): Next<PageCommentState, PageCommentEffect> {
        // Without a page id there is nothing to like, so the click is logged as unexpected and
        // returns noChange.
        return model.pageMetadataState.pageId?.let { pageId ->

            val likeRequest = if (model.pageIsLiked) LikeRequest.REQUESTING_UNLIKE else LikeRequest.REQUESTING_LIKE

            // The request toggles the current flag: a liked page sends REQUESTING_UNLIKE, any
            // other sends REQUESTING_LIKE. The matching experience starts alongside the LikePage
            // effect, and the model itself is left unchanged.
            val experienceName = ExperienceName.from(likeRequest)

            Next.dispatch<PageCommentState, PageCommentEffect>(
                setOf(
                    PageCommentEffect.LikePage(pageId, likeRequest),
                    PageCommentExperienceEffect.PageCommentExperienceStart(experienceName)
                )
            )
        } ?: let {
            Sawyer.safe.wtf(
                "DefaultLikePageDelegate",
                IllegalStateException("comment editor page like button clicked with no page id available"),
                null
            )
            Next.noChange()
        }
    }

    private fun handlePageLikeError(event: PageLikeEvent.PageLikeFailed): Next<PageCommentState, PageCommentEffect> {
        val experienceName = ExperienceName.from(event.likeRequest)

        // Names the failed experience by direction: REQUESTING_LIKE gives the like name, any other
        // request the unlike name.
        val eventName = if (event.likeRequest == LikeRequest.REQUESTING_LIKE) {
            "comments-experience-like-page-failed"
        } else {
            "comments-experience-unlike-page-failed"
        }

        // Asks for a rollback of the same page and request that failed, and fails the experience
        // that was started on click.
        val commentEditorEffects =
            setOf(
                PageCommentEffect.RollbackPageLike(event.pageId, event.likeRequest),
                PageCommentExperienceEffect.PageCommentExperienceFail(experienceName, ErrorFromThrowable(event.throwable, eventName))
            )

        // A snackbar is added only when the error details say the user needs a message.
        return Next.dispatch(commentEditorEffects + displaySnackbarIfNeeded(event.errorDetails))
    }

    private fun handlePageLikeRollbackSuccess(): Next<PageCommentState, PageCommentEffect> {
        // Nothing follows a successful rollback: no state change and no effects.
        return Next.noChange()
    }

    private fun handlePageRollbackError(event: PageLikeEvent.PageRollbackLikeFailed): Next<PageCommentState, PageCommentEffect> {
        // A failed rollback only surfaces a snackbar when the error asks for one; no experience is
        // closed here.
        return Next.dispatch(displaySnackbarIfNeeded(event.errorDetails))
    }

    override fun pageLikeEffectsForMetadataUpdate(
        model: PageCommentState,
        event: ViewPageEvent.OnPageChanged?
    ): Set<CommentEditorEffect> {
        // Used by the metadata handler: a non-null OnPageChanged requests the animation when the
        // page is not liked, and a null event never does.
        return animateIfChangedEffects(model, pageChangedEvent = event)
    }

    private fun animateIfChangedEffects(
        model: PageCommentState,
        updatedEvent: PageLikeEvent.PageLikeUpdated? = null,
        pageChangedEvent: ViewPageEvent.OnPageChanged? = null
    ): Set<CommentEditorEffect.AnimateLike> {
        // Only an update that reports liked = true counts; an unlike update is dropped here.
        val pageLikedUpdate = updatedEvent?.takeIf { it.liked }
        val pageChanged = pageChangedEvent != null
        // animate the like only when the page is being liked or the page changes, and it isn't already liked
        val animateLike = pageLikedUpdate != null || pageChanged

        // Example: pageIsLiked false and a page change gives {AnimateLike}; with pageIsLiked true
        // the set is empty in every case.
        return setOfNotNull(
            CommentEditorEffect.AnimateLike.takeIf { !model.pageIsLiked && animateLike }
        )
    }


}

/**
 * Maps each request direction to its like or unlike experience name, so starting and ending a
 * measurement use the same name.
 */
private fun ExperienceName.Companion.from(likeRequest: LikeRequest): ExperienceName {
    return when (likeRequest) {
        LikeRequest.REQUESTING_LIKE -> CommentsExperience.CommentLikePageExperience
        LikeRequest.REQUESTING_UNLIKE -> CommentsExperience.CommentUnLikePageExperience
    }
}
