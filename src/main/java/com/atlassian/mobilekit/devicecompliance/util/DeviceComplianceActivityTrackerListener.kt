/*
 * Callbacks for app foreground and background changes, and for an activity being created,
 * destroyed or brought to the foreground.
 */
package com.atlassian.mobilekit.devicecompliance.util

import android.app.Activity

interface DeviceComplianceActivityTrackerListener {
    fun onAppForeground()

    fun onAppBackground()

    fun notifyActivityInForeground()

    fun notifyActivityCreated(activity: Activity)

    fun notifyActivityDestroyed(activity: Activity)
}
