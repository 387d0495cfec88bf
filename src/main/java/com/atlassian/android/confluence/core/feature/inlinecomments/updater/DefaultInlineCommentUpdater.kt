/*
 * Acts as the Mobius update function for the inline comment thread screen: it maps each incoming
 * event and the current state to a new state plus a set of effects, and does no I/O itself.
 * Loading data moves LoadingInlineComment to InlineCommentThread, and a load failure moves any
 * state to LoadError. Resolving takes the thread through Resolving, then Resolved, then
 * UnResolving, and back to the thread. Work that takes time is requested through effects such as
 * SubmitReply, RequestLikeToggleFor, ResolveInlineComment and NavigateCommentThread. The outcomes
 * come back as events, which close the matching experience Start effect with a Success, Fail or
 * Abort. Almost every handler first checks the state type and returns noChange when the event
 * arrives in a state it does not expect.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.updater

import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsExperience.CommentResolveInlineExperience
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsExperience.LikeInlineCommentExperience
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsExperience.ReplyInlineCommentExperience
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsExperience.UnLikeInlineCommentExperience
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsExperience.UnResolveInlineCommentExperience
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsExperience.ViewInlineCommentExperience
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsTrackEvents.CommentCreatedTrack
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsTrackEvents.CommentLikeTrack
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsTrackEvents.CommentResolvedTrack
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsTrackEvents.CommentUnResolvedTrack
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsTrackEvents.CommentViewedTrack
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsUiEvents.LikeClickedUiEvent
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsUiEvents.ReplyClickedUiEvent
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsUiEvents.ResolveClickedUiEvent
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsUiEvents.UnResolveClickedUiEvent
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentAnalyticsEffect.InlineCommentUiEvent
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentAnalyticsEffect.TrackInlineComment
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect.NavigateCommentThread
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect.RequestLikeToggleFor
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect.ResolveInlineComment
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect.SubmitReply
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentExperienceEffect.InlineCommentExperienceAbort
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentExperienceEffect.InlineCommentExperienceFail
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentExperienceEffect.InlineCommentExperienceStart
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentExperienceEffect.InlineCommentExperienceSuccess
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentViewEffect.CloseInlineCommentThread
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentViewEffect.DismissCommentEditor
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentViewEffect.DismissOnBackPress
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentViewEffect.DisplayCommentSubmissionError
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentViewEffect.DisplayResolveError
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentViewEffect.ExpandBottomSheet
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentViewEffect.HideReplyButton
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentViewEffect.ScrollToCommentId
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentViewEffect.SetupViewsToRetryReply
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentViewEffect.ShowAndFocusOnMiniEditor
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentViewEffect.ShowAndFocusOnMiniEditorAndShowKeyboard
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentViewEffect.ShowDiscardReplyAlertAndNavigateToNext
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentViewEffect.ShowDiscardReplyAlertAndNavigateToPrevious
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentViewEffect.ShowProfileCard
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentViewEffect.ShowSnackBar
import com.atlassian.android.confluence.core.feature.inlinecomments.event.InlineCommentEvent
import com.atlassian.android.confluence.core.feature.inlinecomments.state.InlineCommentExternalReaction
import com.atlassian.android.confluence.core.feature.inlinecomments.state.InlineCommentState
import com.atlassian.android.confluence.core.feature.inlinecomments.state.InlineCommentState.LoadingInlineComment
import com.atlassian.android.confluence.core.feature.inlinecomments.state.withToggledLikeStatusFor
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.mobilekit.module.editor.content.Content
import com.spotify.mobius.Next
import com.spotify.mobius.Update

/**
 * siteConfig is read in only one place: the hasOneEditor flag of the reply-click UI event.
 */
