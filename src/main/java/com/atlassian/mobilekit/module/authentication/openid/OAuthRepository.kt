/*
 * Tracks each OAuth authorization-code flow as an OAuthData entry keyed by its state string, and
 * moves it through started, code received, token fetch, and then tokens, cancellation or error. A
 * caller records the launch with oauthStarted, which saves the PKCE code verifier and the query
 * Uri. It then passes the redirect code to updateCodeForState and calls getTokensForState. The
 * token exchange runs on ioScheduler, and its result is written back on mainScheduler. When the
 * device policy names an enforced login account, tokens for any other account are marked
 * EMAIL_MISMATCH and revoked.
 */
package com.atlassian.mobilekit.module.authentication.openid

import android.annotation.SuppressLint
import android.net.Uri
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase
import com.atlassian.mobilekit.module.authentication.provider.TokenUseCaseContext
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthTokenResponse
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.isEnforceLoginAccountMatched
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenScreen
import com.atlassian.mobilekit.module.authentication.tokens.GASAuthTokenEvent
import rx.Scheduler

/**
 * An [AbstractLiveDataRepository] for managing the OAuth flow
 *
 * Responsible for updating the repository store with new steps in the OAuth flow (with error handling)
 * and will make OAuth network calls when necessary, updating the token response in the repository after success
 */
