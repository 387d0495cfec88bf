package com.atlassian.android.confluence.core.feature.inlinecomments.event

import com.atlassian.android.confluence.viewpagecomments.viewpage.ViewPageEvent

/**
 * Converts [ViewPageEvent] to [InlineCommentEvent].
 */
fun ViewPageEvent.toInlineCommentEvent(): InlineCommentEvent {
    // Every listed event closes the inline comment UI. With no else branch, any new ViewPageEvent
    // case must be mapped here.
    return when (this) {
        ViewPageEvent.ReplyToFooterCommentStarted,
        ViewPageEvent.EditFooterCommentStarted,
        ViewPageEvent.CreateFooterCommentStarted,
        ViewPageEvent.PageRefreshed,
        ViewPageEvent.FullPageEditorLaunched,
        -> InlineCommentEvent.ExternalEvent.CloseRequested
    }
}
