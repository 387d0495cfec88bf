/*
 * Singleton verification step signalling that fetching the compliance policy failed.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

object DeviceCompliancePolicyFetchError : DeviceComplianceVerificationStep()
