/*
 * Starts sign-in, sign-up, social login, email verification and reverification flows by launching
 * OAuthActivity, and refreshes or revokes OAuth tokens through OAuthUseCase. Constructing the
 * module validates the config, fills the shared dependency holders and injects the fields, so an
 * instance must exist before any entry point is used. Each start method follows the same order:
 * report device integrity, track an analytics event, resolve the domain entry for the environment,
 * then launch. Launch methods throw on a missing environment config, while the token methods
 * return Single.error instead.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import android.annotation.TargetApi
import android.content.Context
import android.net.Uri

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.di.ApplicationContextHolder
import com.atlassian.mobilekit.module.authentication.openid.OAuthActivity
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics.Companion.TOKEN_EVENT_PROPERTIES_OAUTH
import com.atlassian.mobilekit.module.authentication.tokens.OAuthSocialOption.APPLE
import com.atlassian.mobilekit.module.authentication.tokens.OAuthSocialOption.GOOGLE
import com.atlassian.mobilekit.module.authentication.tokens.OAuthSocialOption.MICROSOFT
import com.atlassian.mobilekit.module.authentication.tokens.di.AuthTokenInstanceHolder
import com.atlassian.mobilekit.module.authentication.tokens.di.DiInjector
import com.atlassian.mobilekit.module.authentication.tokens.security.AndroidDeviceIntegrityReporter
import com.atlassian.mobilekit.module.managebrowser.ui.ManageBrowserSessionActivity
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

import java.net.URI
import java.net.URISyntaxException
import javax.inject.Inject

import rx.Single

class AuthTokenModule(
    context: Context,
    private val authTokenConfig: AuthTokenConfig,
    analyticsTracker: AtlassianAnonymousTracking,
    devicePolicyApi: DevicePolicyApi,
    deviceComplianceModuleApi: DeviceComplianceModuleApi
) : AuthTokenModuleApi {

    /**
     * Filled by DiInjector.inject in init; none of these lateinit fields may be read before that
     * call or they throw UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var oauthUseCase: OAuthUseCase

    @Inject
    internal lateinit var analytics: AuthTokenAnalytics

    @Inject
    internal lateinit var integrityReporter: AndroidDeviceIntegrityReporter

    init {
        // Validation runs first, so a bad config fails construction before any global holder is
        // set.
        AuthTokenConfigValidator(authTokenConfig).validate()
        ApplicationContextHolder.setContext(context)
        AuthTokenInstanceHolder.setDependencies(
            authTokenConfig,
            AuthTokenAnalytics(analyticsTracker),
            devicePolicyApi,
            deviceComplianceModuleApi
        )
        // Injection comes after setDependencies, and integrityReporter.report() must come after
        // injection because the field is lateinit.
        DiInjector.inject(this)
        integrityReporter.report()
    }

    override fun startOAuth(
        launcher: Launcher,
        authEnvironment: AuthEnvironment,
        requestCode: Int,
        oauthFlowType: OAuthFlowType?,
        baseUri: Uri?,
        optionalParams: OpenIdOptionalParams?
    ) {
        integrityReporter.report()

        // The event is tracked before the environment check, so it is recorded even when the call
        // then throws.
        analytics.trackEvent(GASAuthTokenEvent.oauthStartApiCalled, TOKEN_EVENT_PROPERTIES_OAUTH)

        // A null baseUri becomes the string "null", which parses as a relative URI and logs
        // nothing.
        validateBaseUrl(baseUri.toString())

        // The found entry is discarded; the lookup only guards against an unconfigured environment
        // before the activity starts.
        authTokenConfig.findDomainEntry(authEnvironment)
            ?: throw IllegalArgumentException("No config for specified environment")

        OAuthActivity.start(launcher, authEnvironment, requestCode, baseUri, oauthFlowType, optionalParams)
    }

    override fun startSignup(
        launcher: Launcher,
        email: String?,
        displayName: String?,
        authEnvironment: AuthEnvironment,
        requestCode: Int
    ) {
        integrityReporter.report()

        analytics.trackEvent(GASAuthTokenEvent.oauthStartSignupApiCalled, TOKEN_EVENT_PROPERTIES_OAUTH)

        val domainConfig =
            authTokenConfig.findDomainEntry(authEnvironment) ?: throw IllegalArgumentException("No config for specified environment")

        // Email and displayName go to signupBaseUri as given, including null.
        val uri = authTokenConfig.signupBaseUri(domainConfig, email, displayName)

        OAuthActivity.start(launcher, authEnvironment, requestCode, uri)
    }

    override fun continueWith(
        launcher: Launcher,
        socialOption: OAuthSocialOption,
        authEnvironment: AuthEnvironment,
        requestCode: Int
    ) {
        integrityReporter.report()

        analytics.trackEvent(
            GASAuthTokenEvent.oauthContinueWithApiCalled,
            TOKEN_EVENT_PROPERTIES_OAUTH + ("social_option" to socialOption.name)
        )

        val domainConfig =
            authTokenConfig.findDomainEntry(authEnvironment) ?: throw IllegalArgumentException("No config for specified environment")

        // The when is an expression over the enum, so a new OAuthSocialOption entry needs its own
        // branch here to compile.
        val uri =
            when (socialOption) {
                MICROSOFT ->
                    authTokenConfig.microsoftBaseUri(domainConfig)
                GOOGLE ->
                    authTokenConfig.googleBaseUri(domainConfig)
                APPLE ->
                    authTokenConfig.appleBaseUri(domainConfig)
            }

        OAuthActivity.start(launcher, authEnvironment, requestCode, uri)
    }

    override fun startVerifyEmail(launcher: Launcher, verifyEmailUrl: Uri, requestCode: Int) {
        integrityReporter.report()
        analytics.trackEvent(GASAuthTokenEvent.oauthVerifyEmailApiCalled, TOKEN_EVENT_PROPERTIES_OAUTH)
        validateBaseUrl(verifyEmailUrl.toString())

        val domainConfig =
            authTokenConfig.findDomainEntry(verifyEmailUrl.host) ?: throw IllegalArgumentException("No config for specified environment")

        OAuthActivity.start(launcher, domainConfig.authEnvironment, requestCode, verifyEmailUrl)
    }

    override fun startEmailReverification(launcher: Launcher, aaId: String, authEnvironment: AuthEnvironment, requestCode: Int) {
        integrityReporter.report()

        analytics.trackEvent(GASAuthTokenEvent.oauthEmailReverificationApiCalled, TOKEN_EVENT_PROPERTIES_OAUTH)

        val domainConfig =
            authTokenConfig.findDomainEntry(authEnvironment) ?: throw IllegalArgumentException("No config for specified environment")

        val uri = authTokenConfig.reverifyEmailBaseUri(domainConfig, aaId)

        OAuthActivity.start(launcher, authEnvironment, requestCode, uri)
    }

    override fun getFreshOAuthTokens(authEnvironment: AuthEnvironment, oauthToken: AuthTokenOAuth): Single<AuthTokenOAuth> {
        // Errors here are returned in the Single rather than thrown, so callers see them on
        // subscribe.
        if (oauthToken.refreshToken == null) {
            analytics.trackEvent(GASAuthTokenEvent.oauthRefreshTokensApiMissingRefreshToken, TOKEN_EVENT_PROPERTIES_OAUTH)
            return Single.error(IllegalArgumentException("Refresh token cannot be null"))
        }

        // Only the matched entry's REST endpoint and client id are used; the refresh token is
        // passed through unchanged.
        authTokenConfig.findDomainEntry(authEnvironment)?.let {
            return oauthUseCase.refreshOAuthTokens(it.oauthRestEndpoint, it.oauthClientId, oauthToken.refreshToken)
        }

        return Single.error(IllegalArgumentException("No config for specified environment"))
    }

    override fun revokeOAuthTokens(authEnvironment: AuthEnvironment, oauthToken: AuthTokenOAuth): Single<Void> {
        if (oauthToken.refreshToken == null) {
            analytics.trackEvent(GASAuthTokenEvent.oauthLogoutApiMissingRefreshToken, TOKEN_EVENT_PROPERTIES_OAUTH)
            return Single.error(IllegalArgumentException("Refresh token cannot be null"))
        }

        // Unlike refresh, logout tracks a "called" event, and only once the refresh token is known
        // to be present.
        analytics.trackEvent(GASAuthTokenEvent.oauthLogoutApiCalled, TOKEN_EVENT_PROPERTIES_OAUTH)

        // The elvis turns a missing environment into an error Single instead of an exception.
        return authTokenConfig.findDomainEntry(authEnvironment)?.let {
            oauthUseCase.logoutOAuth(it.oauthRestEndpoint, it.oauthClientId, oauthToken.refreshToken)
        } ?: Single.error(IllegalArgumentException("No config for specified environment"))
    }

    /**
     * Opens the screen where the user removes accounts from the browser session of the given
     * environment.
     */
    fun manageBrowserSessions(context: Context, authEnvironment: AuthEnvironment) {
        integrityReporter.report()
        analytics.trackEvent(GASAuthTokenEvent.manageBrowserSessionApiCalled, TOKEN_EVENT_PROPERTIES_OAUTH)
        ManageBrowserSessionActivity.start(context, authEnvironment)
    }

    @TargetApi(26)
    override fun forwardToOAuthFromInstantApp(launcher: Launcher, state: String, code: String) {
        // With no context on the launcher the call does nothing; this path also skips the
        // integrity report and analytics.
        launcher.context?.let {
            OAuthActivity.start(it, state, code)
        }
    }

    /**
     * A syntax error is caught and passed to the logger rather than rethrown here, so the caller
     * goes on to launch the flow.
     */
    private fun validateBaseUrl(baseUrl: String) {
        try {
            URI(baseUrl)
        } catch (e: URISyntaxException) {
            Sawyer.unsafe.wtf(TAG, e, "base url syntax is invalid")
        }
    }

    companion object {
        private const val TAG = "AuthTokenModule"
    }
}
