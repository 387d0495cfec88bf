/*
 * Helpers behind AuthHeadersProvider that fetch the account with a token refresh, decide whether
 * an OAuth cookie replaces the token headers, and sort failures. getAuthAccount falls back to the
 * in-memory account only for wrong-credentials token errors. handleUnexpectedError treats a
 * missing account, token or cookie info as fatal and returns an empty map. Every other error is
 * rethrown as NonFatalAuthenticationError, and TokenErrors are always logged while the rest are
 * logged only when the snooze allows.
 */
@file:JvmName("AuthHeadersProviderKt")

package com.atlassian.mobilekit.appchrome.plugin.auth.network

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import com.atlassian.android.confluence.core.common.error.auth.NonFatalAuthenticationError
import com.atlassian.mobilekit.appchrome.plugin.network.AtlassianEndpointValidator
import com.atlassian.mobilekit.appchrome.plugin.network.isAuthorized
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import okhttp3.Request

internal val EMPTY_REQUEST = null

/**
 * Waits for the refresh result through toBlocking(). The trailing elvis turns a null from either
 * the refreshed value or the fallback into UnexpectedEmptyAuthAccountException, which counts as
 * fatal.
 */
internal fun getAuthAccount(localAccountId: String, authApi: AuthApi): AuthAccount = runCatching {
    authApi.getFreshTokenIfRequired(localAccountId).toBlocking().value()
}.getOrElse { error ->
    // If refreshing failed because of invalid credentials, fall back to the in-memory account.
    // A missing token is handled further when we look for the token
    if (error.isInvalidCredentialsError) {
        Sawyer.safe.recordBreadcrumb(
            "AuthHeadersProvider unable to refresh tokens, falling back to in-memory account.",
            emptyMap(),
        )
        authApi.getAuthAccount(localAccountId)
    } else {
        throw error
    }
} ?: throw UnexpectedEmptyAuthAccountException()

internal fun handleUnexpectedError(error: Throwable, shouldLogAuthFailure: Boolean): Map<String, String> {
    // An empty map lets the request proceed without auth headers, and AuthInterceptor tags such a
    // map ADD_AUTH_HEADERS_FAILED.
    return if (error.isFatalAuthenticationError()) {
        Sawyer.safe.recordBreadcrumb(
            "AuthHeadersProvider not adding auth headers, user will be logged out.",
            mapOf("errorCause" to error.javaClass.name),
        )
        emptyMap()
    } else {
        // TokenErrors are logged regardless of the snooze flag. Other errors are skipped while
        // snoozed, or when the thread is interrupted and the cause is an InterruptedException.
        if (error is TokenError) {
            Sawyer.safe.e(TAG, error, "TokenError getting headers")
        } else if (shouldLogAuthFailure &&
            // Interrupted errors are not logged as unexpected errors
            !(Thread.currentThread().isInterrupted && error.cause is InterruptedException)
        ) {
            Sawyer.unsafe.wtf(TAG, error, "Exception getting headers")
        }
        throw NonFatalAuthenticationError(error)
    }
}

private fun Throwable.isFatalAuthenticationError(): Boolean {
    return this is UnexpectedEmptyAuthAccountException ||
        this is AuthTokenNotFoundException ||
        this is CookieInfoNotFoundException
}

internal fun resolveHeadersForAuthAccount(
    request: Request,
    authAccount: AuthAccount,
): Option<Map<String, String>> {
    // A cookie is wanted only for OAuth accounts, for requests to an authorized domain, and for
    // paths whose first segment is not ccollab.
    val shouldAddCookie = isOAuthAccountType(authAccount) &&
        request.isAuthorized(AtlassianEndpointValidator.authorizedDomains) &&
        isForCollabEditing(request).not()

    // A wanted cookie with no cookie info is fatal, rather than falling back to the token headers.
    when {
        shouldAddCookie && authAccount.getInfoForCookie() == null -> {
            throw CookieInfoNotFoundException()
        }
    }
    val cookieInfo = authAccount.getInfoForCookie().toOption()

    // None tells the caller to use the token headers; for example, a non-OAuth account gets None
    // even if it has cookie info.
    val headers = when {
        cookieInfo is Some && shouldAddCookie -> {
            val cookieValue = "${cookieInfo.t.cookieName}=${cookieInfo.t.cookieValue}"
            Some(mapOf("Cookie" to cookieValue))
        }

        else -> {
            None
        }
    }
    return headers
}

private fun isOAuthAccountType(authAccount: AuthAccount) =
    authAccount.accountType == AuthAccountType.OAUTH

/**
 * An empty path gives a null first segment, and null.equals("ccollab") is false, so such a request
 * does not count as collab editing.
 */
private fun isForCollabEditing(request: Request) =
    request.url.pathSegments.firstOrNull().equals("ccollab")

/**
 * Checks if a throwable signals invalid credentials
 */
private val Throwable.isInvalidCredentialsError: Boolean
    get() = this is TokenError && errorType == TokenError.Type.WRONG_CREDENTIALS

private const val TAG = "AuthHeadersProvider"

/**
 * The amount of time in millis to prevent logging uncaught auth exceptions.
 */
internal const val SNOOZE_AUTH_FAILURE_LOG_TIME_MILLIS = 1000L * 60L
