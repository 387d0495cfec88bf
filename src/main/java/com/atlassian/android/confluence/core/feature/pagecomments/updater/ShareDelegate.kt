/*
 * Declares the contract for folding a share event into a Mobius Next of new PageCommentState and
 * effects.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageShareEvent
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.spotify.mobius.Next

/**
 * Represents an object that can handle [PageShareEvent]s
 */
interface ShareDelegate {
    /**
     * The returned Next decides whether the state changes and which effects run.
     */
    fun handleShareEvent(model: PageCommentState, event: PageShareEvent): Next<PageCommentState, PageCommentEffect>
}
