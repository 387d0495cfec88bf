/*
 * Selects how DevicePolicyCoreAnalytics logs an event; TRACK events are never sent to the tracker.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

enum class DevicePolicyCoreEventType {
    SCREEN,
    UI,
    TRACK,
    OPERATIONAL
}
