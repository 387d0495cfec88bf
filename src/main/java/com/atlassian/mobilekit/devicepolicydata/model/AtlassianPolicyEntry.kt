/*
 * One fetched policy with its environment and fetch time. The JvmName policyResponse renames the
 * property getter so it does not clash with the explicit getPolicy. env and
 * getLastUpdatedPolicyTimestamp return the stored fields unchanged.
 */
package com.atlassian.mobilekit.devicepolicydata.model

import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse

data class AtlassianPolicyEntry(
    @get:JvmName("policyResponse")
    val policy: AtlassianPolicyResponse?,
    val environment: DevicePolicyEnvironment,
    val fetchedAt: Long
) {
    val env: DevicePolicyEnvironment
        get() = environment

    fun getPolicy(): AtlassianPolicyResponse? = policy

    fun getLastUpdatedPolicyTimestamp(): Long = fetchedAt
}
