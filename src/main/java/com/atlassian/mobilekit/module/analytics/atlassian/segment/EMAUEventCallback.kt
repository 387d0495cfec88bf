/*
 * Receives an EMAU event with its destination key and properties.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.EMAUKey

interface EMAUEventCallback {
    fun triggerEMAUEvent(destinationAnalyticsKey: EMAUKey, properties: Map<String, Any?>)
}
