package com.atlassian.mobilekit.module.configs.device.details

/**
 * Values each implementation must supply; appVersionCode is the only numeric one.
 */
interface DeviceDetails {
    // applicationId uniquely identifies the application on the device. For ex. com.atlassian.android.jira.
    val applicationId: String

    // deviceType
    val deviceType: String

    // appVersion
    val appVersion: String

    // appVersionCode
    val appVersionCode: Int

    // language
    val language: String

    // Info about the device to share
    val deviceInfo: String
}
