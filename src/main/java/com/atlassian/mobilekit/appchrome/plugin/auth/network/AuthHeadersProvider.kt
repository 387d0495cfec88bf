/*
 * Builds auth headers for the local account. It sends an OAuth cookie header when the request
 * qualifies, and otherwise the token's authentication headers. Both getHeaders forms go through
 * one resolver. The request-less form passes EMPTY_REQUEST, which is null, so it always takes the
 * token path. Any failure goes to handleUnexpectedError, which returns an empty map for fatal auth
 * errors and throws for the rest.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.network

import arrow.core.None
import arrow.core.Some
import com.atlassian.android.confluence.scopes.LocalAccountId
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.restkit.HeadersProvider
import okhttp3.Request

/**
 * Provides appropriate authentication headers for network requests.
 */
class AuthHeadersProvider(
    @LocalAccountId private val localAccountId: String,
    private val authApi: AuthApi,
) : HeadersProvider, RequestAwareHeadersProvider {

    private fun resolveHeaders(request: Request?) = runCatching {
        val account = getAuthAccount(localAccountId, authApi)

        val authToken = account.getAuthToken() ?: throw AuthTokenNotFoundException()

        // A null request gives None here, so the token's headers are used.
        val cookieInfoHeaders = request?.let {
            resolveHeadersForAuthAccount(request, account)
        } ?: None

        when (cookieInfoHeaders) {
            is Some -> cookieInfoHeaders.t
            is None -> authToken.getAuthenticationHeaders()
        }
    }.getOrElse { error ->
        handleUnexpectedError(error, shouldLogAuthFailure())
    }

    override fun getHeaders(): Map<String, String> = resolveHeaders(EMPTY_REQUEST)

    override fun getHeaders(request: Request): Map<String, String> = resolveHeaders(request)

    private fun shouldLogAuthFailure(): Boolean {
        // Logging passes at most once per SNOOZE_AUTH_FAILURE_LOG_TIME_MILLIS window. The very
        // first check always passes, because the timestamp starts at 0.
        val shouldLog = (snoozeAuthFailureLogTimestamp + SNOOZE_AUTH_FAILURE_LOG_TIME_MILLIS <= System.currentTimeMillis())
        if (shouldLog) {
            snoozeAuthFailureLogTimestamp = System.currentTimeMillis()
        }
        return shouldLog
    }

    private var snoozeAuthFailureLogTimestamp = 0L
}
