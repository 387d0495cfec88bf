/*
 * Analytics action subjects; subjectName is the string sent as an event's subject.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

enum class DevicePolicyCoreActionSubject(val subjectName: String) {
    POLICY("policy"),
    ERROR("error")
}
