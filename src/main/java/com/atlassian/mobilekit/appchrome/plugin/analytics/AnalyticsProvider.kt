/*
 * Hands out the given anonymous tracker as AtlassianAnalyticsTracking without wrapping it, so
 * callers asking for the wider type get that same instance.
 */
package com.atlassian.mobilekit.appchrome.plugin.analytics

import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

class AnalyticsProvider(tracker: AtlassianAnonymousTracking) : Provider<AtlassianAnalyticsTracking> {
  override val provided: AtlassianAnalyticsTracking = tracker
}
