/*
 * Runs the comment editor's state machine (Idle, Create, Reply, Edit) and turns view events into
 * network posts, navigation and analytics. The start methods move into a state and show the
 * editor, and requestPostComment chooses the network call from the current state. Success, failure
 * and discard all return the state to Idle. Edit progress is reported to the comment list through
 * CommentInputDiscardView.navigateOnCommentAction. The view is held through a Weak delegate and
 * can be swapped with initView and clearView, while commentState stays.
 */
package com.atlassian.android.confluence.core.feature.comments.ui.input

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider
import com.atlassian.android.confluence.core.common.util.delegate.Weak
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.android.confluence.core.feature.comments.analytics.CommentsEventLogger
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentEvent
import com.atlassian.android.confluence.core.feature.comments.provider.CommentNetworkProvider
import com.atlassian.android.confluence.core.feature.comments.state.CommentAction
import com.atlassian.android.confluence.core.feature.comments.state.CommentInputState
import com.atlassian.android.confluence.core.feature.comments.state.CommentResultState
import com.atlassian.android.confluence.core.feature.comments.ui.scroll.CommentScrollHelper
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.CommentType
import com.atlassian.android.confluence.viewpagecomments.viewpage.ViewPageEvent
import com.atlassian.android.confluence.viewpagecomments.viewpage.ViewPageInteractionsPresenter
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.ui.MetadataModel
import com.atlassian.android.confluence.viewpagecomments.viewpage.watch.PageWatchContract
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign

