/*
 * Declares the update step for create-inline-comment events and holds shared helpers for that
 * flow. These are two fixed analytics effects for discarding a draft and two functions that turn a
 * Throwable into a user-facing message and an error detail string.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.common.error.ErrorCodes
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.common.error.extension.getErrorCode
import com.atlassian.android.confluence.core.common.exception.GraphqlDataException
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsExperience
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentAnalyticsEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentExperienceEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.CreateInlineCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.spotify.mobius.Next

/**
 * Handles [CreateInlineCommentEvent] events
 */
interface CreateInlineCommentDelegate {
    /**
     * Like the other delegates, this returns a Mobius Next. It also receives hasOneEditor so the
     * handling can depend on the editor in use.
     */
    fun handleCreateInlineCommentEvents(
        model: PageCommentState,
        event: CreateInlineCommentEvent,
        hasOneEditor: Boolean,
    ): Next<PageCommentState, PageCommentEffect>
}

/**
 * Experience level and screen level analytics effects
 * for discarding a create inline comment draft
 */
val createInlineCommentExperienceDiscardEvent: PageCommentExperienceEffect.PageCommentExperienceAbort =
    PageCommentExperienceEffect.PageCommentExperienceAbort(
        CommentsExperience.CreateInlineCommentExperience,
        reason = "create inline comment discarded by user upon navigation",
    )

/**
 * Screen-shown analytics effect for the modal that asks whether to discard an inline comment
 * draft.
 */
val discardCreateInlineCommentScreenEvent: PageCommentAnalyticsEffect.ScreenShown =
    PageCommentAnalyticsEffect.ScreenShown(screen = "discardCreateInlineCommentModal")

/**
 * Picks the message from the error code. Forbidden maps to the missing-permission text, bad
 * request maps to create_comment_failed, and any other code, including unknown ones, maps to the
 * generic post-failed text.
 */
fun getErrorMessage(error: Throwable): UserMessage.FromResource =
    error.getErrorCode().let {
        when (it) {
            ErrorCodes.HTTP_FORBIDDEN -> UserMessage.FromResource(R.string.missing_permission_to_comment_on_page)
            ErrorCodes.HTTP_BAD_REQUEST -> UserMessage.FromResource(R.string.create_comment_failed)
            else -> UserMessage.FromResource(R.string.comment_post_failed)
        }
    }

/**
 * For GraphqlDataException, uses the first error's message. An empty error list or a null message
 * falls back to CREATE_INLINE_COMMENT_FAILED, as do all other exception types.
 */
fun getErrorDetail(error: Throwable): String =
    when (error) {
        is GraphqlDataException -> error.errors.firstOrNull().let { exception -> exception?.message }
            ?: CREATE_INLINE_COMMENT_FAILED
        else -> CREATE_INLINE_COMMENT_FAILED
    }

/**
 * Fallback detail string for a failed inline comment creation.
 */
const val CREATE_INLINE_COMMENT_FAILED = "inline-comments-experience-create-failed"
