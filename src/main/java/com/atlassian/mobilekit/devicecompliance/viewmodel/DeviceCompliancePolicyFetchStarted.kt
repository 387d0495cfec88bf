/*
 * Singleton verification step marking that a compliance policy fetch has begun.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

object DeviceCompliancePolicyFetchStarted : DeviceComplianceVerificationStep()