class DefaultCommentInputPresenter(
    private val scrollHelper: CommentScrollHelper,
    private val networkProvider: CommentNetworkProvider,
    private val errorDispatcher: ErrorDispatcher,
    private val commentsEventLogger: CommentsEventLogger,
    private val pageWatchManager: PageWatchContract.IPageWatchManager,
    private val compositeDisposables: CompositeDisposables,
    private val metadataStore: MetadataStore,
    private val commentInputDiscardView: CommentInputDiscardView,
    private val confluenceSessionApdexTracker: ConfluenceSessionApdexTracker,
    private val viewPageInteractionsPresenter: ViewPageInteractionsPresenter,
    @Io override val ioScheduler: Scheduler,
    @Main override val mainScheduler: Scheduler
) : CommentInputPresenter, SchedulerProvider {

    companion object {
        private const val TAG = "CommentInputPresenter"
    }

    /**
     * Read with ?. everywhere, so calls made while no view is attached have no effect.
     */
    private var view: ICommentInputView? by Weak(null)
    /**
     * The sole editor state. Idle means no comment is in progress.
     */
    private var commentState: CommentInputState = CommentInputState.Idle

    /**
     * Each call subscribes to metadata again, adding another subscription to onDestroy.
     */
    override fun initView(view: ICommentInputView) {
        this.view = view
        this.view?.hideCommentActions()
        loadMetadata()
    }

    /**
     * Each metadata model updates the like icon (only when isLiked is known) and share
     * availability, then collapses the actions.
     */
    private fun loadMetadata() {
        compositeDisposables.onDestroy += metadataStore.stream()
            .subscribeWithErrorHandling(
                errorDispatcher = errorDispatcher
            ) { model: MetadataModel ->
                view?.apply {
                    model.isLiked?.let { updateLikeImageView(it) }
                    enableShare(model.isSafeToShare)
                    hideCommentActions()
                }
            }
    }

    override fun isCommentInEditMode() = (commentState is CommentInputState.Edit)

    override fun isCommentEditorActive() = (commentState !is CommentInputState.Idle)

    override fun clearView() {
        view = null
    }

    /**
     * Create has no comment to scroll to, which is why the id is null.
     */
    override fun startComment() {
        Sawyer.unsafe.v(TAG, "startComment() called")
        startCommenting(CommentInputState.Create, commentId = null)
        viewPageInteractionsPresenter.dispatch(ViewPageEvent.CreateFooterCommentStarted)
    }

    override fun startReply(comment: Comment) {
        Sawyer.unsafe.v(TAG, "startReply() called with: comment = [$comment]")
        commentsEventLogger.logReplyCommentClicked(comment)
        startCommenting(CommentInputState.Reply(comment), comment.id)
        viewPageInteractionsPresenter.dispatch(ViewPageEvent.ReplyToFooterCommentStarted)
    }

    override fun startCommentEditing(comment: Comment) {
        Sawyer.unsafe.v(TAG, "startCommentEditing() called with: comment = [$comment]")
        commentsEventLogger.logEditCommentClicked(comment)
        startCommenting(CommentInputState.Edit(comment), comment.id)
        // Tells the list to put this comment into edit mode.
        commentInputDiscardView.navigateOnCommentAction(CommentAction.StartEditing(comment.id))
        viewPageInteractionsPresenter.dispatch(ViewPageEvent.EditFooterCommentStarted)
    }

    /**
     * Switching to a different in-progress kind, such as Reply to Edit, reports a discard and
     * clears the editor. A same-kind switch, such as Reply to another Reply, keeps the typed text.
     * The previous state's experience is aborted (nothing is logged for Idle) before the new one
     * starts.
     */
    private fun startCommenting(nextCommentState: CommentInputState, commentId: Long?) {
        if (!(commentState hasSameTypeAs nextCommentState) && commentState !is CommentInputState.Idle) {
            commentInputDiscardView.navigateOnCommentAction(CommentAction.CommentDiscarded)
            resetCommentEditor()
        }

        logCommentsExperienceAborted(commentState)
        updateCommentState(nextCommentState)
        // Callers never pass Idle here, so the event is not null.
        commentsEventLogger.logCommentsExperienceStartEvent(nextCommentState.eventForInputState!!)

        view?.showCommentEditor(nextCommentState)

        // The scroll waits until comments are loaded. The start paths pass true and the post paths
        // pass false.
        commentId?.let { scrollHelper.scrollToCommentOnceLoaded(it, true) }
    }

    /**
     * Check if this comment state and the passed state are of the same type.
     */
    private infix fun CommentInputState.hasSameTypeAs(nextCommentState: CommentInputState): Boolean {
        // Compares runtime classes only, so two Reply states for different comments count as the
        // same type.
        return this::class == nextCommentState::class
    }

    /**
     * Discarding an edit also notifies the list. Create and Reply just abort, clear the editor and
     * return to Idle.
     */
    override fun discardCommentInputState() {
        when (commentState) {
            is CommentInputState.Idle -> return
            is CommentInputState.Edit -> handleDiscardInEditMode()
            else -> {
                logCommentsExperienceAborted(commentState)
                resetCommentEditor()
                resetCommentState()
            }
        }
    }

    override fun requestPostComment(commentBody: Content) {
        Sawyer.unsafe.v(TAG, "requestPostComment() called with: commentBody = [$commentBody]")
        // Hides the keyboard first, whatever the state.
        view?.hideKeyboard()

        when (val state = commentState) {
            is CommentInputState.Reply -> createReplyCommentRequest(state.comment, commentBody)
            is CommentInputState.Edit -> createEditedCommentRequest(state.comment, commentBody)
            is CommentInputState.Create -> createPostCommentRequest(commentBody)
            is CommentInputState.Idle -> {
                // Logs an unexpected-state report and clears the editor, but makes no request.
                Sawyer.safe.wtf(TAG, IllegalStateException(), "Can't post comment in Idle state.")
                resetCommentEditor()
            }
        }
    }

    private fun createPostCommentRequest(commentBody: Content) {
        val commentRequest = networkProvider.postRootComment(CommentType.FOOTER, commentBody)
        requestPostComment(commentRequest, ConfluenceSessionApdexTracker.Task.CREATE_COMMENT, CommentEvent.CreateComment)
    }

    private fun createReplyCommentRequest(reply: Comment, commentBody: Content) {
        val commentRequest = networkProvider.postReplyComment(reply, reply.type, commentBody)
        requestPostComment(commentRequest, ConfluenceSessionApdexTracker.Task.CREATE_COMMENT, CommentEvent.ReplyComment)
    }

    private fun createEditedCommentRequest(comment: Comment, commentBody: Content) {
        // Notifies the list before the request, so the comment leaves edit mode while the save
        // runs.
        commentInputDiscardView.navigateOnCommentAction(
            CommentAction.CommentEdited(comment.id)
        )

        // Increments the version by one, so a comment at version 4 is saved as version 5.
        val commentRequest = networkProvider.editComment(comment.id, comment.commentVersion + 1, commentBody)
        requestPostComment(commentRequest, ConfluenceSessionApdexTracker.Task.EDIT_COMMENT, CommentEvent.EditComment)
    }

    private fun requestPostComment(
        commentRequestSingle: Single<Comment>,
        task: ConfluenceSessionApdexTracker.Task,
        commentEvent: CommentEvent
    ) {
        // Subscription starts the apdex task. An error records it as failed and completes the
        // experience as failed, and success stops it and completes the experience. The handlers
        // then update the UI, and the failure path suppresses the dispatcher's snackbar because
        // the view shows its own message.
        compositeDisposables.onDestroy += commentRequestSingle.doOnSubscribe {
            startCommentActionLogging(task)
        }.doOnError {
            logCommentErrorAction(it, task, commentEvent)
        }.doOnSuccess {
            stopCommentActionLogging(task, commentEvent)
        }.subscribeWithErrorHandling(
            errorDispatcher = errorDispatcher,
            errorHandler = {
                handleCommentPostError(commentEvent)
                it.dontShowSnackbar()
            },
            successHandler = { comment: Comment ->
                handleCommentPostSuccess(comment, commentEvent)
            }
        )
    }

    /**
     * An edit failure notifies the list, clears the editor and shows EditFailed. Other failures
     * only show PostFailed, because submitComment in the view already cleared the text. Either way
     * the state returns to Idle.
     */
    private fun handleCommentPostError(commentEvent: CommentEvent) {
        if (commentEvent is CommentEvent.EditComment) {
            commentInputDiscardView.navigateOnCommentAction(
                CommentAction.CommentEditingFailed
            )

            resetCommentEditor()
            view?.showMessage(CommentResultState.EditFailed)
        } else {
            view?.showMessage(CommentResultState.PostFailed)
        }

        resetCommentState()
    }

    /**
     * Edit success notifies the list, clears the editor and offers an action that scrolls to the
     * comment. New comments and replies collapse the actions, request a page watch, track creation
     * and scroll to the new comment. Either way the state returns to Idle.
     */
    private fun handleCommentPostSuccess(comment: Comment, commentEvent: CommentEvent) {
        Sawyer.unsafe.v(TAG, "onSuccess() called with: comment = [%1s]", comment)

        if (commentEvent is CommentEvent.EditComment) {
            commentInputDiscardView.navigateOnCommentAction(
                CommentAction.CommentEditingSuccessful
            )

            commentsEventLogger.trackCommentEdited(comment)
            resetCommentEditor()
            view?.showMessage(CommentResultState.EditSuccessful { scrollHelper.scrollToCommentOnceLoaded(comment.id, false) })
        } else {
            view?.hideCommentActions()

            pageWatchManager.requestWatchFromComment()

            commentsEventLogger.trackCommentCreated(comment)
            scrollHelper.scrollToCommentOnceLoaded(comment.id, false)
        }
        resetCommentState()
    }

    override fun onMediaResults(mediaList: List<MediaUploadItem>) {
        // An empty list only logs an error, and nothing is inserted.
        if (mediaList.isNotEmpty()) {
            Sawyer.safe.d(TAG, "Media fetch successful")
            view?.onMediaResult(mediaList)
        } else {
            Sawyer.safe.e(TAG, "Unable to get media for selected media option.")
        }
    }

    /**
     * In edit mode, back only discards the edit and stays on the page. Otherwise the comment is
     * abandoned, the state goes Idle and navigateBack runs.
     */
    override fun onBackClicked(comment: Content) {
        if (isCommentInEditMode())
            navigateComment(comment, ::handleDiscardInEditMode)
        else {
            navigateComment(comment) {
                logCommentsExperienceAborted(commentState)
                resetCommentState()
                commentInputDiscardView.navigateBack()
            }
        }
    }

    private fun handleDiscardInEditMode() {
        commentInputDiscardView.navigateOnCommentAction(CommentAction.CommentDiscarded)
        logCommentsExperienceAborted(commentState)
        resetCommentEditor()
        resetCommentState()
    }

    override fun onHomeClicked(comment: Content) {
        navigateComment(comment) {
            logCommentsExperienceAborted(commentState)
            resetCommentState()
            commentInputDiscardView.navigateUp()
        }
    }

    /**
     * Asks for confirmation only when text would be lost. For example, pressing back on an edit
     * with no changes discards at once, without a dialog.
     */
    private fun navigateComment(comment: Content, discardAction: () -> Unit) {
        val hasContent = comment.content.orEmpty().isNotEmpty() && !isUnEditedComment(comment)

        if (hasContent) {
            view?.showDiscardCommentSuggestion(discardAction)
        } else {
            discardAction()
        }
    }

    /**
     * Compares the editor content with the comment's original ADF content. Outside Edit this
     * always returns false.
     */
    private fun isUnEditedComment(comment: Content): Boolean {
        return (commentState as? CommentInputState.Edit)?.let {
            comment.content == it.comment.adfBody.content
        } ?: false
    }

    /**
     * Clears the text before collapsing, so the empty-editor branch of updateCommentActions
     * restores the icons.
     */
    private fun resetCommentEditor() {
        view?.resetTextInput()
        view?.updateCommentActions(false)
    }

    /**
     * Focusing the editor from Idle starts a new footer comment. Create, Reply and Edit keep their
     * state.
     */
    override fun updateCommentStateOnFocus() {
        if (commentState is CommentInputState.Idle) {
            updateCommentState(CommentInputState.Create)
            commentsEventLogger.logCommentsExperienceStartEvent(CommentEvent.CreateComment)
        }
    }

    /**
     * Round trip through the view, which holds the editor content and passes it back to
     * onHomeClicked.
     */
    override fun onActionBarHomeUpClicked() {
        view?.onActionBarHomeUpClicked()
    }

    private fun updateCommentState(commentState: CommentInputState) {
        this.commentState = commentState
    }

    private fun resetCommentState() {
        updateCommentState(CommentInputState.Idle)
    }

    private fun startCommentActionLogging(task: ConfluenceSessionApdexTracker.Task) {
        confluenceSessionApdexTracker.start(task)
    }

    private fun logCommentErrorAction(error: Throwable, task: ConfluenceSessionApdexTracker.Task, commentEvent: CommentEvent) {
        // Passes an empty map and null to the tracker. An empty failure message is used when the
        // error has none.
        confluenceSessionApdexTracker.error(task, null, mapOf(), error)
        commentsEventLogger.logCommentsExperienceCompleteEvent(commentEvent, success = false, failureMessage = error.message.orEmpty())
    }

    private fun stopCommentActionLogging(task: ConfluenceSessionApdexTracker.Task, commentEvent: CommentEvent) {
        confluenceSessionApdexTracker.stop(task, null, mapOf())
        commentsEventLogger.logCommentsExperienceCompleteEvent(commentEvent, success = true, failureMessage = null)
    }

    override fun trackCommentEditingDiscarded() {
        commentsEventLogger.trackEditCommentModal()
    }

    /**
     * Idle maps to no event, so nothing is aborted.
     */
    private fun logCommentsExperienceAborted(commentState: CommentInputState) {
        val tag = commentState.eventForInputState

        tag?.let { commentsEventLogger.logCommentsExperienceAbortEvent(it) }
    }

    /**
     * Analytics event for each state. The value is null only for Idle.
     */
    private val CommentInputState.eventForInputState
        get() =
            when (this) {
                is CommentInputState.Edit -> CommentEvent.EditComment
                is CommentInputState.Reply -> CommentEvent.ReplyComment
                is CommentInputState.Create -> CommentEvent.CreateComment
                is CommentInputState.Idle -> null
            }
}
