/*
 * Holds fetched policy entries keyed by string; getMamPolicyMap returns that same map.
 */
package com.atlassian.mobilekit.devicepolicydata.model

data class AtlassianPolicyConfig(
    val policyEntries: Map<String, AtlassianPolicyEntry>
) {
    fun getMamPolicyMap(): Map<String, AtlassianPolicyEntry> = policyEntries
}
