/*
 * Subject names paired with the action in logged UI and operational events.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

enum class DeviceComplianceActionSubject(val subjectName: String) {
    BUTTON("button"),
    ERROR("error"),
    SCREEN("screen"),
    DEVICE_COMPLIANCE("deviceCompliance"),
    NONE("NONE")
}
