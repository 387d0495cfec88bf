/*
 * Declares the contract for handling a resolve-comment event against PageCommentState and
 * returning a Mobius Next, and defines a file-level constant string.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.ResolveCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.spotify.mobius.Next

interface ResolveInlineCommentDelegate {
    /**
     * The returned Next may carry a new model, effects, both or neither.
     */
    fun handleResolveCommentEvent(model: PageCommentState, event: ResolveCommentEvent): Next<PageCommentState, PageCommentEffect>
}

const val RESOLVE_INLINE_COMMENT_FAILED = "comments-experience-resolve-inline-failed"
