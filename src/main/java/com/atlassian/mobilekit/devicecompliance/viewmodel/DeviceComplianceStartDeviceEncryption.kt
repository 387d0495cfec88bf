/*
 * Singleton verification step emitted for the START_DEVICE_ENCRYPTION verification status.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

object DeviceComplianceStartDeviceEncryption : DeviceComplianceVerificationStep()
