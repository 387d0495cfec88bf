/*
 * Drives the page's comment list. It streams comments from CommentNetworkProvider into
 * CommentStore, removing inline comments when the ADF body shows them, starts fetches, and turns
 * user actions into network calls. A like is written to the local store at once, sent after a 500
 * ms debounce and rolled back if the request fails. A delete picks one of four network calls by
 * comment kind. Editing is coordinated through a conflated channel of CommentUiState that the list
 * observes. Every Rx subscription is added to compositeDisposables.onDestroy. onViewCreated must
 * run before like or edit requests, because a PublishSubject drops items that arrive with no
 * subscriber.
 */
package com.atlassian.android.confluence.core.feature.comments.ui

import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBodyStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.isBodyAdf
import com.atlassian.android.confluence.core.common.error.ErrorAction
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.common.error.extension.isContentNotFoundError
import com.atlassian.android.confluence.core.common.error.extension.isPermissionError
import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.comments.analytics.CommentsEventLogger
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentEvent
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsExperience
import com.atlassian.android.confluence.core.feature.comments.provider.CommentNetworkProvider
import com.atlassian.android.confluence.core.feature.comments.state.CommentAction
import com.atlassian.android.confluence.core.feature.comments.state.CommentUiState
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider
import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

private const val TAG = "CommentPresenter"

/**
 * Returns the list unchanged unless the page body is ADF and the site enables inline comments. In
 * that case every inline comment is removed, so [footer A, inline B, footer C] becomes [A, C].
 */
internal fun List<Comment>.filterInlineCommentsForHybridRenderer(pageBodyStore: PageBodyStore, siteConfig: SiteConfig): List<Comment> {
    return if (pageBodyStore.isBodyAdf() && siteConfig.inlineComments) this.filterNot { it.isInline } else this
}

/**
 * Unqualified log* and track* calls resolve to commentsEventLogger through the delegation below.
 * ioScheduler and mainScheduler satisfy SchedulerProvider, which applyCompletableSchedulers relies
 * on.
 */
