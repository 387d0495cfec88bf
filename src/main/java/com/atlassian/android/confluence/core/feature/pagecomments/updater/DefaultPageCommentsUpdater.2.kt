/*
 * Computes the page comments screen's next state and effects in the Mobius style: each call takes
 * the current immutable PageCommentState and one event, and returns a Next holding a copied state,
 * effects, both, or no change. Most event families go to handler methods that the class gets
 * through interface delegation; the class itself handles rendering, highlight, scroll, metadata,
 * posting, home-press, option-menu and dialog events. Some handlers turn one event into another
 * and call a delegated handler with it, such as a generic post or a dialog button click. The two
 * constructor values are read on each call: siteConfig.commentEditorUsingOneEditor is passed to
 * the create, reply, edit and inline handlers, and enableReactions decides where the page's liked
 * flag comes from.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker.Task
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.common.message.applyIf
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsExperience
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsTrackEvents
import com.atlassian.android.confluence.core.feature.pagecomments.analytics.events.getCurrentActionAbortEvent
import com.atlassian.android.confluence.core.feature.pagecomments.analytics.events.PageCommentsTrackEvents
import com.atlassian.android.confluence.core.feature.pagecomments.analytics.events.PageCommentsUiEvents
import com.atlassian.android.confluence.core.feature.pagecomments.effect.CommentEditorEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.CommentsScrollEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentAnalyticsEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentExperienceEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentViewEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.ViewPageEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.CommentEditorEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.CommentsDialogEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.CreateCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.CreateInlineCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.DeleteCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.EditCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.ExternalEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.JumpToCommentsEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.LikeCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.LoadCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageLikeEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageShareEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.ReplyCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.ResolveCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.ViewPageEvent
import com.atlassian.android.confluence.core.feature.pagecomments.model.ApdexAction
import com.atlassian.android.confluence.core.feature.pagecomments.model.CommentHighlight
import com.atlassian.android.confluence.core.feature.pagecomments.model.CommentMode
import com.atlassian.android.confluence.core.feature.pagecomments.model.PageComment
import com.atlassian.android.confluence.core.feature.pagecomments.state.AlertDialogState
import com.atlassian.android.confluence.core.feature.pagecomments.state.CommentHighlightState
import com.atlassian.android.confluence.core.feature.pagecomments.state.CommentListState
import com.atlassian.android.confluence.core.feature.pagecomments.state.NavigationType
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.atlassian.android.confluence.core.feature.pagecomments.state.commentIndex
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageMetadataState
import com.atlassian.android.confluence.core.feature.reactions.di.EnableReactions
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.spotify.mobius.Next
import com.spotify.mobius.Update

/**
 * The handle* methods not defined here, and pageLikeEffectsForMetadataUpdate, come from the values
 * named in the by clauses, so this class only routes events and holds the injected config.
 */
