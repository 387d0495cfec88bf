/*
 * Holds the device policy's login account value, which may be null.
 */
package com.atlassian.mobilekit.devicepolicydata.model

data class DevicePolicyConfig(
    val loginAccount: String?
)