class DefaultInlineCommentUpdater(
  private val siteConfig: SiteConfig
) : Update<InlineCommentState, InlineCommentEvent, InlineCommentEffect> {

  /**
   * Events with no branch of their own, such as InlineCommentThreadClosed, and events that reach
   * the final else produce Next.noChange(). That leaves both the state and the effects untouched.
   */
  override fun update(
    model: InlineCommentState,
    event: InlineCommentEvent
  ): Next<InlineCommentState, InlineCommentEffect> = when (event) {
    is InlineCommentEvent.InlineCommentThreadAvailable -> handleInlineCommentThreadAvailable(model, event)
    is InlineCommentEvent.Errors.LoadError -> handleLoadError(event)
    is InlineCommentEvent.NavigationEvent.ShowDiscardReplyAlertAndNavigateToPrevious -> {
      // The discard-alert variants only show an alert when there is reply text to lose. With empty
      // content they behave like the plain navigation clicks below.
      handleDiscardReplyAndNavigate(model, event.replyContent, NAVIGATION.PREVIOUS)
    }
    is InlineCommentEvent.NavigationEvent.ShowDiscardReplyAlertAndNavigateToNext -> {
      handleDiscardReplyAndNavigate(model, event.replyContent, NAVIGATION.NEXT)
    }
    is InlineCommentEvent.NavigationEvent.NavigateToPreviousInlineCommentClicked -> {
      handleThreadNavigation(model, NAVIGATION.PREVIOUS)
    }
    is InlineCommentEvent.NavigationEvent.NavigateToNextInlineCommentClicked -> {
      handleThreadNavigation(model, NAVIGATION.NEXT)
    }
    is InlineCommentEvent.NavigationEvent.NavigateToNextInlineCommentPostDiscardReply -> {
      // These arrive after the user has confirmed discarding the reply. They use the same index
      // math as plain navigation and also abort the reply experience that initReply started.
      handleThreadNavigationPostDiscardReply(model, NAVIGATION.NEXT)
    }
    is InlineCommentEvent.NavigationEvent.NavigateToPreviousInlineCommentPostDiscardReply -> {
      handleThreadNavigationPostDiscardReply(model, NAVIGATION.PREVIOUS)
    }
    is InlineCommentEvent.AvatarIconClicked -> Next.dispatch(setOf(ShowProfileCard(event.accountId)))
    is InlineCommentEvent.BackButtonPressed -> Next.dispatch(setOf(DismissOnBackPress))
    is InlineCommentEvent.ReplyButtonClicked -> initReply(model)
    is InlineCommentEvent.SubmitReplyClicked -> submitReply(model, event.content)
    is InlineCommentEvent.ReplyCommentAvailable -> replySucceeded(model, event.comment)
    is InlineCommentEvent.Errors.ReplyError -> replyFailed(model, event)
    is InlineCommentEvent.LikeButtonClicked -> handleLikeClicked(model, event.comment)
    is InlineCommentEvent.ToggleLikeRequestSucceeded -> toggleLikeSucceeded(event.comment)
    is InlineCommentEvent.Errors.LikeError -> toggleLikeFailed(model, event.comment, event.error, event.errorDetails)
    is InlineCommentEvent.InlineCommentThreadClosed -> Next.noChange()
    is InlineCommentEvent.CommentEditorShown -> handleCommentEditorShown(model)
    is InlineCommentEvent.CommentEditorHidden -> handleCommentEditorHidden(model)
    is InlineCommentEvent.ViewStateRestored -> handleViewStateRestored(model)
    is InlineCommentEvent.ExternalEvent.CloseRequested -> Next.dispatch(setOf(CloseInlineCommentThread))
    is InlineCommentEvent.ResolveClicked -> handleResolveClicked(model)
    is InlineCommentEvent.UndoResolveClicked -> handleUndoResolveClicked(model)
    is InlineCommentEvent.Resolved -> if (event.resolved) handleResolvedInlineComment(model) else handleUnResolvedInlineComment(model)
    is InlineCommentEvent.Errors.ResolveError -> handleResolveError(event, model)
    is InlineCommentEvent.ReactionEvent -> handleReactionEvents(model, event)
    else -> Next.noChange()
  }

  /**
   * The when has no else branch, so it must cover every ReactionEvent subtype. A new subtype will
   * not compile until it gets a branch here.
   */
  private fun handleReactionEvents(model: InlineCommentState, event: InlineCommentEvent.ReactionEvent) = when (event) {
    is InlineCommentEvent.ReactionEvent.ExternalEmojiPicked -> handleExternalEmojiPickedEvent(model, event)
    is InlineCommentEvent.ReactionEvent.ExternalReactionConsumed -> handleExternalReactionConsumedEvent(model, event)
  }

  /**
   * Clears the pending reaction once it has been consumed. If the comment id is no longer found in
   * the thread, the call is a no-op and pendingReaction stays set.
   */
  private fun handleExternalReactionConsumedEvent(model: InlineCommentState, event: InlineCommentEvent.ReactionEvent.ExternalReactionConsumed) = doIfCommentAvailable(model, event.commentId) { thread, _ ->
    Next.next(thread.copy(pendingReaction = null))
  }

  /**
   * The thread holds a single pendingReaction, so a new pick replaces any earlier one that has not
   * been consumed. The scroll effect brings the reacted comment into view.
   */
  private fun handleExternalEmojiPickedEvent(model: InlineCommentState, event: InlineCommentEvent.ReactionEvent.ExternalEmojiPicked) = doIfCommentAvailable(model, event.commentId) { thread, comment ->
    val reaction = InlineCommentExternalReaction(comment.id, event.emoji.id, event.emoji.drawable)
    val newThread = thread.copy(pendingReaction = reaction)
    val effects = setOf(ScrollToCommentId(comment.id))
    Next.next(newThread, effects)
  }

  /**
   * Looks the comment up by id in model.comments and passes the thread and the comment to the
   * callback. The thread is already narrowed from InlineCommentState. Any other state, or an id
   * that is not found, gives noChange and the callback is not run.
   */
  private fun doIfCommentAvailable(
    model: InlineCommentState,
    commentId: Long,
    mewModelProvider: (InlineCommentState.InlineCommentThread, Comment) -> Next<InlineCommentState, InlineCommentEffect>
  ): Next<InlineCommentState, InlineCommentEffect> {
    return if (model is InlineCommentState.InlineCommentThread) {
      val comment = model.comments.find { it.id == commentId }
      if (comment != null) {
        mewModelProvider(model, comment)
      } else Next.noChange()
    } else Next.noChange()
  }

  /**
   * Data is accepted only while loading, so a second InlineCommentThreadAvailable after the thread
   * is shown is ignored. The index and thread count come from the loading state, not from the
   * event. The viewed-track count includes the root, so 3 replies report 4.
   */
  private fun handleInlineCommentThreadAvailable(
    model: InlineCommentState,
    event: InlineCommentEvent
  ): Next<InlineCommentState, InlineCommentEffect> = if (model is LoadingInlineComment && event is InlineCommentEvent.InlineCommentThreadAvailable) {
    Next.next(
      InlineCommentState.InlineCommentThread(
        currentMarkerRef = event.data.currentMarkerRef,
        currentMarkerRefIndex = model.currentMarkerRefIndex,
        threadCount = model.markerRefCount,
        rootComment = event.data.rootComment,
        replies = event.data.replies,
        pageId = event.data.pageId
      ),
      setOf(
        ScrollToCommentId(model.deepLinkCommentId),
        TrackInlineComment(CommentViewedTrack(event.data.rootComment, event.data.replies.size + 1)),
        InlineCommentExperienceSuccess(ViewInlineCommentExperience)
      )
    )
  } else Next.noChange()

  /**
   * The state is returned unchanged and only NavigateCommentThread asks for another thread. With
   * one thread or fewer nothing happens, which also keeps getRotatingIndex away from a modulo by
   * zero.
   */
  private fun handleThreadNavigation(model: InlineCommentState, navigation: NAVIGATION): Next<InlineCommentState, InlineCommentEffect> {
    return if (model is InlineCommentState.InlineCommentThread) {
      if (model.threadCount > 1) {
        // Example with threadCount 3: from index 2 a step to 3 wraps to 3 % 3 = 0, and from index
        // 0 a step to -1 becomes 3 - 1 = 2.
        val newIndex = getRotatingIndex(model.currentMarkerRefIndex + navigation.change, model.threadCount)
        Next.next(model, setOf(NavigateCommentThread(newIndex)))
      } else Next.noChange()
    } else Next.noChange()
  }

  /**
   * The parameter named event is the current state. The same threadCount guard and wrap-around
   * index apply as in handleThreadNavigation.
   */
  private fun handleThreadNavigationPostDiscardReply(event: InlineCommentState, navigation: NAVIGATION): Next<InlineCommentState, InlineCommentEffect> {
    return if (event is InlineCommentState.InlineCommentThread) {
      if (event.threadCount > 1) {
        val newIndex = getRotatingIndex(event.currentMarkerRefIndex + navigation.change, event.threadCount)
        Next.next(
          event,
          setOf(
            NavigateCommentThread(newIndex),
            InlineCommentExperienceAbort(ReplyInlineCommentExperience, reason = "reply discarded by user upon navigation")
          )
        )
      } else Next.noChange()
    } else Next.noChange()
  }

  /**
   * Only effects are produced here; commentEditorShouldBeShown is set later, when the view reports
   * CommentEditorShown. The reply experience started here is closed by replySucceeded, replyFailed
   * or a confirmed discard on navigation.
   */
  private fun initReply(model: InlineCommentState): Next<InlineCommentState, InlineCommentEffect> = if (model is InlineCommentState.InlineCommentThread) {
    Next.dispatch(
      setOf(
        ExpandBottomSheet,
        HideReplyButton,
        ShowAndFocusOnMiniEditorAndShowKeyboard,
        InlineCommentExperienceStart(ReplyInlineCommentExperience),
        InlineCommentUiEvent(
          ReplyClickedUiEvent(
            comment = model.rootComment,
            hasOneEditor = siteConfig.commentEditorUsingOneEditor
          )
        )
      )
    )
  } else Next.noChange()

  /**
   * The editor is dismissed before the result is known. The content travels inside SubmitReply,
   * and a failure brings it back through ReplyError, so it can be restored for a retry.
   */
  private fun submitReply(model: InlineCommentState, replyContent: Content): Next<InlineCommentState, InlineCommentEffect> = if (model is InlineCommentState.InlineCommentThread) {
    Next.next(
      model,
      setOf(
        DismissCommentEditor,
        SubmitReply(model.rootComment, replyContent)
      )
    )
  } else Next.noChange()

  /**
   * The new reply is appended to the end of replies, and the view is scrolled to it by its id.
   * This only takes effect while the thread state is active.
   */
  private fun replySucceeded(model: InlineCommentState, comment: Comment): Next<InlineCommentState, InlineCommentEffect> {
    return if (model is InlineCommentState.InlineCommentThread) {
      Next.next(
        model.copy(replies = model.replies + comment),
        setOf(
          TrackInlineComment(CommentCreatedTrack(comment)),
          InlineCommentExperienceSuccess(ReplyInlineCommentExperience),
          ScrollToCommentId(comment.id)
        )
      )
    } else Next.noChange()
  }

  /**
   * The state is kept unchanged. SetupViewsToRetryReply receives the content carried by the error
   * event, so the user's text is not lost.
   */
  private fun replyFailed(model: InlineCommentState, event: InlineCommentEvent.Errors.ReplyError): Next<InlineCommentState, InlineCommentEffect> = if (model is InlineCommentState.InlineCommentThread) {
    Next.next(
      model,
      setOf(
        InlineCommentExperienceFail(ReplyInlineCommentExperience, ErrorFromThrowable(event.error, "reply-inline-comment-experience-failed")),
        SetupViewsToRetryReply(event.replyContent),
        DisplayCommentSubmissionError
      )
    )
  } else Next.noChange()

  /**
   * Updates optimistically: the like status is flipped in state before the request runs.
   * comment.liked is the value from before the click, so liked = true means the user is unliking
   * and the Unlike experience starts.
   */
  private fun handleLikeClicked(model: InlineCommentState, comment: Comment): Next<InlineCommentState, InlineCommentEffect> {
    return if (model is InlineCommentState.InlineCommentThread) {
      val newModel = model.withToggledLikeStatusFor(comment.id)
      val experience = if (comment.liked) UnLikeInlineCommentExperience else LikeInlineCommentExperience
      return Next.next(
        newModel,
        setOf(
          RequestLikeToggleFor(comment),
          InlineCommentUiEvent(LikeClickedUiEvent(comment)),
          InlineCommentExperienceStart(experience)
        )
      )
    } else Next.noChange()
  }

  /**
   * There is no state change and no state-type check. The experience is picked from the event
   * comment's liked flag using the same mapping as handleLikeClicked. The success therefore
   * matches the experience that was started only when that flag holds the pre-toggle value.
   */
  private fun toggleLikeSucceeded(comment: Comment): Next<InlineCommentState, InlineCommentEffect> {
    val experience = if (comment.liked) UnLikeInlineCommentExperience else LikeInlineCommentExperience
    return Next.dispatch(
      setOf(TrackInlineComment(CommentLikeTrack(comment)), InlineCommentExperienceSuccess(experience))
    )
  }

  private fun toggleLikeFailed(
    model: InlineCommentState,
    comment: Comment,
    error: Throwable,
    errorDetails: ErrorDetails?
  ): Next<InlineCommentState, InlineCommentEffect> {
    // The failure experience follows the same liked-to-experience mapping as the click handler, so
    // the experience that was started is the one that fails.
    return if (model is InlineCommentState.InlineCommentThread) {
      val effects = mutableSetOf<InlineCommentEffect>()
      if (comment.liked) effects.add(InlineCommentExperienceFail(UnLikeInlineCommentExperience, ErrorFromThrowable(error, "unlike-inline-comment-experience-failed")))
      else effects.add(InlineCommentExperienceFail(LikeInlineCommentExperience, ErrorFromThrowable(error, "like-inline-comment-experience-failed")))

      // A snackbar is shown only when the error details carry a user message. Null or other
      // details produce only the analytics failure.
      if (errorDetails is ErrorDetails.NeedsUserMessage) {
        effects.add(ShowSnackBar(errorDetails.userMessage))
      }
      // Calling withToggledLikeStatusFor again for the same id reverses the optimistic flip made
      // in handleLikeClicked.
      Next.next(model.withToggledLikeStatusFor(comment.id), effects)
    } else Next.noChange()
  }

  /**
   * There is no state check here, so a load error replaces any current state with LoadError.
   */
  private fun handleLoadError(event: InlineCommentEvent.Errors.LoadError): Next<InlineCommentState, InlineCommentEffect> = Next.next(
    InlineCommentState.LoadError,
    setOf(
      InlineCommentExperienceFail(ViewInlineCommentExperience, ErrorFromThrowable(event.error, "view-inline-comment-experience-failed"))
    )
  )

  /**
   * The guard makes repeated "shown" reports a no-op instead of re-emitting the same state.
   * handleViewStateRestored reads this flag.
   */
  private fun handleCommentEditorShown(model: InlineCommentState): Next<InlineCommentState, InlineCommentEffect> = if (model is InlineCommentState.InlineCommentThread && !model.commentEditorShouldBeShown) {
    Next.next(model.copy(commentEditorShouldBeShown = true))
  } else Next.noChange()

  /**
   * This mirrors the shown handler: the state only changes when the flag is actually set.
   */
  private fun handleCommentEditorHidden(model: InlineCommentState): Next<InlineCommentState, InlineCommentEffect> = if (model is InlineCommentState.InlineCommentThread && model.commentEditorShouldBeShown) {
    Next.next(model.copy(commentEditorShouldBeShown = false))
  } else Next.noChange()

  /**
   * After the view is restored, the editor is re-shown if it was open before, using the variant
   * that does not request the keyboard. The reply button is hidden again.
   */
  private fun handleViewStateRestored(model: InlineCommentState): Next<InlineCommentState, InlineCommentEffect> {
    return if (model is InlineCommentState.InlineCommentThread && model.commentEditorShouldBeShown) {
      Next.dispatch(
        setOf(
          HideReplyButton,
          ShowAndFocusOnMiniEditor
        )
      )
    } else Next.noChange()
  }

  private fun handleDiscardReplyAndNavigate(model: InlineCommentState, replyContent: Content, navigation: NAVIGATION): Next<InlineCommentState, InlineCommentEffect> {
    return if (model is InlineCommentState.InlineCommentThread) {
      // An alert is shown only when there is more than one thread and the reply has content.
      // Otherwise the call goes straight to handleThreadNavigation, which still ignores a single
      // thread.
      if (model.threadCount > 1 && replyContent.isNotEmpty()) {
        if (navigation == NAVIGATION.NEXT) Next.dispatch(setOf(ShowDiscardReplyAlertAndNavigateToNext))
        else Next.dispatch(setOf(ShowDiscardReplyAlertAndNavigateToPrevious))
      } else handleThreadNavigation(model, navigation)
    } else Next.noChange()
  }

  /**
   * Resolving wraps the current thread so that a failed request can return to it unchanged. The
   * request is sent with resolved = true, together with the marker ref, the root comment id and
   * the thread index.
   */
  private fun handleResolveClicked(model: InlineCommentState): Next<InlineCommentState, InlineCommentEffect> = if (model is InlineCommentState.InlineCommentThread) {
    Next.next(
      InlineCommentState.Resolving(model),
      setOf(
        DismissCommentEditor,
        InlineCommentUiEvent(ResolveClickedUiEvent(model.rootComment)),
        ResolveInlineComment(model.currentMarkerRef, model.rootComment.id, true, model.currentMarkerRefIndex),
        InlineCommentExperienceStart(CommentResolveInlineExperience)
      )
    )
  } else Next.noChange()

  /**
   * Undo is only possible from Resolved. UnResolving keeps the same wrapped thread, and the
   * request is sent with resolved = false.
   */
  private fun handleUndoResolveClicked(model: InlineCommentState): Next<InlineCommentState, InlineCommentEffect> = if (model is InlineCommentState.Resolved) {
    Next.next(
      InlineCommentState.UnResolving(model.commentThread),
      setOf(
        InlineCommentUiEvent(UnResolveClickedUiEvent(model.commentThread.rootComment)),
        ResolveInlineComment(
          markerRef = model.commentThread.currentMarkerRef,
          commentId = model.commentThread.rootComment.id,
          resolved = false,
          index = model.commentThread.currentMarkerRefIndex
        ),
        InlineCommentExperienceStart(UnResolveInlineCommentExperience)
      )
    )
  } else Next.noChange()

  /**
   * update routes here only when the Resolved event has resolved = true. The event is accepted
   * only if a resolve is in progress.
   */
  private fun handleResolvedInlineComment(model: InlineCommentState): Next<InlineCommentState, InlineCommentEffect> = if (model is InlineCommentState.Resolving) {
    Next.next(
      InlineCommentState.Resolved(model.commentThread),
      setOf(
        TrackInlineComment(CommentResolvedTrack(model.commentThread.rootComment)),
        InlineCommentExperienceSuccess(CommentResolveInlineExperience)
      )
    )
  } else Next.noChange()

  /**
   * A successful unresolve returns directly to the wrapped thread state, so the thread shows again
   * without reloading.
   */
  private fun handleUnResolvedInlineComment(model: InlineCommentState): Next<InlineCommentState, InlineCommentEffect> = if (model is InlineCommentState.UnResolving) {
    Next.next(
      model.commentThread,
      setOf(
        TrackInlineComment(CommentUnResolvedTrack(model.commentThread.rootComment)),
        InlineCommentExperienceSuccess(UnResolveInlineCommentExperience)
      )
    )
  } else Next.noChange()

  /**
   * The error's resolved flag says which request failed, and it must match the in-progress state.
   * A failed resolve returns to the thread, and a failed unresolve returns to Resolved. A mismatch
   * between flag and state gives noChange.
   */
  private fun handleResolveError(event: InlineCommentEvent.Errors.ResolveError, model: InlineCommentState): Next<InlineCommentState, InlineCommentEffect> {
    return if (event.resolved && model is InlineCommentState.Resolving) {
      Next.next(
        model.commentThread,
        setOf(
          DisplayResolveError(true),
          InlineCommentExperienceFail(CommentResolveInlineExperience, ErrorFromThrowable(event.error, "resolve-inline-comment-experience-failed"))
        )
      )
    } else if (!event.resolved && model is InlineCommentState.UnResolving) {
      Next.next(
        InlineCommentState.Resolved(model.commentThread),
        setOf(
          DisplayResolveError(false),
          InlineCommentExperienceFail(UnResolveInlineCommentExperience, ErrorFromThrowable(event.error, "unresolve-inline-comment-experience-failed"))
        )
      )
    } else Next.noChange()
  }
}

/**
 * Wraps [markerRefIndex] into the range of [count] entries; a negative index selects the last entry.
 */
internal fun getRotatingIndex(markerRefIndex: Int, count: Int): Int =
    if (markerRefIndex < 0) count - 1 else markerRefIndex % count
