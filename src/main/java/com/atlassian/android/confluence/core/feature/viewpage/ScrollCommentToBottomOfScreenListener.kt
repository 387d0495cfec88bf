/*
 * Defers a comment deep-link scroll until the comment list is about to draw. On pre-draw it
 * collects the activity's deep-link state and hands the comment count to
 * ViewPageActivity.scrollWithOffset. That method unregisters this listener and clamps the position
 * to the list.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.PageCommentDeepLinkState
import kotlinx.coroutines.flow.collect

internal class ScrollCommentToBottomOfScreenListener(
    private val activity: ViewPageActivity,
    private val commentRelativePosition: Int
) : ViewTreeObserver.OnPreDrawListener {
    /**
     * Kept in a field because inside the coroutine lambdas `this` is the coroutine scope, and
     * scrollWithOffset needs this exact instance to unregister it.
     */
    val listener = this
    override fun onPreDraw(): Boolean {
        activity.lifecycleScope.launchWhenStarted {
            activity.commentDeepLinkProvider.commentDeepLinkState.collect {
                val commentListSize =
                    if (it is PageCommentDeepLinkState.PageCommentDeepLinkReady) {
                        it.commentSize
                    } else {
                        // A state that is not ready gives a size of 0, which clamps the scroll to
                        // the first comment.
                        0
                    }
                activity.scrollWithOffset(commentRelativePosition, commentListSize, listener)
            }
        }
        // Returning true lets the current frame draw.
        return true
    }
}
