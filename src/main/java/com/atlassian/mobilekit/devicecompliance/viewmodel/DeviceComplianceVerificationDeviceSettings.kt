/*
 * Singleton verification step emitted for the LAUNCH_DEVICE_SETTINGS verification status.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

object DeviceComplianceVerificationDeviceSettings : DeviceComplianceVerificationStep()
