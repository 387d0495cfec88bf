/*
 * Builds the anonymous analytics tracker on first read of provided, choosing a debug or a
 * production tracker from the configuration and giving either one the same device properties.
 */
package com.atlassian.mobilekit.appchrome.plugin.analytics

import android.app.Application
import android.os.Build
import com.atlassian.mobilekit.appchrome.BaseConfiguration
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.module.analytics.atlassian.AtlassianTrackingFactory
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.model.Product

class AnonymousAnalyticsProvider(
  application: Application,
  product: Product,
  config: BaseConfiguration
) : Provider<AtlassianAnonymousTracking> {
  /**
   * A fixed client name plus the OS release and device model read from Build, passed unchanged to
   * whichever tracker is built.
   */
  private val defaultAnalyticProperties = hashMapOf<String, Any>(
    "client" to "android",
    "android.version" to Build.VERSION.RELEASE,
    "device.model" to Build.MODEL
  )
  override val provided: AtlassianAnonymousTracking by lazy {
    // The debug flag is read only once, because lazy caches the first tracker it builds.
    if (config.debug) {
      AtlassianTrackingFactory.getDebugAnonymousTracker(application, product, defaultAnalyticProperties)
    } else {
      AtlassianTrackingFactory.getAtlassianAnonymousTracker(application, product, defaultAnalyticProperties)
    }
  }
}
