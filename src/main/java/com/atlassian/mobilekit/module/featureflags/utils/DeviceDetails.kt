/*
 * Holds app and device attributes; every field is nullable and defaults to null, so any subset may
 * be given.
 */
package com.atlassian.mobilekit.module.featureflags.utils

data class DeviceDetails(
    val appId: String? = null,
    val appVersion: String? = null,
    val appVersionCode: Int? = null,
    val language: String? = null,
    val deviceType: String? = null,
    val deviceInfo: String? = null,
    val country: String? = null,
    val osVersion: Int? = null
)
