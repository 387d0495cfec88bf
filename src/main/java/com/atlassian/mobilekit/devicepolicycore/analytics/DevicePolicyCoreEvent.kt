package com.atlassian.mobilekit.devicepolicycore.analytics

/**
 * Describes one analytics event; DevicePolicyCoreAnalytics reads every field, and eventType
 * selects the logging path.
 */
data class DevicePolicyCoreEvent(
    val screenName: String,
    val action: DevicePolicyCoreAction,
    val actionSubject: DevicePolicyCoreActionSubject,
    val actionSubjectId: DevicePolicyCoreActionSubjectId,
    val eventType: DevicePolicyCoreEventType
)
