/*
 * Lazily builds and caches a single SegmentDestination from a service locator.
 * getSegmentDestination is synchronized. While the locator has no segment it returns null without
 * caching anything, so a later call can still succeed. Once the destination exists, the arguments
 * of later calls are ignored. provideSegment picks the debug hub or the locator's segment. For DEV
 * and LOCAL it registers that segment as a listener on DevEnvironmentSegment and returns
 * DevEnvironmentSegment instead.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.DebugSegmentHub
import com.atlassian.mobilekit.module.analytics.atlassian.segment.DevEnvironmentSegment
import com.atlassian.mobilekit.module.analytics.atlassian.segment.ISegment
import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentDestination
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store.AnalyticsKeyValueStore

object DestinationFactory {

    /**
     * Read and written only inside the synchronized getter, and null until a locator with a
     * segment is seen.
     */
    private var segmentDestination: SegmentDestination? = null

    @JvmStatic
    @Synchronized
    fun getSegmentDestination(serviceLocator: ServiceLocator, isDebug: Boolean): SegmentDestination? {
        if (segmentDestination == null) {
            if (serviceLocator.segment() == null) {
                return null
            }

            val segment = provideSegment(serviceLocator, isDebug)
            Sawyer.safe.i("DestinationFactory", "SegmentDestination created ")
            segmentDestination = SegmentDestination(
                segment,
                serviceLocator.segmentEnvironment(),
                serviceLocator.eventTimer(),
                serviceLocator.backgroundHelper(),
                AnalyticsKeyValueStore(serviceLocator.context())
            )
        }
        return segmentDestination
    }

    private fun provideSegment(
        serviceLocator: ServiceLocator,
        isDebug: Boolean
    ): ISegment {
        val baseSegment = if (isDebug) {
            DebugSegmentHub.instance
        } else {
            serviceLocator.segment()
        }
        val segmentEnvironment = serviceLocator.segmentEnvironment()
        return when (segmentEnvironment) {
            SegmentDestination.SegmentEnvironment.DEV,
            SegmentDestination.SegmentEnvironment.LOCAL -> {
                DevEnvironmentSegment.apply {
                    addListener(baseSegment)
                }
            }
            else -> {
                // STAGING and PROD use the base segment without the dev wrapper.
                baseSegment
            }
        }
    }
}
