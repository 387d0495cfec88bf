/*
 * Singleton step emitted for the LAUNCH_DEVICE_SCREEN_LOCK_SETTINGS verification status.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

object DeviceComplianceVerificationScreenLockSettings : DeviceComplianceVerificationStep()
