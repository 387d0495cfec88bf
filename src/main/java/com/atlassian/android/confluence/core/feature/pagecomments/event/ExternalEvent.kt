/*
 * Page comment events that come from outside the page comments list, mostly from inline comments:
 * one started, the bottom sheet opening or closing, and the annotation count with its fetch state.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.event

import com.atlassian.android.confluence.core.feature.inlinecomments.view.FetchState

sealed class ExternalEvent : PageCommentEvent() {
    object InlineCommentStarted : ExternalEvent()
    data class InlineCommentsBottomSheetStateChanged(val isBottomSheetOpen: Boolean) : ExternalEvent()
    data class InlineCommentsAnnotationsStateChanged(val numAnnotations: Int, val fetchState: FetchState) : ExternalEvent()
    /**
     * launchSource is nullable.
     */
    data class ScrollingToInlineComments(val launchSource: String?) : ExternalEvent()
}
