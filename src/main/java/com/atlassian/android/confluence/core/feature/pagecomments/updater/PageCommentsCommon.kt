/*
 * Holds a helper shared by the updater delegates that clears an inline-comment draft highlight.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.ViewPageEffect
import com.atlassian.android.confluence.core.feature.pagecomments.model.CommentMode
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState

/**
 * Decides from the mode in the model it is given, so callers pass the model before switching
 * modes. For example, NewInlineComment yields one cancel effect, while Idle or Edit yields none.
 */
internal fun cancelInlineCommentDraftHighlight(
    model: PageCommentState
): Set<PageCommentEffect> =
    if (model.commentMode is CommentMode.NewInlineComment) {
        // Single effect that removes the draft highlight from the page view.
        setOf(ViewPageEffect.CancelInlineCommentDraftHighlight)
    } else {
        // An empty set lets callers add the result with plus without checking for null.
        emptySet()
    }
