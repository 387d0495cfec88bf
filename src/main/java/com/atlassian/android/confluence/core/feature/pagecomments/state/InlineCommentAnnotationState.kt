/*
 * Pairs an inline comment count with its fetch state; isNotLoaded is true for every fetch state
 * other than LOADED.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.state

import com.atlassian.android.confluence.core.feature.inlinecomments.view.FetchState

data class InlineCommentAnnotationState(
    val count: Int,
    val fetchState: FetchState
) {
    val isNotLoaded: Boolean
        get() = fetchState != FetchState.LOADED
}
