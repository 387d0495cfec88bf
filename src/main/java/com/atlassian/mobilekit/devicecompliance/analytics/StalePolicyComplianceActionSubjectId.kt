/*
 * Singleton subject id whose string is sent with the logged event.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

object StalePolicyComplianceActionSubjectId : DeviceComplianceActionSubjectId(
    "stalePolicyCompliance"
)
