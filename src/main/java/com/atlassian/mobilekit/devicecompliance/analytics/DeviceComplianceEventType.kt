package com.atlassian.mobilekit.devicecompliance.analytics

/**
 * Event types is categorised to classify the type of events that are sent by Device Compliance SDKs
 */
enum class DeviceComplianceEventType {
    /**
     * TRACK is the only type that DeviceComplianceAnalytics never sends.
     */
    SCREEN, UI, TRACK, OPERATIONAL
}
