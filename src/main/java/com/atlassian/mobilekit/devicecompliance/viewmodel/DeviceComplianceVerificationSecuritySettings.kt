/*
 * Singleton step emitted for the LAUNCH_SECURITY_SETTINGS verification status.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

object DeviceComplianceVerificationSecuritySettings : DeviceComplianceVerificationStep()
