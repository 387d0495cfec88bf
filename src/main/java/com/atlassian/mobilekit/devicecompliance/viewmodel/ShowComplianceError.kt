/*
 * Tracker step that carries the DeviceComplianceInfo to show; equality compares that value.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceInfo

data class ShowComplianceError(val deviceComplianceInfo: DeviceComplianceInfo) : DeviceComplianceTrackerStep()
