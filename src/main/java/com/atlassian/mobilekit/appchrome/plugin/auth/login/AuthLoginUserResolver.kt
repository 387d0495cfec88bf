package com.atlassian.mobilekit.appchrome.plugin.auth.login

import android.app.Activity

import arrow.core.Either

import com.atlassian.mobilekit.appchrome.fallback.ActivityResult
import com.atlassian.mobilekit.appchrome.fallback.FallbackService
import com.atlassian.mobilekit.appchrome.fallback.canUseFallback
import com.atlassian.mobilekit.appchrome.plugin.auth.ApplicationIntentFactoryProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalUserComponent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.ParsedSiteRequest
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteSelectRequestParser
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLoginError
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserScopeIdentifiers
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserScopeResolverException
import com.atlassian.mobilekit.appchrome.plugins.R
import com.atlassian.mobilekit.appchrome.resolver.QueryResult
import com.atlassian.mobilekit.appchrome.resolver.ResolverContext
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolverFinishException
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolverRedirectException
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.MobileKitExtras
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

/**
 * Default implementation for UserResolver
 * @param loginStateManager A [LoginStateManager] instance
 * @param authApi A [AuthApi] to get access to auth module
 * @param fallbackService Service to acquire a fallback activity
 * @param noPermissionPrompt Prompt that returns cancel if the user does not have permission to see the target site
 * @param loginPrompt A [LoginPrompt] instance to perform login prompts
 * @param siteSelectRequestParser A [SiteSelectRequestParser] to parse site select requests
 * @param siteFinder Find sites from accounts
 * @param deeplinkAnalytics Interface to track received deeplinks
 * @param applicationIntentFactoryProvider Provides the intent used to restart the application
 *
 */
