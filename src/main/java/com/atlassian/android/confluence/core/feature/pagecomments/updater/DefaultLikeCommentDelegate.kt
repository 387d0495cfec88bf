/*
 * Handles liking and unliking a single comment as a three-stage flow. A click dispatches the like
 * request together with an experience start and click analytics, and the later success or failure
 * event closes that experience. The request direction picks the experience name through the
 * file-level ExperienceName.from extension, so start, success and failure for one request share a
 * name. Failures also add an error key suffix and whatever the delegated displaySnackbarIfNeeded
 * returns. PageCommentState is never changed here.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.experience.ExperienceName
import com.atlassian.android.confluence.core.feature.pagecomments.analytics.events.PageCommentsTrackEvents
import com.atlassian.android.confluence.core.feature.pagecomments.analytics.events.PageCommentsUiEvents
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentAnalyticsEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentExperienceEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.LikeCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeRequest
import com.spotify.mobius.Next
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsExperience

object DefaultLikeCommentDelegate : LikeCommentDelegate, NeedsUserMessageDelegate by DefaultNeedsUserMessageDelegate {

    /**
     * Takes no model, so every branch returns effects only.
     */
    override fun handleCommentLikeEvent(event: LikeCommentEvent): Next<PageCommentState, PageCommentEffect> {
        return when (event) {
            is LikeCommentEvent.LikeCommentButtonClicked -> {
                handleLikeCommentButtonClicked(event)
            }
            is LikeCommentEvent.LikeCommentSuccessful -> {
                handleLikeCommentSuccessful(event)
            }
            is LikeCommentEvent.LikeCommentFailed -> {
                handleLikeCommentFailed(event)
            }
        }
    }

    private fun handleLikeCommentButtonClicked(event: LikeCommentEvent.LikeCommentButtonClicked): Next<PageCommentState, PageCommentEffect> {
        val comment = event.comment
        // An already liked comment (liked == true) requests an unlike. Any other value of liked
        // requests a like.
        val likeRequest = when (comment.liked) {
            true -> LikeRequest.REQUESTING_UNLIKE
            else -> LikeRequest.REQUESTING_LIKE
        }
        // Derived from the same request as the LikeComment effect, so a success or failure event
        // carrying that request resolves to this same experience name.
        val likeCommentExperience = ExperienceName.from(likeRequest)
        return Next.dispatch(
            setOf(
                PageCommentEffect.LikeComment(comment, likeRequest),
                PageCommentExperienceEffect.PageCommentExperienceStart(
                    likeCommentExperience
                ),
                PageCommentAnalyticsEffect.ClickUiEffect(
                    event = PageCommentsUiEvents.LikeClickedUiEvent(comment)
                )
            )
        )
    }

    private fun handleLikeCommentSuccessful(event: LikeCommentEvent.LikeCommentSuccessful): Next<PageCommentState, PageCommentEffect> {
        val experienceName = ExperienceName.from(event.likeRequest)
        return Next.dispatch(
            setOf(
                PageCommentExperienceEffect.PageCommentExperienceSuccess(
                    experienceName
                ),
                PageCommentAnalyticsEffect.TrackPageComment(
                    PageCommentsTrackEvents.CommentLikedTrackEvent(
                        event.comment
                    )
                )
            )
        )
    }

    private fun handleLikeCommentFailed(event: LikeCommentEvent.LikeCommentFailed): Next<PageCommentState, PageCommentEffect> {
        val experienceName = ExperienceName.from(event.likeRequest)
        // Only REQUESTING_LIKE gets the like suffix; REQUESTING_UNLIKE takes the else branch.
        val keySuffix = if (event.likeRequest == LikeRequest.REQUESTING_LIKE) {
            "like-page-comments-experience-failed"
        } else {
            "unlike-page-comments-experience-failed"
        }
        // The result of displaySnackbarIfNeeded for the event's error details is added to the set
        // holding the experience failure.
        return Next.dispatch(
            setOf(
                PageCommentExperienceEffect.PageCommentExperienceFail(
                    experienceName = experienceName,
                    error = ErrorFromThrowable(
                        event.throwable,
                        keySuffix
                    )
                )
            ) + displaySnackbarIfNeeded(event.errorDetails)
        )
    }
}

/**
 * Maps each like request to its comments experience. The when has no else, so a new LikeRequest
 * value must get a branch here before this compiles.
 */
private fun ExperienceName.Companion.from(likeRequest: LikeRequest): ExperienceName {
    return when (likeRequest) {
        LikeRequest.REQUESTING_LIKE -> CommentsExperience.CommentLikeExperience
        LikeRequest.REQUESTING_UNLIKE -> CommentsExperience.CommentUnLikeExperience
    }
}
