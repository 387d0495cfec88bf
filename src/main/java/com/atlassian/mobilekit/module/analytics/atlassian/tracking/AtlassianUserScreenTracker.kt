/*
 * Adds no behaviour of its own: it reuses every screen-tracking method of AtlassianScreenTracker
 * and also exposes them through the AtlassianUserScreenTracking interface.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.tracking

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserScreenTracking

class AtlassianUserScreenTracker(
    baseTracker: AnalyticsTracking,
    source: String,
    defaultScreenTrackingAttributes: Map<String, Any>?,
) : AtlassianScreenTracker(baseTracker, source, defaultScreenTrackingAttributes),
    AtlassianUserScreenTracking
