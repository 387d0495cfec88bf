/*
 * Contract for an activity tracker: register listeners, read the nullable foreground activity, and
 * get a weak reference to a resumed compliance activity.
 */
package com.atlassian.mobilekit.devicecompliance.util

import android.app.Activity
import java.lang.ref.WeakReference

interface DeviceComplianceActivityTrackerApi {
    fun registerListener(listener: DeviceComplianceActivityTrackerListener)

    fun getForegroundActivity(): Activity?

    fun getComplianceActivityResumedRef(): WeakReference<Activity?>
}
