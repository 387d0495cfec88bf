/*
 * The outcome of one policy fetch: either the parsed response or the throwable that ended it.
 */
package com.atlassian.mobilekit.devicepolicycore.datasource.remote

import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse

sealed class AtlassianPolicyResult {
    data class Success(val atlassianPolicyResponse: AtlassianPolicyResponse) : AtlassianPolicyResult()
    data class Error(val cause: Throwable) : AtlassianPolicyResult()
}
