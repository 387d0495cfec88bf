/*
 * Drives an OAuth sign-in that uses an authorization code with a PKCE challenge, one flow per
 * state string. Callers get a LiveData of OAuthStep from getOAuthStepLiveData. The event methods
 * pass the current request to the repository, which updates the flow's OAuthData. Each OAuthData
 * value is mapped by transform to a single step: start details with URL and browser choice,
 * cancel, error, token fetch, completion, compliance verification or no-op. Analytics events are
 * tracked along that path, and the injected fields are filled during construction before any of
 * this runs.
 */
package com.atlassian.mobilekit.module.authentication.openid

import android.app.Application
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceEnvironment
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.account.util.StringUtils
import com.atlassian.mobilekit.module.authentication.di.Injectable
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.tokens.AuthEmailValidationStrategy
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenDomainConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.GASAuthTokenEvent
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import com.atlassian.mobilekit.module.authentication.tokens.OAuthSocialOption
import com.atlassian.mobilekit.module.authentication.tokens.di.DiInjector
import com.atlassian.mobilekit.module.authentication.tokens.getAccountId
import com.atlassian.mobilekit.module.authentication.tokens.isEmailVerified
import com.atlassian.mobilekit.module.authentication.utils.MDMInfo
import com.google.android.instantapps.InstantApps
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

/**
 * The type arguments are the request key, the repository's per-flow data and the step emitted to
 * observers; transform is the bridge from data to step.
 */
