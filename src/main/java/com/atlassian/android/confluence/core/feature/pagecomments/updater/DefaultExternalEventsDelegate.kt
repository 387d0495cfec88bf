/*
 * Turns events coming from outside the comments loop into Mobius Next results for
 * PageCommentState, with no state kept in the object itself. Two events only rewrite model fields,
 * and the other two only dispatch effects or leave everything unchanged. The inline annotation
 * count stored here is what DefaultJumpToCommentsDelegate reads when choosing where to jump. The
 * jump-to-comments experience it starts is reported as a success here.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsExperience
import com.atlassian.android.confluence.core.feature.pagecomments.effect.CommentEditorEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentExperienceEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.ExternalEvent
import com.atlassian.android.confluence.core.feature.pagecomments.state.InlineCommentAnnotationState
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.spotify.mobius.Next

object DefaultExternalEventsDelegate : ExternalEventsDelegate {
    override fun handleExternalEvents(
        model: PageCommentState,
        event: ExternalEvent
    ): Next<PageCommentState, PageCommentEffect> {
        // The when is used as a return value and has no else, so it must cover every ExternalEvent
        // subtype; adding a subtype forces a new branch here.
        return when (event) {
            ExternalEvent.InlineCommentStarted -> handleInlineCommentStarted(model)
            is ExternalEvent.InlineCommentsBottomSheetStateChanged -> Next.next(model.copy(isBottomSheetOpen = event.isBottomSheetOpen))
            is ExternalEvent.InlineCommentsAnnotationsStateChanged -> handleInlineCommentsAnnotationStateChanged(model, event)
            is ExternalEvent.ScrollingToInlineComments -> handleScrolledToInlineCommentsThread(model, event)
        }
    }

    private fun handleInlineCommentStarted(model: PageCommentState): Next<PageCommentState, PageCommentEffect> {
        // The editor is minimized only when model.isNotIdle is true. This event never changes the
        // model, and otherwise Next.noChange leaves both model and effects untouched.
        return if (model.isNotIdle) {
            Next.dispatch(
                setOf(
                    CommentEditorEffect.MinimizeEditor
                )
            )
        } else {
            Next.noChange()
        }
    }

    private fun handleInlineCommentsAnnotationStateChanged(
        model: PageCommentState,
        event: ExternalEvent.InlineCommentsAnnotationsStateChanged
    ): Next<PageCommentState, PageCommentEffect> {
        // Replaces the whole annotation state with the event's count and fetch state instead of
        // merging, so the latest event fully overrides earlier ones. No effects are emitted.
        return Next.next(
            model.copy(
                inlineCommentAnnotationState = InlineCommentAnnotationState(
                    event.numAnnotations, event.fetchState
                )
            )
        )
    }

    private fun handleScrolledToInlineCommentsThread(
        model: PageCommentState,
        event: ExternalEvent.ScrollingToInlineComments
    ): Next<PageCommentState, PageCommentEffect> {
        // Only a scroll whose source is exactly "jumpToComments" sends analytics and marks the
        // jump-to-comments experience successful with jumpTarget inlineComment.
        // DefaultJumpToCommentsDelegate puts this same string on its ScrollToComment effects. Any
        // other source gives no change.
        return if (event.launchSource == "jumpToComments") {
            Next.dispatch(
                setOf(
                    getJumpToInlineCommentsTrackEvent(
                        model.commentsCount,
                        model.inlineCommentAnnotationState.count
                    ),
                    PageCommentExperienceEffect.PageCommentExperienceSuccess(
                        experienceName = CommentsExperience.JumpToCommentsExperience,
                        attributes = mapOf(
                            "jumpTarget" to "inlineComment"
                        )
                    )
                )
            )
        } else {
            Next.noChange()
        }
    }
}
