/*
 * Sealed base whose subclasses each carry an analytics subject id string.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

sealed class DevicePolicyCoreActionSubjectId(val subjectId: String)
