/*
 * Singleton verification step emitted for the CANCELED verification status.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

object DeviceComplianceVerificationCanceled : DeviceComplianceVerificationStep()
