/*
 * Reduces comment editor events into a new PageCommentState and effects for a Mobius update loop.
 * handleCommentEditorEvents routes each event to a private handler. Each handler returns one of
 * three results: a copied state plus effects via next, effects alone via dispatch, or noChange.
 * The handlers share commentMode and isEditorFocused: gaining focus moves Idle to New, and a
 * silent or confirmed back-press discard returns to Idle and resets the editor. A back press with
 * text only shows a discard dialog; a later DiscardConfirmedOnBackPress or
 * DiscardConfirmedOnHomePress event completes the discard.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.core.feature.pagecomments.analytics.events.getCurrentActionAbortEvent
import com.atlassian.android.confluence.core.feature.pagecomments.effect.CommentEditorEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.ViewPageEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.CommentEditorEvent
import com.atlassian.android.confluence.core.feature.pagecomments.model.CommentMode
import com.atlassian.android.confluence.core.feature.pagecomments.state.AlertDialogState
import com.atlassian.android.confluence.core.feature.pagecomments.state.NavigationType
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.spotify.mobius.Next
import com.spotify.mobius.Next.dispatch
import com.spotify.mobius.Next.next
import com.spotify.mobius.Next.noChange

/**
 * A stateless singleton: all state arrives in the model argument, so every handler is a pure
 * function of model and event.
 */
object DefaultCommentEditorDelegate : CommentEditorDelegate {

    /**
     * Handles all user interactions for the comment editor.
     */
    override fun handleCommentEditorEvents(
        model: PageCommentState,
        event: CommentEditorEvent
    ): Next<PageCommentState, PageCommentEffect> = when (event) {
        is CommentEditorEvent.OnEditorAttached -> handleOnEditorAttached(model, event)
        is CommentEditorEvent.EditorFocusChanged -> handleEditorFocus(model, event)
        is CommentEditorEvent.EditorInputContentChanged -> handleContentChanged(model, event)
        is CommentEditorEvent.BackPressed -> handleBackPressed(model, event)
        is CommentEditorEvent.DiscardConfirmedOnBackPress -> handleDiscardCommentConfirmedOnBackPress(model)
        is CommentEditorEvent.DiscardConfirmedOnHomePress -> handleDiscardCommentConfirmedOnHomePress(model)
        is CommentEditorEvent.SendMediaItems -> next(model, setOf(CommentEditorEffect.InsertMediaItems(event.mediaList)))
    }

    /**
     * Losing focus never changes state here. For example, hasFocus false in Idle gives noChange,
     * and hasFocus true during Reply also gives noChange. Because the branch only fires when
     * hasFocus is true, isEditorFocused becomes true and UpdateCommentEditorState receives true.
     */
    private fun handleEditorFocus(
        model: PageCommentState,
        event: CommentEditorEvent.EditorFocusChanged
    ): Next<PageCommentState, PageCommentEffect> = when {
        // Gaining focus only starts a new comment when no other comment action is in progress.
        // If a user is editing or replying, they must explicitly cancel that action
        // before attempting to create a new comment
        model.isIdle && event.hasFocus -> next(
            model.copy(
                isEditorFocused = event.hasFocus,
                commentMode = CommentMode.New
            ),
            setOf(
                CommentEditorEffect.UpdateCommentEditorState(event.hasFocus)
            )
        )
        else -> noChange()
    }

    /**
     * Only the emptiness flag is stored and no effect is emitted; handleBackPressed decides from
     * event.isEmpty rather than from this flag.
     */
    private fun handleContentChanged(
        model: PageCommentState,
        event: CommentEditorEvent.EditorInputContentChanged
    ): Next<PageCommentState, PageCommentEffect> = next(
        model.copy(isEditorEmpty = event.isEditorEmpty)
    )

    /**
     * Focus is kept only when the editor reports focus and an action is in progress. For example,
     * editorState true in Idle gives isEditorFocused false and UpdateCommentEditorState(false).
     * Sharing is shown only when the page is not archived and the metadata is safe to share. Both
     * effects are emitted on every attach, even when nothing changed.
     */
    private fun handleOnEditorAttached(
        model: PageCommentState,
        event: CommentEditorEvent.OnEditorAttached
    ): Next<PageCommentState, PageCommentEffect> = next(
        model.copy(isEditorFocused = event.editorState && model.isNotIdle),
        setOf(
            CommentEditorEffect.UpdateCommentEditorState(
                hasFocus = event.editorState && model.isNotIdle
            ),
            CommentEditorEffect.ShowNativeShareOnEditor(
                show = !model.isPageArchived && model.pageMetadataState.isSafeToShare
            )
        )
    )

