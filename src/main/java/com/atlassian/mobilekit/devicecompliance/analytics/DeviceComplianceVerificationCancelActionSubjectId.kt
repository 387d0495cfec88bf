/*
 * Singleton subject id for a canceled verification, sent as its string.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

object DeviceComplianceVerificationCancelActionSubjectId :
    DeviceComplianceActionSubjectId("verificationCanceled")
