/*
 * Handles the NavigateCommentThread effect by asking the annotations presenter to scroll to the
 * effect's marker reference index, then reports the comment thread as closed. Any failure is
 * mapped to a generic unknown error event.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler

import com.atlassian.android.confluence.core.feature.inlinecomments.data.MarkerRefMetadata
import com.atlassian.android.confluence.core.feature.inlinecomments.data.SOURCE_INLINE_COMMENT_THREAD
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect
import com.atlassian.android.confluence.core.feature.inlinecomments.event.InlineCommentEvent
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import com.atlassian.android.confluence.core.feature.inlinecomments.view.HybridRendererAnnotationsPresenter

class NavigateCommentThreadEffectHandler(
    private val annotationsPresenter: HybridRendererAnnotationsPresenter
) : ErrorCatchingEffectHandler<InlineCommentEffect.NavigateCommentThread, InlineCommentEvent>() {
    override suspend fun onHandle(effect: InlineCommentEffect.NavigateCommentThread): InlineCommentEvent {
        // The index is wrapped with SOURCE_INLINE_COMMENT_THREAD, so the scroll request records
        // that it came from the comment thread.
        annotationsPresenter.scrollToMarkerRefIndex.offer(MarkerRefMetadata(effect.markerRefIndex, SOURCE_INLINE_COMMENT_THREAD))
        // The closed event is returned right after offer hands the request over. It does not wait
        // for the scroll itself.
        return InlineCommentEvent.InlineCommentThreadClosed
    }

    /**
     * Keeps the throwable inside Errors.Unknown so the event still carries the cause.
     */
    override fun onException(t: Throwable, effect: InlineCommentEffect.NavigateCommentThread): InlineCommentEvent {
        return InlineCommentEvent.Errors.Unknown(t)
    }
}
