/*
 * Singleton action subject id with the value "fetchPolicy", used by the shown-error UI event.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

object DevicePolicyFetchPolicyActionSubjectId : DevicePolicyCoreActionSubjectId("fetchPolicy")
