/*
 * Singleton action subject id with the value "fetchPolicies", used by the operational
 * fetch-policies error event.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

object DevicePolicyFetchPoliciesActionSubjectId :
    DevicePolicyCoreActionSubjectId("fetchPolicies")
