/*
 * Supplies one SessionApdexTracker, built lazily on the first read of provided and reused
 * afterwards, which publishes through the given anonymous tracking object.
 */
package com.atlassian.mobilekit.appchrome.plugin.analytics

import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

/** Provider for [SessionApdexTracker]. */
class SessionApdexTrackerProvider(private val tracker: AtlassianAnonymousTracking) :
    Provider<SessionApdexTracker> {
    override val provided: SessionApdexTracker by lazy {
        SessionApdexTrackerImpl(tracker)
    }
}
