/*
 * Sealed root of the states DeviceComplianceTrackerViewModel.transform hands to observers.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

sealed class DeviceComplianceTrackerStep