class CommentPresenter(
    private val view: ICommentView,
    private val commentStore: CommentStore,
    private val networkProvider: CommentNetworkProvider,
    private val compositeDisposables: CompositeDisposables,
    private val errorDispatcher: ErrorDispatcher,
    private val navigationHelper: NavigationHelper,
    private val pageIdProvider: PageIdProvider,
    private val commentsEventLogger: CommentsEventLogger,
    private val pageBodyStore: PageBodyStore,
    private val siteConfig: SiteConfig,
    private val experienceTracker: ExperienceTracker,
    override val ioScheduler: Scheduler,
    override val mainScheduler: Scheduler
) : CommentContract.ICommentPresenter,
    ViewCreationNotifier.ViewCreationListener,
    SchedulerProvider,
    CommentsEventLogger by commentsEventLogger {

    /**
     * Guards logPageCommentRenderedEvent so the rendered event is tracked once per presenter
     * instance. Nothing ever resets it.
     */
    private var hasSeenCommentsAtLeastOnce = false

    /**
     * Like requests, debounced by [TIME_THRESHOLD_LIKE_REQUESTS] ms before being sent.
     */
    private val likeRequests: PublishSubject<Comment> = PublishSubject.create<Comment>()

    // Same idea but for edit request.
    private val editRequests: PublishSubject<Comment> = PublishSubject.create<Comment>()

    /**
     * Purpose is to send UI edit changes on individual comments.
     */
    private val incomingStateChannel = ConflatedBroadcastChannel<CommentUiState>()

    /**
     * Each collector first receives the latest state and then later ones. Because the channel is
     * conflated, a collector that falls behind sees only the newest state.
     */
    override val incomingCommentStateFlow: Flow<CommentUiState>
        get() = incomingStateChannel.asFlow()

    /**
     * Returns true only while the most recent state is EditState for exactly this id. Before any
     * state has been sent valueOrNull is null, and after CommentEdited the state becomes
     * UpdatedState, so both cases return false.
     */
    override fun isCommentInEditMode(commentId: Long): Boolean {
        val state = incomingStateChannel.valueOrNull
        return state is CommentUiState.EditState && state.commentId == commentId
    }

    /**
     * Sets up the subscriptions for comments, like requests and edit requests.
     */
    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        // Subscribes to the stream before fetching. fetchCommentsFromServer only handles
        // completion and failure, so fetched comments reach CommentStore only through this
        // subscription.
        observeComments()
        fetchCommentsFromServer()

        // Only the last like emitted in a 500 ms quiet period gets through. distinctUntilChanged
        // then drops it if it equals the previously sent comment. Items are moved to mainScheduler
        // before requestLike subscribes the network call.
        compositeDisposables.onDestroy += subscribeWithErrorHandling(
            observable = likeRequests.debounce(TIME_THRESHOLD_LIKE_REQUESTS, TimeUnit.MILLISECONDS)
                .observeOn(mainScheduler)
                .distinctUntilChanged(),
            errorDispatcher = errorDispatcher,
            onNext = { requestLike(it) }
        )

        // Applies the same 500 ms debounce without distinctUntilChanged. Asking to edit the same
        // comment again after a pause opens the editor again.
        compositeDisposables.onDestroy += subscribeWithErrorHandling(
            observable = editRequests.debounce(TIME_THRESHOLD_LIKE_REQUESTS, TimeUnit.MILLISECONDS)
                .observeOn(mainScheduler),
            errorDispatcher = errorDispatcher,
            onNext = { requestCommentEditing(it) }
        )
    }

    companion object {
        // Debounce time for like and edit requests, in milliseconds
        private const val TIME_THRESHOLD_LIKE_REQUESTS = 500L
    }

    override fun onRefresh() {
        fetchCommentsFromServer()
    }

    /**
     * Tells the store about the retry before the new fetch starts. The fetch then reports its
     * outcome through onNetworkSuccess or onNetworkError.
     */
    override fun requestRetryLoadingComments() {
        commentStore.onRetry()
        fetchCommentsFromServer()
    }

    /**
     * Starts the DeleteComment experience before the dialog appears. Confirming hands the comment
     * to deleteComment, and cancelling aborts the experience so it is not left open.
     */
    override fun onDeleteCommentClicked(comment: Comment) {
        logsOnDeleteInitiation(comment)
        view.showDeleteCommentDialog(comment,
            onDeleteConfirmed = { deleteComment(comment) },
            onDeleteCanceled = {
                //Manually abort event here as delete option was cancelled by user
                logCommentsExperienceAbortEvent(CommentEvent.DeleteComment)
            })
    }

    private fun logsOnDeleteInitiation(comment: Comment) {
        logDeleteCommentClicked(comment)
        trackDeleteCommentModal()
        logCommentsExperienceStartEvent(CommentEvent.DeleteComment)
    }

    /**
     * Confirming a resolve also goes through deleteComment, which resolves rather than deletes
     * when the comment is an inline root. Cancelling aborts the ResolveComment experience.
     */
    override fun onResolveCommentClicked(comment: Comment) {
        logsOnResolveInitiation(comment)
        view.showResolveCommentDialog(
            comment = comment,
            onResolveConfirmed = { deleteComment(comment) },
            onResolveCanceled = {
                //Manually abort event here as resolve option was cancelled by user
                logCommentsExperienceAbortEvent(CommentEvent.ResolveComment)
            }
        )
    }

    private fun logsOnResolveInitiation(comment: Comment) {
        trackResolveCommentModal()
        logResolveCommentClicked(comment)
        logCommentsExperienceStartEvent(CommentEvent.ResolveComment)
    }

    /**
     * Applies an optimistic update. The store gets the toggled values immediately, before any
     * network call.
     */
    override fun onLikeRequested(comment: Comment) {
        logLikeCommentClicked(comment)

        //update local store
        val isCommentLiked = !comment.liked
        // For example, liked=false with likeCount=3 is stored as liked=true with likeCount=4.
        val likeCount = comment.likeCount + if (isCommentLiked) 1 else -1
        setIsCommentLiked(
            commentId = comment.id,
            isLiked = isCommentLiked,
            likeCount = likeCount
        )

        // Emits the untoggled comment. getLikeRequest reads its liked flag to choose like or
        // unlike, and a failure restores exactly these original values (false/3 in the example).
        likeRequests.onNext(comment)
    }

    /**
     * Routes through the debounced editRequests, so view.loadCommentInEditMode runs only after 500
     * ms with no further edit request.
     */
    override fun initCommentEditMode(comment: Comment) {
        editRequests.onNext(comment)
    }

    override fun requestCommentEditing(comment: Comment) {
        view.loadCommentInEditMode(comment)
    }

    /**
     * Maps editor events to channel states. CommentEdited marks the comment UpdatedState, start
     * and resume put it in EditState, and success, failure or discard send DiscardState followed
     * by IdleState.
     */
    override fun handleCommentAction(action: CommentAction) {
        when (action) {
            is CommentAction.CommentEdited -> {
                hideCommentHighlighting(action.commentId)
            }
            is CommentAction.ResumeEditing -> {
                showCommentInEditMode(action.commentId)
            }
            is CommentAction.StartEditing -> {
                showCommentInEditMode(action.commentId)
            }
            is CommentAction.CommentEditingSuccessful,
            CommentAction.CommentEditingFailed,
            CommentAction.CommentDiscarded -> {
                // Sends DiscardState before IdleState so collectors see editing end. After
                // IdleState, isCommentInEditMode returns false for every id.
                discardEditing()
                resetCommentStateFlow()
            }
        }
    }

    private fun showCommentInEditMode(commentId: Long) {
        sendCommentStateUpdate(CommentUiState.EditState(commentId))
    }

    private fun discardEditing() {
        sendCommentStateUpdate(CommentUiState.DiscardState)
    }

    private fun resetCommentStateFlow() {
        sendCommentStateUpdate(CommentUiState.IdleState)
    }

    private fun hideCommentHighlighting(commentId: Long) {
        sendCommentStateUpdate(CommentUiState.UpdatedState(commentId))
    }

    private fun sendCommentStateUpdate(commentState: CommentUiState) {
        // offer does not suspend. On this conflated channel it replaces any value that collectors
        // have not yet taken.
        incomingStateChannel.offer(commentState)
    }

    override fun onLinkTapped(href: String) {
        navigationHelper.requestNavigationTo(href)
    }

    /**
     * Push a like to server. Have success and error states and rollback changes on error
     */
    override fun requestLike(comment: Comment) {
        // On failure the store is restored from the comment's original liked and likeCount, and
        // the error action is passed on unchanged to the dispatcher. On success the like is only
        // tracked, because the store already holds the new values.
        compositeDisposables.onDestroy += subscribeWithErrorHandling(
            observable = getLikeRequest(comment),
            errorDispatcher = errorDispatcher,
            onError = {
                setIsCommentLiked(comment.id, comment.liked, comment.likeCount)
                it
            },
            onComplete = {
                trackCommentLiked(comment)
            }
        )
    }

    /**
     * The comment reflects the state before the tap, so liked=true means the user asked to unlike.
     */
    private fun getLikeRequest(comment: Comment) =
        if (comment.liked) networkProvider.unlikeComment(commentId = comment.id)
        else networkProvider.likeComment(commentId = comment.id)

    override fun logCommentClicked(comment: Comment) {
        logCommentItemClicked(comment)
    }

    /**
     * Chooses the call by comment kind. An inline reply is deleted under its parent root and an
     * inline root is resolved. A footer comment with children is deleted and then the whole list
     * is cleared and reloaded. A childless footer comment is simply deleted.
     */
    override fun deleteComment(comment: Comment) {
        view.onCommentAction()

        Sawyer.unsafe.v("CommentPresenter", "deleteComment() called with: comment = [%s]", comment)
        if (comment.isInline && comment.hasParent) {
            deleteReplyInlineComment(comment)
        } else if (comment.isInline) {
            resolveRootInlineComment(comment)
        } else if (comment.hasChildren) {
            deleteParentFooterComment(comment)
        } else {
            deleteChildlessFooterComment(comment)
        }
    }

    private fun deleteReplyInlineComment(comment: Comment) {
        // Expects an inline reply to carry parentRootId. If it is null, the !! throws before any
        // request is made.
        val parentRootId = comment.parentRootId!!
        val deleteCompletable = networkProvider.deleteReplyInlineComment(parentRootId, comment.id)

        deleteComment(deleteCompletable, comment)
    }

    private fun deleteParentFooterComment(comment: Comment) {
        val deleteCompletable = networkProvider.deleteParentFooterComment(comment.id)

        // This is the only branch that passes a success handler, so the list is rebuilt only after
        // a parent footer comment is deleted.
        deleteComment(deleteCompletable, comment, this::clearAndReloadComments)
    }

    private fun deleteChildlessFooterComment(comment: Comment) {
        val deleteCompletable = networkProvider.deleteChildlessFooterComment(comment.id)

        deleteComment(deleteCompletable, comment)
    }

    /**
     * Shared by the three delete branches. Success or failure completes the DeleteComment
     * experience, with the error message on failure. Success also tracks the deletion before
     * handleSuccess runs, and errors go through deleteCommentOnError.
     */
    private fun deleteComment(
        deleteCompletable: Completable,
        comment: Comment,
        handleSuccess: () -> Unit = {}
    ) {
        compositeDisposables.onDestroy += subscribeWithErrorHandling(
            observable = deleteCompletable.doOnError { e ->
                logCommentsExperienceCompleteEvent(CommentEvent.DeleteComment, false, e?.message)
            }.doOnComplete {
                logCommentsExperienceCompleteEvent(CommentEvent.DeleteComment, true, null)
                trackCommentDeleted(comment)
            },
            errorDispatcher = errorDispatcher,
            onError = ::deleteCommentOnError,
            onComplete = handleSuccess
        )
    }

    /**
     * Follows the same shape as the delete helper, but logs the ResolveComment experience and
     * tracks a resolve. No success handler runs afterwards.
     */
    private fun resolveRootInlineComment(comment: Comment) {
        compositeDisposables.onDestroy += subscribeWithErrorHandling(
            observable = networkProvider.resolveRootInlineComment(comment.id)
                .doOnError { e ->
                    logCommentsExperienceCompleteEvent(CommentEvent.ResolveComment, false, e?.message)
                }.doOnComplete {
                    logCommentsExperienceCompleteEvent(CommentEvent.ResolveComment, true, null)
                    trackCommentResolved(comment)
                },
            errorDispatcher = errorDispatcher,
            onError = ::deleteCommentOnError
        )
    }

    /**
     * Content-not-found and permission errors trigger a silent refetch, and the action is marked
     * not to be reported. Any other error is returned unchanged, so the dispatcher handles it as
     * usual.
     */
    private fun deleteCommentOnError(action: ErrorAction): ErrorAction =
        action.takeIf { !isContentNotFoundError(it.t) && !isPermissionError(it.t) }
            ?: run {
                fetchCommentsFromServerSilently()
                action.dontReport()
            }

    private fun observeComments() {
        compositeDisposables.onDestroy += subscribeWithErrorHandling(
            observable = networkProvider.streamComments().map {
                // Copies each emitted batch with its items filtered before handing it to
                // CommentStore.
                val filtered = it.items.filterInlineCommentsForHybridRenderer(
                    pageBodyStore = pageBodyStore,
                    siteConfig = siteConfig
                )

                it.copy(filtered)
            },
            errorDispatcher = errorDispatcher,
            onNext = { comments -> commentStore.setComments(comments) }
        )
    }

    /**
     * Resets the store and clears the provider's comments before the new fetch starts.
     */
    private fun clearAndReloadComments() {
        commentStore.onReset()
        clearComments()
        fetchCommentsFromServer()
    }

    /**
     * Measures the load with experienceTracker or with the event logger, chosen in each callback
     * by siteConfig.commentsLoadExperienceTracker. The count reported on success is
     * commentStore.size() at completion. A failure also moves the store to its network-error
     * state, and the error action is still passed on for reporting.
     */
    private fun fetchCommentsFromServer() {
        compositeDisposables.onDestroy += subscribeWithErrorHandling(
            observable = networkProvider.fetchComments()
                .doOnSubscribe {
                    if (siteConfig.commentsLoadExperienceTracker) {
                        experienceTracker.start(CommentsExperience.LoadCommentExperience)
                    } else {
                        logCommentsExperienceStartEvent(CommentEvent.LoadComments)
                    }
                }
                .doOnError {
                    if (siteConfig.commentsLoadExperienceTracker) {
                        experienceTracker.fail(
                            CommentsExperience.LoadCommentExperience,
                            ErrorFromThrowable(it, "comments-experience-load-failed")
                        )
                    } else {
                        // On the logger path a failure is reported with a comment count of 0.
                        logCommentsLoadExperienceCompleteEvent(false, 0)
                    }
                }
                .doOnComplete {
                    if (siteConfig.commentsLoadExperienceTracker) {
                        experienceTracker.success(
                            CommentsExperience.LoadCommentExperience,
                            mapOf("commentCount" to commentStore.size())
                        )
                    } else {
                        logCommentsLoadExperienceCompleteEvent(true, commentStore.size())
                    }
                },
            errorDispatcher = errorDispatcher,
            onError = {
                commentStore.onNetworkError()
                it
            },
            onComplete = { commentStore.onNetworkSuccess() }
        )
    }

    /**
     * Used after delete errors. It changes no store state and shows no snackbar when it fails.
     */
    private fun fetchCommentsFromServerSilently() {
        compositeDisposables.onDestroy += subscribeWithErrorHandling(
            observable = networkProvider.fetchComments(),
            errorDispatcher = errorDispatcher,
            onError = { it.dontShowSnackbar() }
        )
    }

    /**
     * Writes the like state through the provider. applyCompletableSchedulers from
     * SchedulerProvider sets the threads from the two schedulers.
     */
    private fun setIsCommentLiked(commentId: Long, isLiked: Boolean, likeCount: Int) {
        compositeDisposables.onDestroy += subscribeWithErrorHandling(
            observable = networkProvider.setIsCommentLiked(commentId, isLiked, likeCount)
                .compose(applyCompletableSchedulers()),
            errorDispatcher = errorDispatcher
        )
    }

    private fun clearComments() {
        compositeDisposables.onDestroy += subscribeWithErrorHandling(
            observable = networkProvider.clearComments(),
            errorDispatcher = errorDispatcher
        )
    }

    /**
     * Tracks the rendered event only on the first call per presenter, using the current page id as
     * a string. Later counts are ignored.
     */
    override fun logPageCommentRenderedEvent(commentCount: Int) {
        if (!hasSeenCommentsAtLeastOnce) {
            hasSeenCommentsAtLeastOnce = true
            trackPageCommentsRendered(pageIdProvider.getPageId().toString(), commentCount)
        }
    }

    /**
     * Calls the logger directly rather than through the delegation. editRestrictions may be null
     * here.
     */
    override fun logCommentMenuClickEvent(comment: Comment, editRestrictions: String?, hasEditOption: Boolean) {
        commentsEventLogger.logCommentMenuClicked(comment, editRestrictions, hasEditOption)
    }
}
