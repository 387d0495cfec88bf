/*
 * Singleton action subject id with the value "devicePolicy", used by the policy read and update
 * events.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

object DevicePolicyActionSubjectId : DevicePolicyCoreActionSubjectId("devicePolicy")
