/*
 * Builds anonymous analytics trackers that share one lazily created service locator. Both public
 * entry points go through makeAnonymousTracker and differ only in the debug flag, which is passed
 * on to DestinationsHolder. constructTracker wires one DestinationsHolder in twice, as the
 * tracker's only destination and as its only EMAU tracker, and copies the properties before
 * handing them over.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

import android.app.Application
import androidx.annotation.VisibleForTesting
import com.atlassian.mobilekit.module.analytics.atlassian.gas.AtlassianAnonymousTracker
import com.atlassian.mobilekit.module.analytics.atlassian.gas.MobilekitAnalytics
import com.atlassian.mobilekit.module.analytics.core.AnalyticsEventFactory
import com.atlassian.mobilekit.module.analytics.core.AnonymousTracker
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination
import com.atlassian.mobilekit.module.core.analytics.model.Product
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object AtlassianTrackingFactory {

    private val lock = ReentrantLock()
    /**
     * Created on first use under the lock and then reused, so it keeps the Application from the
     * first call and ignores the Application passed later.
     */
    @Volatile private var serviceLocator: ServiceLocator? = null

    @JvmStatic
    @JvmOverloads
    fun getAtlassianAnonymousTracker(application: Application, product: Product, systemAttributes: Map<String, Any?>? = null, properties: Map<String, Any?>? = null): AtlassianAnonymousTracking {
        return makeAnonymousTracker(application, product, systemAttributes, properties, false)
    }

    @VisibleForTesting
    @JvmStatic
    @JvmOverloads
    fun getDebugAnonymousTracker(application: Application, product: Product, systemAttributes: Map<String, Any?>? = null, properties: Map<String, Any?>? = null): AtlassianAnonymousTracking {
        return makeAnonymousTracker(application, product, systemAttributes, properties, true)
    }

    private fun makeAnonymousTracker(application: Application, product: Product, systemAttributes: Map<String, Any?>?, properties: Map<String, Any?>?, isDebug: Boolean): AtlassianAnonymousTracking {
        // The lock makes concurrent first calls share a single ServiceLocatorImpl instead of each
        // building one.
        val anonymousEvents = lock.withLock {
            serviceLocator ?: ServiceLocatorImpl(application).also {
                serviceLocator = it
            }
        }
        return constructTracker(product, systemAttributes, properties, anonymousEvents, isDebug)
    }

    @VisibleForTesting
    @JvmStatic
    fun constructTracker(product: Product, systemAttributes: Map<String, Any?>?, properties: Map<String, Any?>?, serviceLocator: ServiceLocator, isDebug: Boolean): AtlassianAnonymousTracking {
        val eventFactory = AnalyticsEventFactory(product, systemAttributes, null)
        val
            destinationsHolder = DestinationsHolder(serviceLocator, isDebug)
        return AtlassianAnonymousTracker(
                AnonymousTracker(eventFactory, mutableSetOf<Destination>(destinationsHolder)),
                mutableListOf<EMAUEventTracking>(destinationsHolder), properties.deepCopyToAvoidKeepingReferenceToAnExternalCollection()).also {
            // Each newly built tracker reports the Mobilekit version through the Default
            // dispatcher.
            MobilekitAnalytics.trackMobilekitVersion(it, Dispatchers.Default, 1000L)
        }
    }

    /**
     * Copies into a new LinkedHashMap and drops null values, so later changes to the caller's map
     * are not seen. For example, {a=1, b=null} becomes {a=1}, and a null map stays null.
     */
    private fun Map<String, Any?>?.deepCopyToAvoidKeepingReferenceToAnExternalCollection(): Map<String, Any>? {
        return if (this != null) LinkedHashMap(this.filterValues { it != null }.mapValues { it.value!! }) else null
    }
}
