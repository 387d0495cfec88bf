/*
 * Subject id of the storage error shown on the verification screen.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

object DeviceComplianceVerificationStorageErrorActionSubjectId :
    DeviceComplianceActionSubjectId("storePolicy")
