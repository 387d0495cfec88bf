/*
 * Subject id of the VERIFIED UI event on the verification screen.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

object DeviceComplianceVerificationCompleteActionSubjectId :
    DeviceComplianceActionSubjectId("verificationComplete")
