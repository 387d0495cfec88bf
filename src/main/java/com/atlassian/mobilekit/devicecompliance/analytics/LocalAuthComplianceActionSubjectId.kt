/*
 * Singleton subject id whose string is sent as the event's subject id.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

object LocalAuthComplianceActionSubjectId : DeviceComplianceActionSubjectId(
    "localAuthCompliance"
)