class DefaultPageCommentsUpdater(
    private val siteConfig: SiteConfig,
    @EnableReactions private val enableReactions: Boolean
) : Update<PageCommentState, PageCommentEvent, PageCommentEffect>,
    CommentEditorDelegate by DefaultCommentEditorDelegate,
    LoadCommentsDelegate by DefaultLoadCommentsDelegate,
    CreateCommentDelegate by DefaultCreateCommentDelegate,
    ReplyCommentDelegate by DefaultReplyCommentDelegate,
    UpdateCommentDelegate by DefaultUpdateCommentDelegate,
    DeleteCommentDelegate by DefaultDeleteCommentDelegate,
    ResolveInlineCommentDelegate by DefaultResolveInlineCommentDelegate,
    LikeCommentDelegate by DefaultLikeCommentDelegate,
    LikePageDelegate by DefaultLikePageDelegate,
    ShareDelegate by DefaultShareDelegate,
    CommentDeepLinkDelegate by DefaultCommentDeepLinkDelegate,
    CreateInlineCommentDelegate by DefaultCreateInlineCommentDelegate,
    JumpToCommentsDelegate by DefaultJumpToCommentsDelegate,
    ExternalEventsDelegate by DefaultExternalEventsDelegate {

    /**
     * Only the first matching branch runs, and the when has no else branch, so each new
     * PageCommentEvent subtype needs a branch here. InvalidateArchiveBanner reuses the metadata
     * handler with a null event so that the view effects are rebuilt from the stored metadata.
     */
    override fun update(model: PageCommentState, event: PageCommentEvent): Next<PageCommentState, PageCommentEffect> {
        return when (event) {
            is PageCommentEvent.PageCommentsEmitted -> handleCommentsUpdate(model, event)
            is PageCommentEvent.PostComment -> handlePostComment(model, event)
            is CommentEditorEvent -> handleCommentEditorEvents(model, event)
            is LoadCommentEvent -> handleLoadCommentEvents(model, event)
            is CreateCommentEvent -> handleCreateCommentEvents(model, event, siteConfig.commentEditorUsingOneEditor)
            is ReplyCommentEvent -> handleReplyCommentEvents(model, event, siteConfig.commentEditorUsingOneEditor)
            is EditCommentEvent -> handleEditCommentEvents(model, event, siteConfig.commentEditorUsingOneEditor)
            is DeleteCommentEvent -> handleDeleteCommentEvent(model, event)
            is ResolveCommentEvent -> handleResolveCommentEvent(model, event)
            is JumpToCommentsEvent -> handleJumpToCommentsEvents(model, event)
            is PageLikeEvent -> handlePageLikeEvent(model, event)
            is PageShareEvent -> handleShareEvent(model, event)
            is LikeCommentEvent -> handleCommentLikeEvent(event)
            is ViewPageEvent.OnPageChanged -> handlePageMetadataUpdates(model, event)
            is PageCommentEvent.InvalidateArchiveBanner -> handlePageMetadataUpdates(model, null)
            is PageCommentEvent.ViewCommentOnPage -> handleViewCommentOnPage(model, event)
            is ViewPageEvent.HomePressed -> handleHomePressAction(model)
            is ViewPageEvent.CommentDeepLinked -> handleDeepLinkEvent(model, event)
            is PageCommentEvent.ProfileIconClicked -> Next.dispatch(setOf(ViewPageEffect.ShowAuthorProfile(event.accountId)))
            is PageCommentEvent.OnCommentClicked -> Next.dispatch(
                setOf(PageCommentAnalyticsEffect.ClickUiEffect(PageCommentsUiEvents.ItemClickedUiEvent(event.comment)))
            )
            is PageCommentEvent.OnCommentOptionMenuClicked -> handleCommentOptionMenuClicked(model, event)
            is CommentsDialogEvent -> handleCommentsDialogEvent(model, event)
            is PageCommentEvent.ResetHighlight -> handleResetHighlight(model)
            is PageCommentEvent.CommentRendered -> handleCommentRendered(model, event)
            is CreateInlineCommentEvent -> handleCreateInlineCommentEvents(model, event, siteConfig.commentEditorUsingOneEditor)
            is ExternalEvent -> handleExternalEvents(model, event)
            is PageCommentEvent.ScrollingToPageComment -> handleScrollingToPageComment(model, event)
        }
    }

    private fun handleCommentRendered(
        model: PageCommentState,
        event: PageCommentEvent.CommentRendered
    ): Next<PageCommentState, PageCommentEffect> {
        // The commentRendered flag means only the first render is tracked; later CommentRendered
        // events, whatever their commentCount, change nothing. For example, counts of 5 and then 7
        // emit one track event, carrying 5.
        return if (model.commentRendered.not()) {
            Next.next(
                model.copy(commentRendered = true),
                setOf(
                    PageCommentAnalyticsEffect.TrackPageComment(
                        CommentsTrackEvents.PageCommentsRenderedTrack(model.pageId, event.commentCount)
                    )
                )
            )
        } else {
            Next.noChange()
        }
    }

    private fun handleResetHighlight(model: PageCommentState): Next<PageCommentState, PageCommentEffect> {
        // Clearing a highlight only matters while a list is showing; in the empty or other list
        // states the event is ignored.
        return if (model.commentsState is CommentListState.LoadComments) {
            Next.next(model.copy(commentHighlightState = null))
        } else {
            Next.noChange()
        }
    }

    private fun handleScrollingToPageComment(model: PageCommentState, event: PageCommentEvent.ScrollingToPageComment): Next<PageCommentState, PageCommentEffect> {
        // Only scrolls that come from the jump-to-comments flow are reported, as a track event
        // with the page and inline comment counts plus a success for the jump experience. Scrolls
        // from other sources emit nothing.
        return if (event.source == "jumpToComments") {
            Next.dispatch(
                setOf(
                    getJumpToPageCommentsTrackEvent(model.commentsCount, model.inlineCommentAnnotationState.count),
                    PageCommentExperienceEffect.PageCommentExperienceSuccess(
                        CommentsExperience.JumpToCommentsExperience,
                        mapOf("jumpTarget" to "pageComment")
                    )
                )
            )
        } else {
            Next.noChange()
        }
    }

    private fun handleViewCommentOnPage(model: PageCommentState, event: PageCommentEvent.ViewCommentOnPage): Next<PageCommentState, PageCommentEffect> {
        // commentIndex finds the comment's position in the loaded list, so the scroll is only
        // requested once comments are loaded.
        return if (model.commentsState is CommentListState.LoadComments) {
            Next.dispatch(setOf(CommentsScrollEffect.ScrollToComment(model.commentIndex(event.commentId), false)))
        } else {
            Next.noChange()
        }
    }

    private fun handleCommentsUpdate(model: PageCommentState, event: PageCommentEvent.PageCommentsEmitted): Next<PageCommentState, PageCommentEffect> {
        // Three outcomes: an empty page gives EmptyComments (a pending scrollToComment stays
        // stored); an idle screen with a pending scroll target loads the list and scrolls to it
        // once; any other case just replaces the list.
        val items = event.pagedCollection.items
        return when {
            items.isEmpty() -> Next.next(model.copy(commentsState = CommentListState.EmptyComments))
            model.isIdle && model.scrollToComment != null -> {
                val scrollCommentId = model.scrollToComment
                // The branch condition has already checked scrollToComment for null, so !! does
                // not throw here.
                val commentId = scrollCommentId!!.toLong()
                // Clearing scrollToComment and apdexTask in the same copy makes the scroll and the
                // apdex stop happen only for the first emission after they were set; the target
                // comment is also highlighted with the default style.
                val state = model.copy(
                    commentsState = CommentListState.LoadComments(event.pagedCollection.items),
                    scrollToComment = null,
                    apdexTask = null,
                    commentHighlightState = CommentHighlightState(
                        commentId,
                        CommentHighlight.DEFAULT
                    )
                )
                // The index is taken from the new state because only it holds the just-emitted
                // items. The apdex effect uses the old model's task, read before it was cleared.
                Next.next(
                    state,
                    setOf(CommentsScrollEffect.ScrollToComment(state.commentIndex(commentId), false)) +
                        sendApdexStopEffectIfNeeded(model.apdexTask)
                )
            }
            else -> Next.next(model.copy(commentsState = CommentListState.LoadComments(event.pagedCollection.items)))
        }
    }

    /**
     * With Task.CREATE_COMMENT this gives a set with one ApdexSuccess effect; with null it gives
     * an empty set, so joining it to other effects adds nothing.
     */
    private fun sendApdexStopEffectIfNeeded(task: Task?): Set<PageCommentEffect.ApdexEffect> =
        task?.run { setOf(PageCommentEffect.ApdexEffect(ApdexAction.ApdexSuccess(this))) } ?: emptySet()

    private fun handlePageMetadataUpdates(
        model: PageCommentState,
        event: ViewPageEvent.OnPageChanged?
    ): Next<PageCommentState, PageCommentEffect> {

        // A real page change builds fresh loaded metadata; an invalidation (null event) falls back
        // to the stored metadata, if that is the PageLoaded kind.
        val pageMetadataState: PageMetadataState.PageLoaded? = if (event != null) {
            PageMetadataState.PageLoaded(event.pageMetadata, event.pageId, event.shouldShowComments)
        } else {
            model.pageMetadataState as? PageMetadataState.PageLoaded
        }
        return when {
            // Nothing is updated or shown when there is no loaded metadata or when the page hides
            // comments.
            pageMetadataState == null -> Next.noChange()
            pageMetadataState.shouldShowComments.not() -> Next.noChange()
            else -> {
                val isArchived = pageMetadataState.isPageArchived
                // An archived page is never shareable, whatever isSafeToShare says.
                val isSafeToShare = !isArchived && pageMetadataState.isSafeToShare
                // With reactions enabled the stored liked flag is kept as is. Otherwise a new
                // event's metadata wins, and a null isLiked keeps the stored value.
                val pageIsLiked = when {
                    enableReactions -> model.pageIsLiked
                    // Without reactions, the liked state comes from the new page metadata when there is one.
                    event != null -> event.pageMetadata?.isLiked ?: model.pageIsLiked
                    else -> model.pageIsLiked
                }

                // Metadata state is stored and the UI is re-synced. For example, an archived page
                // gives ShowArchivedBanner(true), ShowCommentEditor(false) and both share effects
                // false, while the editor state effect repeats the current focus. Like-related
                // effects are added by the delegated helper.
                Next.next(
                    model.copy(
                        pageMetadataState = pageMetadataState,
                        pageIsLiked = pageIsLiked,
                    ),
                    setOf<PageCommentViewEffect>(
                        ViewPageEffect.ShowArchivedBanner(isArchived),
                        ViewPageEffect.ShowCommentEditor(isArchived.not()),
                        ViewPageEffect.ShowNativeShare(isSafeToShare),
                        CommentEditorEffect.ShowNativeShareOnEditor(isSafeToShare),
                        CommentEditorEffect.UpdateCommentEditorState(model.editorHasFocus)
                    ) + pageLikeEffectsForMetadataUpdate(model, event)
                )
            }
        }
    }

    private fun handlePostComment(model: PageCommentState, event: PageCommentEvent.PostComment): Next<PageCommentState, PageCommentEffect> {
        val hasOneEditor = siteConfig.commentEditorUsingOneEditor
        // The generic post is turned into the event for the current editor mode. Create, reply and
        // edit first set apdexTask on the state handed to the delegate, so the timing task is
        // recorded before the post is sent. Inline comments go through without setting a task.
        return when (model.commentMode) {
            is CommentMode.New -> {
                handleCreateCommentEvents(
                    model.copy(apdexTask = Task.CREATE_COMMENT),
                    CreateCommentEvent.PostNewComment(event.comment),
                    hasOneEditor
                )
            }
            is CommentMode.NewInlineComment -> {
                handleCreateInlineCommentEvents(
                    model,
                    CreateInlineCommentEvent.PostNewInlineComment(event.comment),
                    hasOneEditor
                )
            }
            is CommentMode.Reply -> {
                // This branch reads the one-editor flag from siteConfig again; it is the same
                // value as hasOneEditor.
                handleReplyCommentEvents(
                    model.copy(apdexTask = Task.CREATE_COMMENT),
                    ReplyCommentEvent.PostReply(event.comment),
                    siteConfig.commentEditorUsingOneEditor
                )
            }
            is CommentMode.Edit -> {
                handleEditCommentEvents(
                    model.copy(apdexTask = Task.EDIT_COMMENT),
                    EditCommentEvent.PostUpdate(event.comment),
                    hasOneEditor
                )
            }

            is CommentMode.Idle -> {
                // Posting with no editor mode is an unexpected state: it is logged as an
                // IllegalStateException and the user sees a generic error snackbar. The state does
                // not change.
                Sawyer.safe.wtf(
                    "DefaultPageCommentsUpdater",
                    IllegalStateException("Invalid Comment state"),
                    "Can't post comment in Idle state."
                )

                Next.dispatch(setOf(ViewPageEffect.DisplaySnackBarError(UserMessage.FromResource(R.string.error_unexpected))))
            }
        }
    }

    private fun handleHomePressAction(model: PageCommentState): Next<PageCommentState, PageCommentEffect> {
        return when {
            // With no comment in progress, or an empty editor, home navigates up at once and
            // reports any current action as aborted against the Idle mode; otherwise a discard
            // prompt is shown first.
            model.commentMode is CommentMode.Idle || model.isEditorEmpty -> {
                Next.dispatch(
                    setOf(ViewPageEffect.NavigateUp) + getCurrentActionAbortEvent(model, CommentMode.Idle)
                )
            }
            else -> {
                // The draft type picks the dialog text, and NavigationType.UP makes a confirmed
                // discard come back as a home-press discard in handleDialogPositiveClicked.
                val alertState = if (model.isEditing) {
                    AlertDialogState.DiscardCommentDraftAlert.DiscardCommentEditDraft(NavigationType.UP)
                } else {
                    AlertDialogState.DiscardCommentDraftAlert.DiscardNewCommentDraft(NavigationType.UP)
                }
                Next.dispatch(setOf(ViewPageEffect.ShowAlertDialog(alertState)))
            }
        }
    }

    private fun handleCommentOptionMenuClicked(model: PageCommentState, event: PageCommentEvent.OnCommentOptionMenuClicked): Next<PageCommentState, PageCommentEffect> {
        // A null restrictions string means the edit option is not restricted, which the third
        // argument reports as a boolean.
        val editRestrictions = getEditRestrictions(event.comment, event.isEditOptionVisible, model.pageMetadataState.isPageArchived)
        return Next.dispatch(
            setOf(
                PageCommentAnalyticsEffect.TrackPageComment(
                    PageCommentsTrackEvents.CommentMenuViewedTrack(
                        event.comment, editRestrictions, editRestrictions == null
                    )
                )
            )
        )
    }

    private fun getEditRestrictions(comment: PageComment, isEditOptionVisible: Boolean, isPageArchived: Boolean): String? {
        // Reasons are only collected when the edit option is hidden; each applyIf adds one label
        // when its condition holds. For example, a hidden option on an archived page for an inline
        // comment collects "archived page" and "inline comment" before the list is turned into the
        // tags string.
        return ArrayList<String>().applyIf(isEditOptionVisible.not()) {
            applyIf(isPageArchived) { add("archived page") }
            applyIf(comment.isInline) { add("inline comment") }
            applyIf(comment.hasEditPermission.not()) { add("edit permission") }
            applyIf(comment.canBeEdited && siteConfig.commentEditorUsingOneEditor.not()) { add("unEditable Comment") }
        }.getGetListAsTags()
    }

    /**
     * Dialog button clicks are sent to the handler for that button, and each gets the dialog state
     * that was shown.
     */
    private fun handleCommentsDialogEvent(model: PageCommentState, event: CommentsDialogEvent): Next<PageCommentState, PageCommentEffect> =
        when (event) {
            is CommentsDialogEvent.NegativeClicked -> handleDialogNegativeClicked(model, event.alertDialogState)
            is CommentsDialogEvent.PositiveClicked -> handleDialogPositiveClicked(model, event.alertDialogState)
        }

    private fun handleDialogNegativeClicked(model: PageCommentState, alertDialogState: AlertDialogState): Next<PageCommentState, PageCommentEffect> {
        // Cancelling a discard prompt keeps the draft and state as they are. Dismissing a delete
        // or resolve confirmation is forwarded to that delegate as a dismissal event, so it can
        // clean up its own state.
        return when (alertDialogState) {
            is AlertDialogState.DiscardCommentDraftAlert -> Next.noChange()
            is AlertDialogState.ConfirmCommentActionAlert.DeleteComment -> {
                handleDeleteCommentEvent(model, DeleteCommentEvent.DeleteCommentAlertDismissed)
            }
            is AlertDialogState.ConfirmCommentActionAlert.ResolveComment -> {
                handleResolveCommentEvent(model, ResolveCommentEvent.ResolveInlineCommentAlertDismissed)
            }
        }
    }

    private fun handleDialogPositiveClicked(model: PageCommentState, alertDialogState: AlertDialogState): Next<PageCommentState, PageCommentEffect> {
        return when (alertDialogState) {
            is AlertDialogState.DiscardCommentDraftAlert -> {
                // The navigation that opened the prompt decides which discard event the editor
                // delegate gets: BACK for a back press, UP for the home button.
                val event: CommentEditorEvent = when (alertDialogState.navigationType) {
                    NavigationType.BACK -> CommentEditorEvent.DiscardConfirmedOnBackPress
                    NavigationType.UP -> CommentEditorEvent.DiscardConfirmedOnHomePress
                }
                handleCommentEditorEvents(model, event)
            }
            is AlertDialogState.ConfirmCommentActionAlert.DeleteComment -> {
                // The comment id stored in the dialog state tells the delete delegate which
                // comment was confirmed; the resolve branch below does the same for inline
                // comments.
                handleDeleteCommentEvent(model, DeleteCommentEvent.DeleteCommentAlertConfirmed(alertDialogState.commentId))
            }
            is AlertDialogState.ConfirmCommentActionAlert.ResolveComment -> {
                handleResolveCommentEvent(model, ResolveCommentEvent.ResolveInlineCommentAlertConfirmed(alertDialogState.commentId))
            }
        }
    }
}