    /**
     * The dialog branch uses dispatch, so the model and its commentMode stay untouched until a
     * discard-confirmed event arrives. The dialog variant depends on isEditing (edit draft versus
     * new draft), and both variants carry NavigationType.BACK.
     */
    private fun handleBackPressed(
        model: PageCommentState,
        event: CommentEditorEvent.BackPressed
    ): Next<PageCommentState, PageCommentEffect> = when {
        // in IDLE mode there is no draft to discard, so navigate back
        model.commentMode !is CommentMode.Idle -> when {
            // When no action button has been tapped and no new text is added,
            // we silently discard the action that was being performed prior to setting focus on a text editor
            event.isEmpty -> discardCommentSilently(model)
            // When no action button has been tapped and new text is added,
            // we prompt user to discard the content of the text editor
            else -> dispatch(
                setOf(
                    ViewPageEffect.ShowAlertDialog(
                        if (model.isEditing) AlertDialogState.DiscardCommentDraftAlert.DiscardCommentEditDraft(NavigationType.BACK)
                        else AlertDialogState.DiscardCommentDraftAlert.DiscardNewCommentDraft(NavigationType.BACK)
                    )
                ) + logDiscardModelScreenEvent(model)
            )
        }
        else -> dispatch(
            setOf(ViewPageEffect.NavigateBack)
        )
    }

    /**
     * Maps the mode being discarded to the analytics screen shown with the dialog. Idle or any
     * unlisted mode yields an empty set, so the union in handleBackPressed adds nothing.
     */
    private fun logDiscardModelScreenEvent(model: PageCommentState): Set<PageCommentEffect> {
        return when (model.commentMode) {
            is CommentMode.New -> setOf(DefaultCreateCommentDelegate.discardCreateCommentScreenEvent)
            is CommentMode.Edit -> setOf(DefaultUpdateCommentDelegate.discardEditScreenEvent)
            is CommentMode.Reply -> setOf(DefaultReplyCommentDelegate.discardReplyScreenEvent)
            is CommentMode.NewInlineComment -> setOf(discardCreateInlineCommentScreenEvent)
            else -> emptySet()
        }
    }

    /**
     *  Sets the comment mode to [CommentMode.Idle], unfocuses the editor and clears the content if needed
     */
    private fun discardCommentSilently(model: PageCommentState): Next<PageCommentState, PageCommentEffect> = next(
        model.copy(
            isEditorFocused = false,
            commentMode = CommentMode.Idle
        ),
        setOf(
            CommentEditorEffect.ResetCommentEditor
        ) + getCurrentActionAbortEvent(model, CommentMode.Idle) + cancelInlineCommentDraftHighlight(model)
    )

    /**
     * Unlike discardCommentSilently, this also clears scrollToComment and adds a snackbar. The
     * abort, snackbar and highlight helpers receive the pre-copy model, so they see the mode being
     * discarded, not Idle.
     */
    private fun handleDiscardCommentConfirmedOnBackPress(model: PageCommentState): Next<PageCommentState, PageCommentEffect> = next(
        model.copy(
            scrollToComment = null,
            isEditorFocused = false,
            commentMode = CommentMode.Idle
        ),
        setOf(
            CommentEditorEffect.ResetCommentEditor
        ) + getCurrentActionAbortEvent(model, CommentMode.Idle) + displaySnackbarEffect(model) + cancelInlineCommentDraftHighlight(model)
    )

    /**
     * A home-press confirmation leaves the model unchanged and only navigates up with the abort
     * event; no editor reset or snackbar is emitted.
     */
    private fun handleDiscardCommentConfirmedOnHomePress(model: PageCommentState): Next<PageCommentState, PageCommentEffect> =
        dispatch(
            setOf(ViewPageEffect.NavigateUp) + getCurrentActionAbortEvent(model, CommentMode.Idle)
        )

    /**
     * Builds the snackbar that confirms a discard. It returns an empty set for Idle, so a
     * confirmation that arrives in Idle adds no message.
     */
    private fun displaySnackbarEffect(model: PageCommentState): Set<PageCommentEffect> {
        val mode = model.commentMode
        return when (mode) {
            // in IDLE mode there is nothing to display
            is CommentMode.Idle -> emptySet()
            else -> {
                // Picks the message from the discarded mode: for example, Reply gives
                // comment_reply_discarded, while New and any other non-Idle mode fall through to
                // comment_create_discarded.
                val resId = when (mode) {
                    is CommentMode.Reply -> R.string.comment_reply_discarded
                    is CommentMode.Edit -> R.string.comment_editing_discarded
                    is CommentMode.NewInlineComment -> R.string.inline_comment_create_discarded
                    else -> R.string.comment_create_discarded
                }
                // The chosen resource is shown through the DisplaySnackBarError effect wrapped as
                // a UserMessage.
                setOf(
                    ViewPageEffect.DisplaySnackBarError(UserMessage.FromResource(resId))
                )
            }
        }
    }
}
