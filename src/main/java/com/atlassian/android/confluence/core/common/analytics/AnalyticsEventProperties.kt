/*
 * Turns a boolean setting into the ToggleAction that analytics events carry: true gives ENABLED,
 * false DISABLED.
 */
package com.atlassian.android.confluence.core.common.analytics

import com.atlassian.android.confluence.mobius.analytics.ToggleAction

/**
 * Values of analytics event properties.
 */
object AnalyticsEventProperties {

    fun getEnabledDisabled(enabled: Boolean): ToggleAction =
        if (enabled) ToggleAction.ENABLED else ToggleAction.DISABLED
}
