/*
 * Connects a page-comments Mobius loop to coroutine Flows. Loop plumbing is delegated to the
 * supplied MobiusLoopDelegate. initCommentsLoop starts the loop, routing each rendered state into
 * a conflated channel and each view effect into a buffered broadcast channel, then dispatches a
 * fetch event straight away. Collectors read both channels through stateEmitterFlow and
 * effectEmitterFlow.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.mediator

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentViewEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.LoadCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.atlassian.android.confluence.mobius.InitParams
import com.atlassian.android.confluence.mobius.MobiusLoopDelegate
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

class DefaultCommentsCommunicator(
        pageCommentsLoopDelegate: MobiusLoopDelegate<PageCommentState, PageCommentEvent, PageCommentEffect, PageCommentViewEffect>
) : CommentsCommunicator,
        MobiusLoopDelegate<PageCommentState, PageCommentEvent, PageCommentEffect, PageCommentViewEffect> by pageCommentsLoopDelegate {

    /**
     * An effect sent while nobody is subscribed is not replayed to a collector that subscribes
     * later.
     */
    private val effectEmitter: BroadcastChannel<PageCommentEffect> = BroadcastChannel(
            Channel.BUFFERED
    )

    /**
     * Being conflated, this keeps only the newest state, so a new collector first receives the
     * latest one, or the default PageCommentState if the loop has emitted nothing yet.
     */
    private val stateEmitter: ConflatedBroadcastChannel<PageCommentState> = ConflatedBroadcastChannel(
            PageCommentState()
    )

    override fun initCommentsLoop(
            lifecycleOwner: LifecycleOwner,
            viewModelStoreOwner: ViewModelStoreOwner,
            savedInstanceState: Bundle?
    ) {
        // The loop's state and view-effect callbacks are bound to dispatchState and
        // dispatchEffect, which feed the two channels.
        initMobiusLoop(
                viewLifecycleOwner = lifecycleOwner,
                viewModelStoreOwner = viewModelStoreOwner,
                initParams = InitParams(null, savedInstanceState),
                handleState = ::dispatchState,
                handleViewEffect = ::dispatchEffect
        )
        // Each call to initCommentsLoop dispatches FetchComments, including when a saved state is
        // passed in.
        fetchComments()
    }

    internal fun fetchComments(): Unit = dispatchEvent(LoadCommentEvent.FetchComments)

    /**
     * Each read builds a new Flow, and each collection of it opens its own subscription to the
     * channel.
     */
    override val effectEmitterFlow: Flow<PageCommentEffect> get() = effectEmitter.asFlow()

    override val stateEmitterFlow: Flow<PageCommentState> get() = stateEmitter.asFlow()

    override fun dispatchEvent(commentEvent: PageCommentEvent) {
        dispatchEventToMobius(commentEvent)
    }

    override fun dispatchEffect(commentEffect: PageCommentEffect) {
        // The boolean from offer is not checked, so an effect that cannot be buffered is not
        // delivered.
        effectEmitter.offer(commentEffect)
    }

    override fun dispatchState(commentState: PageCommentState) {
        // A newer state replaces the previous one.
        stateEmitter.offer(commentState)
    }
}
