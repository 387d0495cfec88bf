/*
 * Callback contract for a host of the comments loop: it receives view effects, a signal for the
 * initial state, and the current PageCommentState when comments show, fail to load or hide.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.mediator

import com.atlassian.android.confluence.core.feature.pagecomments.effect.ViewPageEffect
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState

interface PageCommentsLoopListener {

    fun handleEffect(effect: ViewPageEffect)

    fun handleCommentInitState()

    fun showComments(model: PageCommentState)

    fun showCommentsLoadError(model: PageCommentState)

    fun hideComments(model: PageCommentState)
}
