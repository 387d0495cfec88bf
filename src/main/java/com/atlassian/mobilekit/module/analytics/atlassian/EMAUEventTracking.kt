/*
 * Lets trackers start tracking for a given user, product and traits, and stop again.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product

interface EMAUEventTracking {
    fun startTrackingEMAU(userIdentifier: UserIdentifier, product: Product, traits: Map<String, Any?>?)
    fun stopTrackingEMAU()
}
