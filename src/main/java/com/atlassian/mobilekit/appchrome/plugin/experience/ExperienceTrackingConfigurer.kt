/*
 * On configure, starts a coroutine in the injected IO scope that builds a FailedEventsProcessor
 * over the tracker store and analytics, then calls processFailedEvents. configure returns as soon
 * as the coroutine is launched, so the processing runs asynchronously and never blocks the caller.
 */
package com.atlassian.mobilekit.appchrome.plugin.experience

import com.atlassian.android.confluence.core.experience.ExperienceTrackerStore
import com.atlassian.android.confluence.core.experience.FailedEventsProcessor
import com.atlassian.android.confluence.scopes.IoCoroutineScope
import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExperienceTrackingConfigurer(
    private val analytics: AtlassianAnalyticsTracking,
    private val store: ExperienceTrackerStore,
    @IoCoroutineScope private val scope: CoroutineScope
) : Configurer {

    override fun configure() {
        // The work belongs to this scope, so cancelling the scope also cancels any processing
        // still in progress.
        scope.launch {
            val failedEventsProcessor = FailedEventsProcessor(
                experienceTrackerStore = store,
                analytics = analytics
            )
            failedEventsProcessor.processFailedEvents()
        }
    }
}