class AuthLoginUserResolver(
    private val loginStateManager: LoginStateManager,
    private val authApi: AuthApi,
    private val fallbackService: FallbackService,
    private val noPermissionPrompt: NoPermissionPrompt,
    private val loginPrompt: LoginPrompt,
    private val siteSelectRequestParser: SiteSelectRequestParser,
    private val siteFinder: AuthSiteFinder,
    private val deeplinkAnalytics: DeeplinkAnalytics,
    private val applicationIntentFactoryProvider: ApplicationIntentFactoryProvider
) : UserResolver {

    /**
     * Read once at construction. The same configuration is passed to the login prompt and later
     * confirmed on the state manager.
     */
    private val loginConfig = loginStateManager.authLoginConfiguration

    /**
     * Queries the user scope
     * Verify the availability of a site for the requested site url
     */
    override suspend fun query(context: CoroutineContext): QueryResult<InternalUserComponent> {
        // Tracked on every query, before the request is parsed or any account is checked.
        deeplinkAnalytics.trackDeeplinkReceived(context)

        val request = siteSelectRequestParser.parse(context)

        // Deferred check used when the user component is not known yet. It passes only when that
        // component's account has a site for the request.
        val verifier: (InternalUserComponent) -> Boolean = { userComponent ->
            siteFinder.getSiteByUrl(userComponent.localAccountId(), request.toString()) != null
        }

        return when (val currentAccount = loginStateManager.currentAccount) {
            // With no current account, a request without a site yields None, and one with a site
            // must be verified after login.
            null -> queryWithNoAccount(request, verifier)
            else -> queryWithCurrentAccount(currentAccount, request, verifier)
        }
    }

    /**
     * If there is an account already, is up to us to fully verify the user scope
     */

    private fun queryWithCurrentAccount(
        account: AuthAccount,
        request: ParsedSiteRequest,
        verifierFunction: (InternalUserComponent) -> Boolean
    ): QueryResult<InternalUserComponent> = if (request.hasSiteUri()) {
        // If the current account already has the requested site, the scope is identified directly.
        // Otherwise the check is deferred to the verifier, run against the resulting user
        // component.
        if (siteFinder.getSiteByUrl(account, "${request.uri}") != null) QueryResult.Identified(account.localId)
        else QueryResult.Verified(verifierFunction)
    } else QueryResult.Identified(account.localId)

    /**
     * If there are no accounts available, there is no user scope to verify. However, if a site is requested,
     * the created user scope has to be verified against it
     */
    private fun queryWithNoAccount(
        request: ParsedSiteRequest,
        verifierFunction: (InternalUserComponent) -> Boolean
    ): QueryResult<InternalUserComponent> =
        if (request.hasSiteUri()) QueryResult.Verified(verifierFunction) else QueryResult.None

    /**
     *  Create the user scope, if accountId is not null it is used as is and there is no more work needed here
     *  If it is null, we need to perform login
     *  There are some extra checks on the site request that happen before login
     */
    override suspend fun create(context: ResolverContext<*, *>, accountId: String?): UserScopeIdentifiers =
        when (accountId) {
            null -> {
                // Without a fallback activity, neither prompt can be shown, so an absent account
                // cannot be resolved.
                if (context.canUseFallback()) {
                    // there is no account. The flow is to check if user can access the site, then perform login
                    val result = fallbackService.acquireFallbackActivity(context) { wrapper ->
                        val request = siteSelectRequestParser.parse(context.requestContext)
                        val activity = wrapper.activity

                        // A false return means the user cannot see the requested site. The login
                        // prompt is then never shown, and the result is Canceled.
                        if (noPermissionPrompt.promptIfNeeded(request, activity)) {
                            toUserLoginResult(loginPrompt.promptIfNeeded(wrapper, loginConfig))
                        } else {
                            Either.Left(UserLoginError.Canceled)
                        }
                    }

                    // record the outcome in the login state before handling it
                    performNeededResultSideEffects(result)

                    // Every Left branch throws, so the login state must already be recorded above.
                    // Canceled finishes the flow, Error cancels the coroutine, and Reset redirects
                    // to the restart intent.
                    when (result) {
                        is Either.Right -> UserScopeIdentifiers(localAccountId = result.b.localId, verifyEmailDeepLink = null, siteReadyDeepLink = null)
                        is Either.Left -> when (result.a) {
                            is UserLoginError.Canceled -> throw ScopeResolverFinishException()
                            is UserLoginError.Error -> throw CancellationException()
                            is UserLoginError.Reset -> throw ScopeResolverRedirectException(applicationIntentFactoryProvider.restartIntent())
                        }
                    }
                } else {
                    // This is thrown only when accountId is null and no fallback can be used. A
                    // non-null accountId is returned as is.
                    throw UserScopeResolverException("failed to get User Scope")
                }
            }
            else -> UserScopeIdentifiers(localAccountId = accountId, verifyEmailDeepLink = null, siteReadyDeepLink = null)
        }

    // fully manage internal state and side effects
    private fun performNeededResultSideEffects(result: Either<UserLoginError, AuthAccount>) {
        // The configuration is confirmed as used whether login succeeded or failed. The success
        // flag is true only for Right.
        loginStateManager.confirmConfigurationWasUsed(loginConfig, result.isRight())
        when (result) {
            is Either.Right -> loginStateManager.currentAccount = result.b
            is Either.Left -> loginStateManager.setError(result.a)
        }
    }

    // extracts the UserLoginResult
    private fun toUserLoginResult(result: ActivityResult): Either<UserLoginError, AuthAccount> {
        // When the activity returns no data, the id is null, and a success code still ends as a
        // general error in accountForId.
        val loginAccountId = result.data?.let { MobileKitExtras.newInstance(it).loginAccountLocalId }
        return when (result.resultCode) {
            // An upgrade result is handled exactly like RESULT_OK, by looking up the returned
            // account.
            Activity.RESULT_OK, AIO_LOGIN_UPGRADE_RESULT -> accountForId(loginAccountId)
            Activity.RESULT_CANCELED -> Either.Left(UserLoginError.Canceled)
            AIO_LOGIN_GENERAL_ERROR -> Either.Left(
                UserLoginError.Error { context ->
                    context.getString(R.string.auth_login_general_error)
                }
            )
            AIO_LOGIN_RESET -> Either.Left(UserLoginError.Reset)
            else -> {
                // Unknown result codes are logged as unexpected and fall back to the general
                // error, like AIO_LOGIN_GENERAL_ERROR.
                Sawyer.safe.wtf(TAG, Throwable(), "Unexpected auth state. Unknown resultCode ${result.resultCode}")
                return Either.Left(
                    UserLoginError.Error { context ->
                        context.getString(R.string.auth_login_general_error)
                    }
                )
            }
        }
    }

    /**
     * A null id, an unknown account and an account not SIGNED_IN all give the same general error.
     * Only a signed-in account yields Right.
     */
    private fun accountForId(loginAccountId: String?): Either<UserLoginError, AuthAccount> =
        loginAccountId?.let { accountId ->
            authApi.getAuthAccount(accountId)?.let {
                when (it.authSignInState) {
                    AuthSignInState.SIGNED_IN -> Either.Right(it)
                    else -> {
                        Sawyer.safe.wtf(TAG, null, "authAccount is not SIGNED_IN")
                        Either.Left(
                            UserLoginError.Error { context ->
                                context.getString(R.string.auth_login_general_error)
                            }
                        )
                    }
                }
            }
        } ?: Either.Left(UserLoginError.Error { context -> context.getString(R.string.auth_login_general_error) })

    private companion object {
        const val TAG = "UserResolver"

        // result codes returned by the login activity
        const val AIO_LOGIN_GENERAL_ERROR = 1001
        // These codes must match what the login activity sets as its result code.
        const val AIO_LOGIN_UPGRADE_RESULT = 1002
        const val AIO_LOGIN_RESET = 1003
    }
}
