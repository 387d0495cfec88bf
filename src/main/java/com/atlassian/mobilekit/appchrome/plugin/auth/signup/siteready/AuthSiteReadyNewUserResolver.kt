package com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready

import arrow.core.Either
import com.atlassian.mobilekit.appchrome.fallback.FallbackService
import com.atlassian.mobilekit.appchrome.plugin.auth.ApplicationIntentFactoryProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateManager
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalUserComponent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserScopeIdentifiers
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.NewUserResolver
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.NewUserUxAlertPromptHelper
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.SignUpFeatureFlagProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.SwitchAccountPromptResponse
import com.atlassian.mobilekit.appchrome.resolver.QueryResult
import com.atlassian.mobilekit.appchrome.resolver.ResolverContext
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolverFinishException
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolverRedirectException
import com.atlassian.mobilekit.appchrome.resolver.StartIntent
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthApi
import kotlin.coroutines.CoroutineContext

/**
 * Authentication implementation of ScopeResolver for resolving site ready email deep links.
 */
class AuthSiteReadyNewUserResolver(
    private val newUserUxAlertPromptHelper: NewUserUxAlertPromptHelper,
    private val logoutUseCase: LogoutUseCase,
    private val signUpFeatureFlagProvider: SignUpFeatureFlagProvider,
    private val siteReadyPrompt: SiteReadyPrompt,
    private val fallbackService: FallbackService,
    private val loginStateManager: LoginStateManager,
    private val authApi: AuthApi,
    private val siteReadyAnalyticsTracker: SiteReadyAnalyticsTracker,
    private val applicationIntentFactoryProvider: ApplicationIntentFactoryProvider,
) : NewUserResolver {

    override suspend fun query(context: CoroutineContext): QueryResult<InternalUserComponent> {
        // Check to see if we have a link and see if it matches one of our scopes
        val launchIntent = context.get(StartIntent.Key)?.intent
        // Intents without a site ready link yield None, so this resolver neither selects nor
        // creates a scope for them.
        val linkUri = launchIntent?.extractSiteReadyDeepLink()
        return if (linkUri != null) {
            QueryResult.Selected { component ->
                // An existing scope may already hold this site ready link; resolve to it by matching the link.
                component.siteReadyDeepLink() == linkUri
            }
        } else {
            QueryResult.None
        }
    }

    /**
     * Create a new scope for the site ready workflow. This may log the current user out.
     *
     * @throws ScopeResolverFinishException if something is wrong with the deep link
     * @throws ScopeResolverFinishException if the user does NOT accept our nuke/pave warnings.
     * @throws ScopeResolverFinishException if the site ready process fails
     * @throws ScopeResolverRedirectException if the site ready flow is not supported
     */
    override suspend fun create(context: ResolverContext<*, *>): UserScopeIdentifiers {
        // A missing intent or link cannot be redirected anywhere, so the workflow finishes instead
        // of falling back to the browser.
        val launchIntent = context.requestContext.get(StartIntent.Key)?.intent
            ?: run {
                Sawyer.safe.wtf(
                    TAG,
                    null,
                    "Site Ready Email resolver invoked without intent",
                )
                throw ScopeResolverFinishException()
            }

        val deepLink = launchIntent.extractSiteReadyDeepLink()
            ?: run {
                Sawyer.safe.wtf(
                    TAG,
                    null,
                    "Site Ready link resolved invoked with invalid uri",
                )
                throw ScopeResolverFinishException()
            }

        // Logged only once the link is known to be valid, and before the flag check, so clicks are
        // counted even when the flow is unsupported.
        siteReadyAnalyticsTracker.logSiteReadyDeepLinkClicked()

        // With the flag off, the not supported alert is awaited first and only then is the browser
        // redirect thrown, so the user sees why they are leaving the app.
        return if (signUpFeatureFlagProvider.signUpEnabled()) {
            // If we already have an account logged in, we're going to inform the user nothing good is about to
            //   happen to their current account... >:D
            if (!userOkToContinueWithSiteReadyFlow(
                    context = context,
                    loginStateManager = loginStateManager,
                    fallbackService = fallbackService,
                    newUserUxAlertPromptHelper = newUserUxAlertPromptHelper,
                    logoutUseCase = logoutUseCase,
                )
            ) {
                // The user chose to keep the current account; it is left logged in and no new
                // scope is created.
                throw ScopeResolverFinishException()
            } else {
                // If we're cool with everything, do the site ready stuff.
                fallbackService.acquireFallbackActivity(context) {
                    // The prompt receives the whole launch intent, not only the extracted link.
                    siteReadyPrompt.showPromptIfNecessary(it, launchIntent)
                }
                    .onSiteReadyEmailResult()
                    .also { scopeIdentifiers ->
                        performResultingSideEffects(scopeIdentifiers)
                    }
            }
        } else {
            // If we don't support the site ready flow, show an error
            showSiteReadyNotSupportedAlert(context)

            // Open the link in a browser instead
            throw ScopeResolverRedirectException(applicationIntentFactoryProvider.openInBrowserIntent(deepLink))
        }
    }

    /**
     * Show that the site ready flow is not supported if they're unable to continue in the app.
     *  The caller then redirects them to a browser to handle things.
     */
    private suspend fun showSiteReadyNotSupportedAlert(
        context: ResolverContext<*, *>
    ) {
        fallbackService.acquireFallbackActivity(context) { userAppCompatActivityWrapper ->
            newUserUxAlertPromptHelper.promptSiteReadyNotSupported(
                context = userAppCompatActivityWrapper.activity,
                onPromptDisplayed = siteReadyAnalyticsTracker::logSiteReadyNotSupportedAlertViewed
            )
            // Logged only after the suspended prompt returns, that is, once the user has dismissed
            // it.
            siteReadyAnalyticsTracker.logSiteReadyNotSupportedAlertAcknowledged()
        }
    }

    /**
     * Maps the site ready result to scope identifiers.
     *  If the result was a failure, we'll fail the workflow.
     */
    private fun Either<SiteReadyError, SiteReadySuccessState>.onSiteReadyEmailResult(): UserScopeIdentifiers {
        return when (this) {
            is Either.Left -> handleSiteReadyError(a)
            is Either.Right -> {
                // The deep link returned by the site ready result, not the one extracted from the
                // launch intent, is carried into the new scope's identifiers.
                UserScopeIdentifiers(
                    b.accountId,
                    null,
                    b.deepLink,
                )
            }
        }
    }

    /**
     * Both error kinds end the workflow without a browser redirect, unlike the disabled flag path,
     * which redirects.
     */
    private fun handleSiteReadyError(e: SiteReadyError): Nothing {
        when (e) {
            is SiteReadyError.SiteReadyProcessFailed -> throw ScopeResolverFinishException()
            is SiteReadyError.NotSupported -> throw ScopeResolverFinishException()
        }
    }

    /**
     * Ensure that we're not in a position where the user gets nuked by the process
     *
     * @param context used to show our info alert to the user
     * @param loginStateManager used to check an existing account
     * @param fallbackService used to show the alert with the trigger to nuke
     * @param newUserUxAlertPromptHelper used to show the actual alert
     *
     * @return true if no user profile is logged in or we logged the user out and it's safe to continue,
     *  false if the user wants to bail
     */
    internal suspend fun userOkToContinueWithSiteReadyFlow(
        context: ResolverContext<*, *>,
        loginStateManager: LoginStateManager,
        fallbackService: FallbackService,
        newUserUxAlertPromptHelper: NewUserUxAlertPromptHelper,
        logoutUseCase: LogoutUseCase,
    ): Boolean {
        // With no current account, or an account without a profile, there is nothing to lose, so
        // the flow continues without asking.
        val currentUserProfile = loginStateManager.currentAccount?.userProfile
            ?: return true

        return fallbackService.acquireFallbackActivity(context) {
            newUserUxAlertPromptHelper.promptSiteReadyFlowFoundExistingAccount(
                context = it.activity,
                email = currentUserProfile.email,
                onPromptDisplayed = siteReadyAnalyticsTracker::logLoggedInAccountExistAlertViewed,
            ).let { resolvedPromptChoice ->
                when (resolvedPromptChoice) {
                    SwitchAccountPromptResponse.IGNORE_NEW_ACCOUNT -> {
                        siteReadyAnalyticsTracker.logIgnoreSiteReadyFlowAlertButtonClicked()

                        // don't proceed -- leave current account intact
                        false
                    }

                    SwitchAccountPromptResponse.CONTINUE_NEW_ACCOUNT -> {
                        siteReadyAnalyticsTracker.logLogoutCurrentAccountButtonClicked()

                        // logout & proceed with site ready flow
                        logoutUseCase.execute(UserLogoutType.UserRequested, null)
                        true
                    }
                }
            }
        }
    }

    /**
     * Runs only after a successful site ready result. If the auth layer has no account for the new
     * local account id, the workflow finishes instead of returning a scope whose account is not
     * current.
     */
    private fun performResultingSideEffects(identifiers: UserScopeIdentifiers) {
        authApi.getAuthAccount(identifiers.localAccountId)
            ?.let { authAccount -> loginStateManager.currentAccount = authAccount }
            ?: run {
                throw ScopeResolverFinishException()
            }
    }

    companion object {
        /**
         * Tag for the Sawyer log entries written when create is invoked without a usable intent or
         * link.
         */
        private const val TAG = "AuthSiteReadyNewUserResolver"
    }
}
