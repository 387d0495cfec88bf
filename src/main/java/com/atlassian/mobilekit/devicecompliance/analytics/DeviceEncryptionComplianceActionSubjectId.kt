/*
 * Singleton subject id; its string becomes the logged event's subject id.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

object DeviceEncryptionComplianceActionSubjectId :
    DeviceComplianceActionSubjectId("deviceEncryptionCompliance")
