/*
 * Holds the app ARI and product IDs given at construction, plus three fixed domain configs that
 * pair a private API host with its environment. The three configs are body properties, so only the
 * two constructor values take part in equality, hashCode and copy.
 */
package com.atlassian.mobilekit.devicepolicycore

import androidx.annotation.Keep
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment

@Keep
data class DevicePolicyConfiguration(
    val appAri: String,
    val productIds: List<String>
) {
    val prod = DevicePolicyDomainConfig(
        apiPrivateHost = "api-private.example",
        environment = DevicePolicyEnvironment.PROD
    )

    val stg = DevicePolicyDomainConfig(
        apiPrivateHost = "api-private.stg.example",
        environment = DevicePolicyEnvironment.STG
    )

    val dev = DevicePolicyDomainConfig(
        apiPrivateHost = "api-private.dev.example",
        environment = DevicePolicyEnvironment.DEV
    )
}
