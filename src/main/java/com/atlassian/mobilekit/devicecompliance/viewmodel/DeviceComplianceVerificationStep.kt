/*
 * Sealed root of every state DeviceComplianceVerificationViewModel.transform emits to observers.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

sealed class DeviceComplianceVerificationStep
