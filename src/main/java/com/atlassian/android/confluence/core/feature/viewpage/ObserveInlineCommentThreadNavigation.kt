/*
 * Turns inline comment navigation events from the activity's annotations presenter into screen
 * actions. Invoking the object collects that flow and suspends for as long as the flow runs, so
 * the caller's coroutine scope decides when it stops.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.atlassian.android.confluence.core.R
import com.atlassian.mobilekit.renderer.hybrid.HybridRendererView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

internal class ObserveInlineCommentThreadNavigation(private val activity: ViewPageActivity) : suspend () -> Unit by {
    activity.annotationsPresenter.inlineCommentNavigation().collect { (index) ->
        if (activity.findViewById<HybridRendererView>(R.id.renderer) != null) {
            // getOrNull and valueOrNull make an out-of-range index or a not-yet-loaded list skip
            // the event.
            val annotation = activity.annotationsPresenter.inlineCommentsList.valueOrNull?.getOrNull(index)
            if (annotation != null) {
                activity.scrollToInlineCommentThread(annotation)
                // The thread opens 200 ms after the scroll is requested, not at the same moment.
                delay(200L)
                activity.launchInlineCommentThread(annotation.id, index, activity.annotationsPresenter.inlineCommentsList.value.size, null)
            }
        }
    }
} {
}
