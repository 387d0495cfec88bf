/*
 * Singleton subject id; its string is logged as the subject id.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

object MinOSComplianceActionSubjectId : DeviceComplianceActionSubjectId(
    "minOSCompliance"
)
