/*
 * Pairs a private API host name with its policy environment; @Keep keeps the class through code
 * shrinking.
 */
package com.atlassian.mobilekit.devicepolicycore

import androidx.annotation.Keep
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment

@Keep
data class DevicePolicyDomainConfig(
    val apiPrivateHost: String,
    val environment: DevicePolicyEnvironment
)
