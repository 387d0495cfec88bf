/*
 * Singleton action subject id with the value "storePolicies", used by the policy store error
 * event.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

object DevicePolicyStorePoliciesActionSubjectId :
    DevicePolicyCoreActionSubjectId("storePolicies")
