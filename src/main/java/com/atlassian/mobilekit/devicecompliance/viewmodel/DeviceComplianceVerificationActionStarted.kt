/*
 * Singleton verification step emitted for the COMPLIANCE_ACTION_STARTED status.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

object DeviceComplianceVerificationActionStarted : DeviceComplianceVerificationStep()
