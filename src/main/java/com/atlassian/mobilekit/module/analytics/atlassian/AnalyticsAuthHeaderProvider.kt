/*
 * Shared auth headers, read under a lock; null adds no headers.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

object AnalyticsAuthHeaderProvider {
    @get:Synchronized
    internal var authHeaders: Map<String, String>? = null
        private set
}