class OAuthRepository(
    private val oauthUseCase: OAuthUseCase,
    private val authTokenAnalytics: AuthTokenAnalytics,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val devicePolicy: DevicePolicyApi
) : AbstractLiveDataRepository<OAuthFlowRequest, OAuthData>(KEY_AUTHTOKEN_OAUTH_REPO) {

    companion object {
        const val TAG = "OAuthRepository"
        const val KEY_AUTHTOKEN_OAUTH_REPO = "KEY_AUTHTOKEN_OAUTH_REPO"
    }

    /**
     * getTokens skips the exchange when query is null and unwraps the verifier with !!, so this
     * must run before getTokensForState for the same state.
     */
    fun oauthStarted(state: String, query: Uri, codeVerifier: String) {
        update(state) { data ->
            data.copy(authStarted = true, codeVerifier = codeVerifier, query = query)
        }
    }

    /**
     * Update this [state] parameter with a new [code]. If the update was successful, return a [Pair]
     * of the AuthEnvironment and baseUri
     *
     * If no update occurred for the [state] parameter, check all other entries for validity in this
     * repository, and track analytics.
     */
    fun updateCodeForState(state: String, code: String): Pair<AuthEnvironment, Uri?>? {
        // Set only inside the update lambda and only when the entry has no code yet, so a second
        // redirect with the same state leaves it null and is reported instead of overwriting the
        // first code.
        var result: Pair<AuthEnvironment, Uri?>? = null
        update(state) { data ->
            if (data.code.isNullOrEmpty()) {
                result = Pair(data.env, data.baseUri)
                data.copy(authStarted = true, code = code)
            } else data
        }
        result?.let {
            return it
        } ?: run {
            // Reached for an unmatched state or a repeated code. The event lists every entry still
            // in progress, e.g. entry_count 3 and "Got abc , expected: s1,s2" when one of three
            // entries was cancelled.
            withMap { currentMap ->
                val inProgressStates =
                    currentMap.values.filter { it.isInProgress() }.map { it.state }
                mapOf(
                    "entry_count" to currentMap.size,
                    "error_reason" to "Got $state , expected: ${inProgressStates.joinToString(",")}"
                ).let { attr ->
                    authTokenAnalytics.trackEvent(GASAuthTokenEvent.oauthSetup, attr)
                }
            }
            return null
        }
    }

    /**
     * Marks a flow canceled only if it started with no code and no error, so a redirect or failure
     * that already landed is never treated as a user cancellation.
     */
    fun checkIfOAuthCanceled(state: String) {
        update(state) { data ->
            if (data.authStarted && data.code.isNullOrEmpty() && !data.errorOccurred) {
                data.copy(authCanceled = true)
            } else data
        }
    }

    fun getTokensForState(state: String) {
        // Captures the stored copy with fetchTokensStarted set, so the request uses exactly the
        // code and verifier just written. It stays null if the lambda does not run, and then no
        // request is made.
        var tokenFetchedOAuthData: OAuthData? = null
        update(state) { data ->
            data.copy(fetchTokensStarted = true).also {
                tokenFetchedOAuthData = it
            }
        }
        tokenFetchedOAuthData?.let {
            getTokens(state, it)
        }
    }

    fun updateToError(state: String, error: TokenError) {
        update(state) { data ->
            data.copy(errorOccurred = true, error = error)
        }
    }

    fun updateComplianceStatus(state: String, deviceCompliantStatus: ComplianceVerificationStatus) {
        update(state) { data ->
            data.copy(complianceStatus = deviceCompliantStatus)
        }
    }

    /**
     * Query the server for a token exchange
     */
    @SuppressLint("RxLeakedSubscription")
    private fun getTokens(state: String, data: OAuthData) {
        // With no saved query there is no endpoint to derive, so the exchange is skipped and the
        // entry stays with fetchTokensStarted set.
        data.query?.let {
            // Client id, redirect URI and host come from the login URL that began the flow, so the
            // exchange repeats the values of the authorization request.
            val loginUri = getLoginUri(it)
            val baseUrl = getBaseUrl(loginUri)
            val clientId = getClientId(loginUri)
            val redirectUuri = getRedirectUri(loginUri)
            oauthUseCase.getOAuthTokens(
                baseUrl,
                redirectUuri!!,
                clientId!!,
                data.codeVerifier!!,
                data.code!!,
                TokenUseCaseContext(AuthTokenScreen.MOBILE_OAUTH_SCREEN)
            ).subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ tokenResponse ->
                    updateTokensForState(state, tokenResponse)
                }, { e ->
                    Sawyer.unsafe.e(TAG, e, "Error retrieving oauth tokens")
                    updateToError(state, e as TokenError)
                })
        }
    }

    private fun updateTokensForState(state: String, tokenResponse: OAuthTokenResponse) {
        update(state) { data ->
            val response = AuthTokenOAuth(tokenResponse.accessToken, tokenResponse.idToken, tokenResponse.refreshToken)
            // Without an enforced account, any tokens are accepted. With one, mismatched tokens
            // are still stored along with the error, so revokeTokens can read their refresh token.
            devicePolicy.enforceLoginAccount?.let {
                if (response.isEnforceLoginAccountMatched(it)) {
                    authTokenAnalytics.trackPlatformEvent(GASAuthTokenEvent.enforcedLoginAccountSuccess)
                    data.copy(response = response)
                } else {
                    val newData = data.copy(
                        errorOccurred = true,
                        error = TokenError(TokenError.Type.EMAIL_MISMATCH),
                        response = response
                    )
                    // Fired inside the update, before the entry is stored. It is fire-and-forget
                    // with no observeOn, and its outcome is only logged.
                    revokeTokens(newData)
                    newData
                }
            } ?: data.copy(response = response)
        }
    }

    /**
     * Once started, a flow counts as in progress until it is canceled or fails; fetched tokens do
     * not end it here.
     */
    private fun OAuthData.isInProgress(): Boolean {
        return authStarted && !authCanceled && !errorOccurred
    }

    /**
     * When the query wraps the real login URL in a continue parameter, the inner URL is returned;
     * otherwise the query itself is returned.
     */
    private fun getLoginUri(uri: Uri): Uri {
        if (uri.queryParameterNames.contains(OAuthSpec.PARAM_CONTINUE)) {
            return Uri.parse(uri.getQueryParameter(OAuthSpec.PARAM_CONTINUE))
        }
        return uri
    }

    private fun getBaseUrl(loginUri: Uri): String {
        return loginUri.scheme + "://" + loginUri.host
    }

    private fun getClientId(loginUri: Uri): String? {
        return loginUri.getQueryParameter(OAuthSpec.PARAM_CLIENT_ID)
    }

    private fun getRedirectUri(loginUri: Uri): String? {
        return loginUri.getQueryParameter(OAuthSpec.PARAM_REDIRECT_URI)
    }

    override fun buildNewEntry(request: OAuthFlowRequest): OAuthData {
        return OAuthData(
            request.requestId,
            request.env,
            request.baseUri,
            request.oauthFlowType,
            request.optParams
        )
    }

    /**
     * Overridden with no body, so a retry request from the base class does nothing for these
     * entries.
     */
    override fun retry(data: OAuthData) {
        // Don't retry
    }

    /**
     * Needs both a refresh token and the saved query; if either is missing, nothing is revoked.
     */
    private fun revokeTokens(oAuthData: OAuthData) {
        oAuthData.response?.refreshToken?.let { refreshToken ->
            oAuthData.query?.let { query ->
                val loginUri = getLoginUri(query)
                val baseUrl = getBaseUrl(loginUri)
                val clientId = getClientId(loginUri)
                oauthUseCase.logoutOAuth(
                    baseUrl,
                    clientId!!,
                    refreshToken,
                    TokenUseCaseContext(AuthTokenScreen.MOBILE_OAUTH_SCREEN)
                ).subscribeOn(ioScheduler)
                    .subscribe({
                        Sawyer.unsafe.d(TAG, "Revoke Token successful")
                    }, { e: Throwable? -> Sawyer.unsafe.e(TAG, e, "Revoke Token failed") })
            }
        }
    }
}
