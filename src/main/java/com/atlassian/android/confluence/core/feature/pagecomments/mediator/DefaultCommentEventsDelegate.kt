/*
 * Connects a page screen to the comments loop. UI events go to the communicator, and its effect
 * and state flows are relayed to one registered listener. initCommentsLoop sets things up in
 * order: it stores the listener, starts the communicator loop, begins collecting both flows and
 * then dispatches InvalidateArchiveBanner. The only state held here is the nullable listener,
 * which every callback reads.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.mediator

import android.os.Bundle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.ViewPageEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.state.CommentListState
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageMetadataState
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class DefaultCommentEventsDelegate(
    private val commentsCommunicator: CommentsCommunicator
) : CommentEventsDelegate {

    /**
     * Stays null until setCommentsHandler runs, so anything relayed before then is dropped by the
     * safe calls.
     */
    private var pageCommentsHandler: PageCommentsLoopListener? = null

    override fun initCommentsLoop(
        lifecycleOwner: LifecycleOwner,
        viewModelStoreOwner: ViewModelStoreOwner,
        bundle: Bundle?,
        pageCommentsHandler: PageCommentsLoopListener,
        coroutineScope: LifecycleCoroutineScope
    ) {
        // The listener is set before collection starts, so it is already in place when collected
        // values arrive.
        setCommentsHandler(pageCommentsHandler)
        commentsCommunicator.initCommentsLoop(lifecycleOwner, viewModelStoreOwner, bundle)
        initCommentChannels(coroutineScope)
        handleEvent(PageCommentEvent.InvalidateArchiveBanner)
    }

    internal fun setCommentsHandler(commentsHandler: PageCommentsLoopListener) {
        this.pageCommentsHandler = commentsHandler
    }

    internal fun initCommentChannels(coroutineScope: LifecycleCoroutineScope) {
        // launchWhenStarted pauses collection while the lifecycle is below STARTED and cancels it
        // when the lifecycle is destroyed.
        coroutineScope.launchWhenStarted {
            commentsCommunicator.effectEmitterFlow
                .catch { Sawyer.safe.wtf("DefaultCommentEventsDelegate", it, "EffectEmitter Flow failed with error: ${it.message ?: ""}") }
                .collect { handleEffect(it) }
        }

        // If one flow fails, catch logs the error and that flow completes; the other collector
        // keeps running.
        coroutineScope.launchWhenStarted {
            commentsCommunicator.stateEmitterFlow
                .catch { Sawyer.safe.wtf("DefaultCommentEventsDelegate", it, "StateEmitter Flow failed with error: ${it.message ?: ""}") }
                .collect {
                    handleState(it)
                }
        }
    }

    override fun handleEvent(commentEvent: PageCommentEvent) {
        commentsCommunicator.dispatchEvent(commentEvent)
    }

    /**
     * Only ViewPageEffect reaches the listener; every other effect is ignored.
     */
    private fun handleEffect(commentEffect: PageCommentEffect) {
        when (commentEffect) {
            is ViewPageEffect -> pageCommentsHandler?.handleEffect(commentEffect)
            else -> Unit
        }
    }

    private fun handleState(model: PageCommentState) {
        // Branch order matters: Init, Loading and Error are handled whatever the page metadata is.
        // For example, Error while the page is not loaded still calls showCommentsLoadError.
        when {
            model.commentsState is CommentListState.Init ||
                model.commentsState is CommentListState.Loading -> {
                pageCommentsHandler?.handleCommentInitState()
            }
            model.commentsState is CommentListState.Error -> pageCommentsHandler?.showCommentsLoadError(model)
            // LoadComments or EmptyComments only reach the listener once the metadata is
            // PageLoaded. Any other combination does nothing.
            model.pageMetadataState is PageMetadataState.PageLoaded -> when (model.commentsState) {
                is CommentListState.LoadComments -> {
                    pageCommentsHandler?.showComments(model)
                }
                is CommentListState.EmptyComments -> {
                    pageCommentsHandler?.hideComments(model)
                }
            }
        }
    }
}
