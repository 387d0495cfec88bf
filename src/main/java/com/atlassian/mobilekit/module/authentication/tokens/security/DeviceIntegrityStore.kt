/*
 * Persists the last integrity report time in app-private shared preferences, which
 * AndroidDeviceIntegrityReporter reads and writes.
 */
package com.atlassian.mobilekit.module.authentication.tokens.security

import android.content.Context

internal class DeviceIntegrityStore(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Gives 0 when nothing has been written yet, so any real current time is already past the
     * interval.
     */
    fun getLastReportTime(): Long = preferences.getLong(KEY_LAST_REPORT_TIME, 0L)

    fun setLastReportTime(timeMillis: Long) {
        // apply updates the in-memory value at once and writes to disk in the background.
        preferences.edit().putLong(KEY_LAST_REPORT_TIME, timeMillis).apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "mobilekit_auth_device_integrity"
        private const val KEY_LAST_REPORT_TIME = "last_report_time"
    }
}
