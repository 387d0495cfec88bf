/*
 * Subject id of the lock screen's dismissed UI event.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

object DeviceComplianceTrackerVerifiedActionSubjectId :
    DeviceComplianceActionSubjectId("deviceComplianceVerified")
