/*
 * Singleton verification step reporting that storing the compliance policy failed.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

object DeviceCompliancePolicyStorageError : DeviceComplianceVerificationStep()
