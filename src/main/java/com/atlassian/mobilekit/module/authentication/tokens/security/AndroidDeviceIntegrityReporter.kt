/*
 * Sends a device integrity analytics event no more than once a day by the stored clock. The report
 * method compares the current time with the time in DeviceIntegrityStore. It then asks
 * SimpleRootChecker whether the device looks rooted and tracks IS_SECURE as the negation. Finally
 * it saves the current time.
 */
package com.atlassian.mobilekit.module.authentication.tokens.security

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics.Companion.IS_SECURE
import com.atlassian.mobilekit.module.authentication.tokens.GASAuthTokenEvent
import java.util.concurrent.TimeUnit

internal class AndroidDeviceIntegrityReporter(
    private val analytics: AuthTokenAnalytics,
    private val rootChecker: SimpleRootChecker,
    private val deviceIntegrityStore: DeviceIntegrityStore
) {

    fun report() {
        val now = System.currentTimeMillis()
        // With no stored time the store gives 0, so the first call reports. With last = 1,000 and
        // now = 1,000 + 86,399,999 the call is skipped. A clock set back before the last report
        // also skips.
        if (now - deviceIntegrityStore.getLastReportTime() < REPORT_INTERVAL_MILLIS) {
            return
        }
        analytics.trackEvent(
            GASAuthTokenEvent.deviceIntegrity,
            mapOf(IS_SECURE to !rootChecker.isRooted())
        )
        // The time is saved only after tracking, so if trackEvent throws, the next call tries
        // again.
        deviceIntegrityStore.setLastReportTime(now)
    }

    companion object {
        /**
         * 86,400,000 ms.
         */
        private val REPORT_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(1)
    }
}
