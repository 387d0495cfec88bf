package com.atlassian.android.confluence.core.feature.pagecomments.mediator

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import kotlinx.coroutines.flow.Flow

/**
 * Communication channel with the comments loop, following a unidirectional
 * Event->State->Effect flow.
 *
 * 1. Directly dispatch {@code PageCommentEvent} if needed.
 * 2. Handles own dispatchers to send state and effects.
 */
interface CommentsCommunicator {

    /**
     * State Emitter Flow
     */
    val stateEmitterFlow: Flow<PageCommentState>

    /**
     * Effect Emitter Flow
     */
    val effectEmitterFlow: Flow<PageCommentEffect>

    /**
     * Events go in here. The resulting state and effects come out through stateEmitterFlow and
     * effectEmitterFlow, following the unidirectional flow above.
     */
    fun dispatchEvent(commentEvent: PageCommentEvent)

    fun dispatchState(commentState: PageCommentState)

    fun dispatchEffect(commentEffect: PageCommentEffect)

    /**
     * savedInstanceState is nullable, so the loop must start even when there is nothing to
     * restore.
     */
    fun initCommentsLoop(
        lifecycleOwner: LifecycleOwner,
        viewModelStoreOwner: ViewModelStoreOwner,
        savedInstanceState: Bundle?
    )
}
