/*
 * Forwards the apdex timing action carried by a page comment effect to the session apdex tracker.
 * A start action starts the task, a success action stops it, and a failure action records an error
 * for it. Success and failure pass a null second argument and an empty map. The handler never
 * emits an event back to the loop. Exceptions are logged and then dropped.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.model.ApdexAction
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class ApdexEffectHandler(
    private val confluenceSessionApdexTracker: ConfluenceSessionApdexTracker
) :
    ErrorCatchingEffectHandler<PageCommentEffect.ApdexEffect, PageCommentEvent>() {
    override suspend fun onHandle(effect: PageCommentEffect.ApdexEffect): PageCommentEvent? {
        // A failure action must carry a non-null error, because the !! below throws if it is null.
        when (val action = effect.action) {
            is ApdexAction.ApdexStarted ->
                confluenceSessionApdexTracker.start(action.task)
            is ApdexAction.ApdexSuccess ->
                confluenceSessionApdexTracker.stop(action.task, null, emptyMap())
            is ApdexAction.ApdexFailed ->
                confluenceSessionApdexTracker.error(
                    action.task,
                    null,
                    emptyMap(),
                    action.error!!
                )
        }
        // Null is returned for every action, so tracking never produces a PageCommentEvent.
        return null
    }

    /**
     * A tracking failure is only logged under a literal tag. It is not turned into a failure
     * event, so comment flows continue unaffected.
     */
    override fun onException(t: Throwable, effect: PageCommentEffect.ApdexEffect): PageCommentEvent? {
        Sawyer.safe.wtf("ApdexEffectHandler", t, null)
        return null
    }
}

private const val TAG = "ApdexEffectHandler"
