/*
 * Analytics action verbs; actionName is the string sent as an event's action.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

enum class DevicePolicyCoreAction(val actionName: String) {
    READ("read"),
    UPDATE("update"),
    REPORT("report"),
    SHOWN("shown")
}
