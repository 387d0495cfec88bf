/*
 * Sends a one-time analytics event, after a delay, carrying a fixed version string as an
 * attribute.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.gas

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object MobilekitAnalytics {
    private var mobilekitVersionSent: Boolean = false

    fun trackMobilekitVersion(tracking: AtlassianAnonymousTracking, dispatcher: CoroutineDispatcher, delayMillis: Long) {
        // The flag is set before launching, so later calls in the same process return at once even
        // if the delayed event has not been logged yet.
        if (!mobilekitVersionSent) {
            mobilekitVersionSent = true
            GlobalScope.launch(dispatcher) {
                delay(delayMillis)
                tracking.screenTracker("MobilekitAnalytics")
                    .track()
                    .action("created", "analyticsTracking")
                    .setAttributes(mapOf(Pair("mobilekitVersion", "20.53.3")))
                    .log()
            }
        }
    }
}
