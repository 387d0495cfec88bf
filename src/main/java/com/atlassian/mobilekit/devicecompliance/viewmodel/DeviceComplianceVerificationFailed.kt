/*
 * Step for the FAILED status, holding the repo's DeviceComplianceInfo; as a data class, two
 * instances with equal info compare equal.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceInfo

data class DeviceComplianceVerificationFailed(
    val deviceComplianceInfo: DeviceComplianceInfo
) : DeviceComplianceVerificationStep()
