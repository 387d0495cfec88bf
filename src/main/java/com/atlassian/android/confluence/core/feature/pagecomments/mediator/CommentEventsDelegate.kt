/*
 * Defines how comment events are passed to the comments loop, and how that loop is set up against
 * an Android lifecycle, view-model store, saved state and listener.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.mediator

import android.os.Bundle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent

private const val TAG = "DefaultCommentEventsDelegate"

/**
 * Delegate that handles the dispatching of comment events.
 */
interface CommentEventsDelegate {

    /**
     * Accepts any PageCommentEvent, including the ViewPageEvent wrappers.
     */
    fun handleEvent(commentEvent: PageCommentEvent)

    /**
     * The bundle is nullable, so implementations must cope with having no saved state to restore.
     */
    fun initCommentsLoop(
        lifecycleOwner: LifecycleOwner,
        viewModelStoreOwner: ViewModelStoreOwner,
        bundle: Bundle?,
        pageCommentsHandler: PageCommentsLoopListener,
        coroutineScope: LifecycleCoroutineScope
    )
}
