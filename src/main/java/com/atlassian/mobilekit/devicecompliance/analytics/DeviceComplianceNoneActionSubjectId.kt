/*
 * Subject id used by the screen events, which have no subject.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

object DeviceComplianceNoneActionSubjectId : DeviceComplianceActionSubjectId("None")