open class OAuthViewModel(application: Application) :
    AbstractLiveDataViewModel<OAuthFlowRequest, OAuthData, OAuthStep>(application),
    Injectable {

    companion object {
        const val TAG = "OAuthViewModel"
    }

    @Inject
    internal lateinit var authAnalytics: AuthTokenAnalytics

    /**
     * Supplies isMAMEnabled, which decides whether completion waits for compliance verification,
     * and enforceLoginAccount, which takes priority over any caller-supplied login hint.
     */
    @Inject
    internal lateinit var devicePolicy: DevicePolicyApi

    @Inject
    internal lateinit var tokenConfig: AuthTokenConfig

    @Inject
    lateinit var deviceComplianceModuleApi: DeviceComplianceModuleApi

    @Inject
    override lateinit var repo: OAuthRepository

    /**
     * Its work profile owner info picks the no-browser error type, and its profile properties are
     * added to browser analytics.
     */
    @Inject
    lateinit var mdmInfo: MDMInfo

    /**
     * Runs injection during construction, so every lateinit field below is set before transform or
     * any event method reads it; reading one earlier would throw
     * UninitializedPropertyAccessException.
     */
    init {
        inject()
    }

    override fun inject() {
        DiInjector.inject(this)
    }

    /**
     * The state string becomes the request id of the OAuthFlowRequest. The base URI, flow type and
     * optional params are only read by transform on the first, not-yet-started emission, where
     * they shape the start URL.
     */
    internal open fun getOAuthStepLiveData(
        state: String,
        env: AuthEnvironment,
        baseUri: Uri? = null,
        oauthFlowType: OAuthFlowType? = null,
        optParams: OpenIdOptionalParams? = null
    ): LiveData<OAuthStep> {
        return getFlowData(
            OAuthFlowRequest(
                requestId = state,
                env = env,
                baseUri = baseUri,
                oauthFlowType = oauthFlowType,
                optParams = optParams
            )
        )
    }

    /**
     * Open so tests can override it; it selects the instant-app redirect URL in getStartUrl.
     */
    @VisibleForTesting
    internal open fun isInstantApp() = InstantApps.isInstantApp(getApplication<Application>())

    /**
     * email_verified is only added when the token response can tell; a null result leaves the key
     * out rather than sending false.
     */
    private fun trackOAuthSuccessfulEvent(response: AuthTokenOAuth) {
        val map: MutableMap<String, Any> = mutableMapOf()
        response.isEmailVerified()?.let { map["email_verified"] = it }

        authAnalytics.trackEvent(
            GASAuthTokenEvent.oauthLoginSuccessful,
            AuthTokenAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH
                + map
        )
    }

    /**
     * The code verifier must be the one from the OAuthStart step, because the URL's code_challenge
     * was derived from it.
     */
    open fun oauthStarted(query: Uri, codeVerifier: String) {
        forRequest { repo.oauthStarted(it, query, codeVerifier) }
    }

    open fun checkIfOAuthCanceled() {
        forRequest { repo.checkIfOAuthCanceled(it) }
    }

    open fun complianceFailed() {
        forRequest { repo.updateToError(it, TokenError(TokenError.Type.UNKNOWN_ERROR)) }
    }

    /**
     * The error type depends on whether a work profile owner is present. The event is tracked
     * before the repository moves the flow to error.
     */
    open fun noBrowserFound() {
        forRequest {
            val tokenError = if (mdmInfo.getWorkProfileOwnerInfo() != null) {
                TokenError.Type.NO_BROWSER_FOUND_WORK_PROFILE
            } else TokenError.Type.NO_BROWSER_FOUND_PERSONAL_PROFILE
            authAnalytics.trackEvent(
                GASAuthTokenEvent.oauthNoBrowserFound,
                AuthTokenAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH +
                        mdmInfo.getProfileProperties()
            )
            repo.updateToError(it, TokenError(tokenError))
        }
    }

    /**
     * trackUnsupportedBrowserFoundEvent calls forRequest itself, so this is a nested forRequest
     * call.
     */
    open fun unsupportedBrowserFound(packageName: String) {
        forRequest {
            trackUnsupportedBrowserFoundEvent(packageName)
            repo.updateToError(it, TokenError(TokenError.Type.UNSUPPORTED_BROWSER))
        }
    }

    /**
     * Only records analytics; the flow's data and step are not changed.
     */
    open fun browserLaunched(packageName: String) {
        forRequest {
            authAnalytics.trackPlatformEvent(
                GASAuthTokenEvent.oauthBrowserLaunched,
                AuthTokenAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH + (
                    "packageName" to packageName
                ) + mdmInfo.getProfileProperties()
            )
        }
    }

    open fun trackUnsupportedBrowserFoundEvent(packageName: String) {
        forRequest {
            authAnalytics.trackPlatformEvent(
                GASAuthTokenEvent.oauthUnsupportedBrowserFound,
                AuthTokenAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH + (
                    "packageName" to packageName
                )
            )
        }
    }

    open fun updateComplianceStatus(deviceCompliantStatus: ComplianceVerificationStatus) {
        forRequest {
            repo.updateComplianceStatus(it, deviceCompliantStatus)
        }
    }

    /**
     * Unlike the other event methods it skips forRequest and addresses the repository by the state
     * string it is given.
     */
    open fun updateCodeForState(state: String, code: String) =
        repo.updateCodeForState(state, code)

    /**
     * The branch order decides the step when several flags are set. For example, data with
     * authCanceled and errorOccurred both true yields OAuthCanceled. Data with authStarted true,
     * code "abc", fetchTokensStarted false and no cancel or error starts a token fetch. A later
     * value with a response goes on to completion.
     */
    override fun transform(data: OAuthData): OAuthStep {
        return if (!data.authStarted) {
            val config = tokenConfig.findDomainEntry(data.env)

            if (config == null) {
                authAnalytics.trackEvent(
                    GASAuthTokenEvent.oauthDomainNotFound,
                    AuthTokenAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH
                )
                Sawyer.safe.wtf(
                    TAG,
                    IllegalStateException("Domain information not found"),
                    "Domain information not found"
                )
                // Without a domain entry for the environment no start URL can be built, so the
                // flow ends in an unknown error.
                OAuthErrorOccurred(TokenError(TokenError.Type.UNKNOWN_ERROR))
            } else {
                val oAuthStartDetails = getOAuthStartDetails(
                    tokenConfig,
                    config,
                    data.baseUri,
                    data.oauthFlowType,
                    data.optParams
                )
                // Track
                trackOAuthScreenEvent(
                    getAnalyticsForBaseUri(config, data.baseUri),
                    getBrowserAnalytics(
                        oAuthStartDetails.forcePackageName,
                        oAuthStartDetails.browsersList
                    )
                )
                oAuthStartDetails
            }
        } else if (data.authCanceled) {
            authAnalytics.trackEvent(
                GASAuthTokenEvent.oauthSignInCanceled,
                AuthTokenAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH
            )
            OAuthCanceled
        } else if (data.errorOccurred) {
            trackErrorEvent(data.error)
            // A missing error object is reported as UNKNOWN_ERROR so observers always receive a
            // TokenError.
            OAuthErrorOccurred(data.error ?: TokenError(TokenError.Type.UNKNOWN_ERROR))
        } else if (!data.fetchTokensStarted && !data.code.isNullOrEmpty()) {
            // Fetch Auth Tokens from the OAuth Server
            authAnalytics.trackEvent(
                GASAuthTokenEvent.oauthFetchingTokensEvent,
                AuthTokenAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH
            )
            // Starting the token request here is a side effect inside transform; the
            // !fetchTokensStarted guard above is the only check against requesting again on a
            // later emission.
            getOAuthTokens(data.state)
            OAuthFetchingTokens
        } else if (data.response != null) {
            handleOAuthCompletion(data.response, data.complianceStatus, data.env)
        } else {
            // Reached when the flow has started but nothing actionable has arrived yet, for
            // example while waiting for the code or a response.
            OAuthNoOp
        }
    }

    /**
     * soft_verify_req is 1 for SOFT, 0 for HARD, and absent for a null or any other strategy.
     */
    private fun trackOAuthScreenEvent(
        baseUriAnalytics: Map<String, Any>?,
        browserAnalytics: Map<String, Any>
    ) {
        val map = mutableMapOf<String, Any>()
        when (tokenConfig.emailValidationStrategy) {
            AuthEmailValidationStrategy.SOFT -> map["soft_verify_req"] = 1
            AuthEmailValidationStrategy.HARD -> map["soft_verify_req"] = 0
            else -> {
            }
        }

        baseUriAnalytics?.let { map.putAll(it) }
        map.putAll(browserAnalytics)

        authAnalytics.trackEvent(
            GASAuthTokenEvent.oauthScreenEvent,
            AuthTokenAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH + map
        )
    }

    /**
     * Returns null when there is no base URI, no path or no match. The substring checks run first
     * and in order, so "/invite/signup/welcome" reports "invite". Otherwise the path is matched
     * against the configured signup and social-login suffixes.
     */
    private fun getAnalyticsForBaseUri(
        domainConfig: AuthTokenDomainConfig,
        baseUri: Uri?
    ): Map<String, String>? {
        var analyticsValue: Map<String, String>? = null

        baseUri?.path?.let { path ->
            when {
                path.contains("invite") -> {
                    analyticsValue = mapOf("start_with" to "invite")
                }
                path.contains("verify-email") -> {
                    analyticsValue = mapOf("start_with" to "verify-email")
                }
                path.contains("signup/welcome") -> {
                    analyticsValue = mapOf("start_with" to "signup/welcome")
                }
                else -> {
                    // Path suffixes of the signup and social login pages
                    val analytics = mutableMapOf<String, String>()
                    // Strips any query from the suffix, so a suffix like "signup?x=1" is matched
                    // as "signup". Suffixes that become equal share one key, and the later
                    // assignment wins.
                    analytics[domainConfig.signupSuffix.split("?")[0]] = "signup"
                    analytics[domainConfig.loginWithAppleSuffix.split("?")[0]] =
                        OAuthSocialOption.APPLE.name.lowercase(Locale.US)
                    analytics[domainConfig.loginWithGoogleSuffix.split("?")[0]] =
                        OAuthSocialOption.GOOGLE.name.lowercase(Locale.US)
                    analytics[domainConfig.loginWithMicrosoftSuffix.split("?")[0]] =
                        OAuthSocialOption.MICROSOFT.name.lowercase(Locale.US)

                    // mutableMapOf keeps insertion order, so on overlapping suffixes the first
                    // entry added (signup, then Apple, Google, Microsoft) is the one reported.
                    analytics.forEach {
                        if (path.endsWith(it.key)) {
                            analyticsValue = mapOf("start_with" to it.value)
                            // Leaves the enclosing let block at the first suffix match.
                            return@let
                        }
                    }
                }
            }
        }
        return analyticsValue
    }

    /**
     * Given the output of getOAuthStartDetails, at most one key is set. A forced package comes
     * with an empty list and gives only forced_browser. No forced package gives browser_list, and
     * only if the finder returned at least one browser.
     */
    private fun getBrowserAnalytics(
        forcedPackage: String?,
        browsersList: ArrayList<ResolveInfo>?
    ): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        browsersList?.let { list ->
            val resolvedBrowserList = mutableListOf<String>()
            list.forEach { item ->
                resolvedBrowserList.add(item.activityInfo.packageName)
            }

            if (resolvedBrowserList.isNotEmpty()) {
                map["browser_list"] = resolvedBrowserList
            }
        }

        forcedPackage?.let { map["forced_browser"] = it }

        return map
    }

    private fun handleOAuthCompletion(
        response: AuthTokenOAuth,
        status: ComplianceVerificationStatus,
        env: AuthEnvironment
    ): OAuthStep {
        // Without MAM the compliance status is ignored and the flow completes as soon as a
        // response exists.
        return if (devicePolicy.isMAMEnabled) {
            // Compliance verification only runs when MAM is enabled.
            handleComplianceVerificationFlow(response, status, env)
        } else {
            trackOAuthSuccessfulEvent(response)
            OAuthComplete(response)
        }
    }

    /**
     * NONE starts verification, which needs an account id from the token; a token without one ends
     * in INVALID_TOKEN_ERROR. STARTED emits no-op while verification runs, and its result comes
     * back through updateComplianceStatus.
     */
    private fun handleComplianceVerificationFlow(
        response: AuthTokenOAuth,
        status: ComplianceVerificationStatus,
        env: AuthEnvironment
    ): OAuthStep {
        return when (status) {
            // Completed compliance verification. Continue OAuth flow
            ComplianceVerificationStatus.SUCCESS -> {
                trackOAuthSuccessfulEvent(response)
                OAuthComplete(response)
            }
            // Reported as OAuthCanceled without the sign-in-canceled analytics event that
            // transform tracks for a user cancel.
            ComplianceVerificationStatus.CANCELED -> OAuthCanceled
            ComplianceVerificationStatus.NONE -> {
                val accountId = response.getAccountId()
                when {
                    accountId != null -> {
                        val deviceCompliance = getDeviceComplianceEnvironment(env)
                        OAuthStartComplianceVerification(
                            accountId,
                            deviceCompliance,
                            response.getAuthenticationHeaders(),
                            deviceComplianceModuleApi
                        )
                    }
                    else -> {
                        OAuthErrorOccurred(TokenError(TokenError.Type.INVALID_TOKEN_ERROR))
                    }
                }
            }
            ComplianceVerificationStatus.STARTED -> OAuthNoOp
        }
    }

    override fun onErrorAcknowledged() {
        // no error handling is required
    }

    // Private and Internal functions

    private fun getOAuthTokens(forState: String) {
        repo.getTokensForState(forState)
    }

    /**
     * The same CodeVerifierUtils instance must produce both the challenge in the URL and the
     * verifier returned here; separate instances would give a pair that does not match.
     */
    private fun getOAuthStartDetails(
        config: AuthTokenConfig,
        domainConfig: AuthTokenDomainConfig,
        baseUri: Uri?,
        oauthFlowType: OAuthFlowType?,
        optParams: OpenIdOptionalParams?
    ): OAuthStart {
        // OAuth Flow
        val codeVerifierUtils = CodeVerifierUtils()
        val startUrl = getStartUrl(
            codeVerifierUtils.generateCodeChallenge(),
            config,
            domainConfig,
            baseUri,
            oauthFlowType,
            optParams
        )
        // Find forced browser
        val browserFinder = BrowserFinder(getApplication<Application>())

        val packageName = browserFinder.getForcedTargetPackageName()
        // The full browser list is only queried when no browser is forced; a forced package gets
        // an empty list.
        val browserList = if (packageName == null)
            browserFinder.getBrowsersList()
        else arrayListOf()

        return OAuthStart(
            startUri = startUrl,
            codeVerifier = codeVerifierUtils.getCodeVerifier(),
            forcePackageName = packageName,
            browsersList = browserList
        )
    }

    /**
     * A login hint enforced by device policy overrides optParams.loginHint and is tracked as an
     * event. The authorization URL uses S256 PKCE with prompt=select_account. productIds must be
     * non-empty, because first() throws NoSuchElementException on an empty list.
     */
    private fun getStartUrl(
        codeChallenge: String,
        config: AuthTokenConfig,
        domainConfig: AuthTokenDomainConfig,
        baseUri: Uri?,
        oauthFlowType: OAuthFlowType?,
        optParams: OpenIdOptionalParams?
    ): Uri {
        val redirectUrl = if (isInstantApp()) {
            InstantAppRedirectUrlBuilder(config, getApplication<Application>()).build()
        } else {
            config.oauthRedirectUrl
        }
        var loginHint: String? = devicePolicy.enforceLoginAccount
        if (loginHint != null) {
            authAnalytics.trackPlatformEvent(GASAuthTokenEvent.enforcedLoginAccount)
        } else {
           loginHint = optParams?.loginHint
        }

        val oauthUri = Uri.parse(domainConfig.oauthAuthorizationEndpoint)
        val builder = oauthUri.buildUpon()
            .appendQueryParameter("client_id", domainConfig.oauthClientId)
            .appendQueryParameter("redirect_uri", redirectUrl)
            .appendQueryParameter("scope", StringUtils.join(" ", config.oauthScopes))
            .appendQueryParameter("audience", domainConfig.oauthAudience)
            .appendQueryParameter("state", requestId)
            .appendQueryParameter("code_challenge_method", "S256")
            .appendQueryParameter("code_challenge", codeChallenge)
            .appendQueryParameter("prompt", "select_account")
            .appendQueryParameter("response_type", "code")

        // base URI specific parameters are only applied when a base URI is given
        val oauthFinalUrl = builder.appendQueryParameterForBaseUri(
            baseUri != null, oauthFlowType,
            config.productIds.first(),
            config.emailValidationStrategy?.strategy
        )
            .appendQueryParameters(baseUri != null, loginHint)
            .build()

        // With a base URI, the result is the base URI itself with its query rebuilt. Every
        // parameter except continue is copied, then continue is set to the authorization URL and
        // display=signup is added. For example, "/signup?continue=a&b=1" becomes
        // "/signup?b=1&continue=<authorization URL>&display=signup". Repeated parameters keep only
        // their first value, because getQueryParameter returns one value per name.
        baseUri?.buildUpon()
            ?.clearQuery()?.also { builder ->
                baseUri.queryParameterNames.forEach { paramName ->
                    if (paramName != "continue") {
                        builder.appendQueryParameter(
                            paramName,
                            baseUri.getQueryParameter(paramName)
                        )
                    }
                }
                builder.appendQueryParameter("continue", oauthFinalUrl.toString())
                builder.appendQueryParameter("display", "signup")
            }
            ?.also { return it.build() }

        // Without a base URI the authorization URL is opened directly.
        return oauthFinalUrl
    }

    /**
     * Only EMAIL_MISMATCH gets its own event; a null error or any other type tracks nothing here.
     */
    private fun trackErrorEvent(error: TokenError?) {
        error?.let {
            if (TokenError.Type.EMAIL_MISMATCH == it.errorType) {
                authAnalytics.trackPlatformEvent(GASAuthTokenEvent.enforceLoginAccountEmailMismatch)
            }
        }
    }

    /**
     * Only STG and DEV map to their own values; every other environment uses PROD.
     */
    private fun getDeviceComplianceEnvironment(env: AuthEnvironment): DeviceComplianceEnvironment {
        return when (env) {
            AuthEnvironment.STG -> DeviceComplianceEnvironment.STG
            AuthEnvironment.DEV -> DeviceComplianceEnvironment.DEV
            else -> DeviceComplianceEnvironment.PROD
        }
    }
}
