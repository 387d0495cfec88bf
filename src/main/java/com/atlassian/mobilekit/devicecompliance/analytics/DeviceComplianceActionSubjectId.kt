/*
 * Base for singleton subject ids; each subclass supplies the string sent.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

sealed class DeviceComplianceActionSubjectId(val subjectId: String)
