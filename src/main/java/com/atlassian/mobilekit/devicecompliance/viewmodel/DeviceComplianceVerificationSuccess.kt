/*
 * Singleton step emitted when the verification status is SUCCESS.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

object DeviceComplianceVerificationSuccess : DeviceComplianceVerificationStep()
