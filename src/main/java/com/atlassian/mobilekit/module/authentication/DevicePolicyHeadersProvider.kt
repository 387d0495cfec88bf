/*
 * Supplies authentication headers for one account, refreshing its token first when required.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.restkit.HeadersProvider

/**
 * HeadersProvider used when calling device policy service to authenticate requests
 */
class DevicePolicyHeadersProvider(
        private val authApi: AuthApi,
        private val accountId: String
) : HeadersProvider {

    override fun getHeaders(): MutableMap<String, String> {
            val headers = mutableMapOf<String, String>()
            // Blocks until the refresh completes; a null account or token yields an empty map
            // instead of an error.
            val account: AuthAccount? = authApi.getFreshTokenIfRequired(accountId).toBlocking().value()
            val authHeaders = account?.authToken?.getAuthenticationHeaders()
            if (authHeaders != null) {
                headers.putAll(authHeaders)
            }
            return headers
        }
}
