/*
 * Chooses which PROD-entry condition AtlassianPolicyDataStore.hasPolicy checks for.
 */
package com.atlassian.mobilekit.devicepolicydata

enum class PolicyFilter {
    NULL_POLICY, NON_DEFAULT_POLICY
}
