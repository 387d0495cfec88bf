/*
 * Contract for logging feature flag exposures, either from a site config or as single named
 * values.
 */
package com.atlassian.android.confluence.core.common.analytics

import com.atlassian.android.confluence.core.common.config.SiteConfig

interface FeatureExposedEventsTracker {

    fun logFeatureExposedEvents(siteConfig: SiteConfig)

    fun logFeatureExposed(name: String, value: Boolean)

    fun logFeatureExposed(name: String, value: String)
}
