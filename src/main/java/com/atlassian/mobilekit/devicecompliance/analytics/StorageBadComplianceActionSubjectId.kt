/*
 * Singleton subject id; the logged event carries its string as subject id.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

object StorageBadComplianceActionSubjectId : DeviceComplianceActionSubjectId(
    "storageBadCompliance"
)
