/*
 * Immutable snapshot of the app's standby bucket, app inactivity, and device interactive and idle
 * flags.
 */
package com.atlassian.mobilekit.module.authentication.managers

internal data class NetworkRestrictions(
    val appStandByBucket: Int,
    val isAppInactive: Boolean,
    val isDeviceInteractive: Boolean,
    val isDeviceIdleMode: Boolean,
)
