/*
 * Turns jump-to-comments UI events into effect sets without ever changing PageCommentState. The
 * main button reads the page comment count and the inline annotation count from the model, picks a
 * scroll or bottom-sheet effect through getCountBasedJumpToCommentScrollEffect, and starts the
 * jump-to-comments experience. The bottom-sheet choices then scroll to one kind of comment, and
 * cancelling aborts the experience. Each click path also emits a container click analytics effect
 * carrying the relevant count or counts.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsExperience
import com.atlassian.android.confluence.core.feature.pagecomments.analytics.events.PageCommentsUiEvents
import com.atlassian.android.confluence.core.feature.pagecomments.effect.CommentsScrollEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.JumpToCommentsEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentAnalyticsEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentExperienceEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.ViewPageEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.JumpToCommentsEvent
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.atlassian.android.confluence.mobius.analytics.LogType
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.spotify.mobius.Next

object DefaultJumpToCommentsDelegate : JumpToCommentsDelegate {
    override fun handleJumpToCommentsEvents(
        model: PageCommentState,
        event: JumpToCommentsEvent
    ): Next<PageCommentState, PageCommentEffect> {
        return when (event) {
            JumpToCommentsEvent.JumpToCommentsButtonClicked -> handleJumpToCommentsClicked(model)
            JumpToCommentsEvent.JumpToInlineCommentsClicked -> handleJumpToInlineCommentsClicked(model)
            JumpToCommentsEvent.JumpToPageCommentsClicked -> handleJumpToPageCommentsClicked(model)
            JumpToCommentsEvent.JumpToCommentsCancelled -> handleJumpToCommentsCancelled()
        }
    }

    private fun handleJumpToCommentsClicked(model: PageCommentState): Next<PageCommentState, PageCommentEffect> {
        val commentsCount = model.commentsCount
        val inlineCommentCount = model.inlineCommentAnnotationState.count
        // The helper returns null exactly when either count is negative. In that case nothing is
        // dispatched and no experience is started, so no later success or abort is expected for
        // this click.
        val effectJumpToComment = getCountBasedJumpToCommentScrollEffect(commentsCount, inlineCommentCount)
        return if (effectJumpToComment != null) {
            // The scroll or sheet effect, the click event and the experience start go out together
            // as one set, so the code implies no order among them.
            Next.dispatch(
                setOf(
                    effectJumpToComment,
                    PageCommentAnalyticsEffect.ClickUiEffect(
                        event = PageCommentsUiEvents.JumpToCommentsClickedUiEvent(commentsCount, inlineCommentCount),
                        logType = LogType.Container
                    ),
                    PageCommentExperienceEffect.PageCommentExperienceStart(
                        experienceName = CommentsExperience.JumpToCommentsExperience
                    )
                )
            )
        } else {
            // Logs both counts in the message, then falls through to Next.noChange, so the click
            // has no visible result.
            Sawyer.safe.wtf(
                "DefaultJumpToCommentsDelegate", null,
                "jump to comments clicked with negative commentsCount: " +
                    "$commentsCount or inlineCommentCount $inlineCommentCount"
            )
            Next.noChange()
        }
    }

    private fun handleJumpToInlineCommentsClicked(model: PageCommentState): Next<PageCommentState, PageCommentEffect> {
        // Chosen from the bottom sheet: opens the first inline comment and logs the click against
        // JumpToCommentsScreen with the inline annotation count. No experience success is emitted
        // here; in these files that success comes only from DefaultExternalEventsDelegate, on a
        // ScrollingToInlineComments event with the jumpToComments source.
        return Next.dispatch(
            setOf(
                JumpToCommentsEffect.ScrollAndOpenFirstInlineComment,
                PageCommentAnalyticsEffect.ClickUiEffect(
                    PageCommentsUiEvents.JumpToInlineCommentsClickedUiEvent(model.inlineCommentAnnotationState.count),
                    Screen.JumpToCommentsScreen,
                    LogType.Container
                )
            )
        )
    }

    private fun handleJumpToPageCommentsClicked(model: PageCommentState): Next<PageCommentState, PageCommentEffect> {
        // Sends the same unanimated scroll to relative position 0 that the main button uses when
        // there are no inline comments, tagged with the jumpToComments source.
        return Next.dispatch(
            setOf(
                CommentsScrollEffect.ScrollToComment(
                    relativePosition = 0,
                    animate = false,
                    source = "jumpToComments"
                ),
                PageCommentAnalyticsEffect.ClickUiEffect(
                    PageCommentsUiEvents.JumpToPageCommentsClickedUiEvent(model.commentsCount),
                    Screen.JumpToCommentsScreen,
                    LogType.Container
                )
            )
        )
    }

    private fun handleJumpToCommentsCancelled(): Next<PageCommentState, PageCommentEffect> {
        // Aborts the experience started by handleJumpToCommentsClicked with a fixed reason. No
        // click analytics are logged for a cancel.
        return Next.dispatch(
            setOf(
                PageCommentExperienceEffect.PageCommentExperienceAbort(
                    experienceName = CommentsExperience.JumpToCommentsExperience,
                    reason = "cancelled by user"
                )
            )
        )
    }

    /**
     * Gets the effect applicable for the specific scenario
     * based on the how page comments and inline comments are present
     * on the current page
     *
     * @param commentsCount - page comments count
     * @param inlineCommentCount - number of inline comments annotation
     *
     * @return [ViewPageEffect] a sub class of [PageCommentEffect], or null if a count is negative
     */
    private fun getCountBasedJumpToCommentScrollEffect(commentsCount: Int, inlineCommentCount: Int): ViewPageEffect? = when {
        /** No inline comments: jump to top of page comments **/
        (commentsCount >= 0 && inlineCommentCount == 0) -> {
            // Example: 3 page comments and 0 inline gives this scroll to position 0. The counts 0
            // and 0 also land here, because this check allows a zero page count.
            CommentsScrollEffect.ScrollToComment(
                relativePosition = 0,
                animate = false,
                source = "jumpToComments"
            )
        }

        /** Only inline comments: jump to the first inline marker **/
        commentsCount == 0 && inlineCommentCount > 0 -> {
            // Example: 0 page comments and 2 inline annotations open the first inline comment
            // directly, with no sheet.
            JumpToCommentsEffect.ScrollAndOpenFirstInlineComment
        }

        (commentsCount > 0 && inlineCommentCount > 0) -> {
            // The argument order is inline count first, then page count: 3 page comments and 2
            // inline annotations give OpenJumpToCommentBottomSheet(2, 3).
            JumpToCommentsEffect.OpenJumpToCommentBottomSheet(
                inlineCommentCount, commentsCount
            )
        }

        else -> {
            // Reached only when a count is negative, for example (-1, 2), (-1, 0) or (5, -1). The
            // caller then logs and makes no change.
            null
        }
    }
}
