/*
 * Resolves a new user scope from a verify-email deep link found in the start intent. `query`
 * claims an existing scope only when its stored link equals the intent's link, and returns None
 * when there is no such link. `create` checks the same intent again and then branches on the
 * sign-up flag. When sign-up is enabled, it may first log out a current account, then shows the
 * verification prompt on a fallback activity and turns the result into scope identifiers. When
 * sign-up is disabled, it shows an alert and redirects to a browser intent for the link. Every
 * non-success path ends by throwing a finish or redirect exception instead of returning.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail

import arrow.core.Either
import com.atlassian.mobilekit.appchrome.fallback.FallbackService
import com.atlassian.mobilekit.appchrome.plugin.auth.ApplicationIntentFactoryProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateManager
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalUserComponent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserScopeIdentifiers
import com.atlassian.mobilekit.appchrome.resolver.QueryResult
import com.atlassian.mobilekit.appchrome.resolver.ResolverContext
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolverFinishException
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolverRedirectException
import com.atlassian.mobilekit.appchrome.resolver.StartIntent
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthApi
import kotlin.coroutines.CoroutineContext

class AuthVerifyEmailNewUserResolver(
    private val newUserUxAlertPromptHelper: NewUserUxAlertPromptHelper,
    private val logoutUseCase: LogoutUseCase,
    private val signUpFeatureFlagProvider: SignUpFeatureFlagProvider,
    private val verifyEmailPrompt: VerifyEmailPrompt,
    private val fallbackService: FallbackService,
    private val loginStateManager: LoginStateManager,
    private val applicationIntentFactoryProvider: ApplicationIntentFactoryProvider,
    private val authApi: AuthApi,
    private val verifyEmailFlowAnalyticsTracker: VerifyEmailFlowAnalyticsTracker,
) : NewUserResolver {

    override suspend fun query(context: CoroutineContext): QueryResult<InternalUserComponent> {
        // A missing start intent, or an intent without a verify-email link, yields None, so this
        // resolver takes no part.
        val deepLink = context[StartIntent.Key]?.intent?.let {
            it.extractVerifyEmailDeepLink()
        } ?: return QueryResult.None

        // Clicking the same link again matches the scope already created for it, because the
        // comparison is by equality with the stored link.
        return QueryResult.Selected {
            it.verifyEmailDeepLink() == deepLink
        }
    }

    override suspend fun create(
        context: ResolverContext<*, *>,
    ): UserScopeIdentifiers {
        // Both this check and the next repeat what `query` required. If either fails, the code
        // logs and ends resolution instead of redirecting.
        val intent = context.requestContext[StartIntent]?.intent ?: run {
            Sawyer.safe.wtf("AuthVerifyEmailNewUserResolver", null, "Verify Email resolver invoked without intent")
            throw ScopeResolverFinishException()
        }
        val verifyEmailDeepLink = intent.extractVerifyEmailDeepLink() ?: run {
            Sawyer.safe.wtf("AuthVerifyEmailNewUserResolver", null, "Verify Email resolved invoked with invalid uri")
            throw ScopeResolverFinishException()
        }

        // The click is logged before the flag check, so it is counted whether or not sign-up is
        // enabled.
        verifyEmailFlowAnalyticsTracker.logVerifyEmailDeepLinkClicked()

        if (signUpFeatureFlagProvider.signUpEnabled()) {
            // A false result means the user kept the existing account, so resolution ends with no
            // redirect.
            if (!userOkToContinueWithEmailVerificationFlow(
                    context = context,
                    loginStateManager = loginStateManager,
                    fallbackService = fallbackService,
                    newUserUxAlertPromptHelper = newUserUxAlertPromptHelper,
                    logoutUseCase = logoutUseCase,
                )
            ) {
                throw ScopeResolverFinishException()
            }

            // The prompt's `Either` result is returned out of the fallback activity block and
            // mapped below.
            val verificationResult = fallbackService.acquireFallbackActivity(context) {
                verifyEmailPrompt.showPromptIfNecessary(fallbackActivity = it, intent = intent)
            }
            // `also` keeps the identifiers as the return value while the current account is
            // updated from them.
            return onVerifyEmailResult(verificationResult).also { identifiers ->
                performResultingSideEffects(identifiers)
            }
        } else {
            showSignUpNotSupportedAlert(context)
            // The redirect is thrown only after the alert call returns, so the alert is shown
            // before the link opens in the browser.
            throw ScopeResolverRedirectException(applicationIntentFactoryProvider.openInBrowserIntent(verifyEmailDeepLink))
        }
    }

    internal suspend fun showSignUpNotSupportedAlert(context: ResolverContext<*, *>) {
        fallbackService.acquireFallbackActivity(context) {
            newUserUxAlertPromptHelper.promptVerifyEmailNotSupported(
                context = it.activity,
                onPromptDisplayed = verifyEmailFlowAnalyticsTracker::logVerifyEmailNotSupportedAlertViewed,
            )
            // Acknowledgement is logged as soon as `promptVerifyEmailNotSupported` returns, still
            // within the fallback activity block.
            verifyEmailFlowAnalyticsTracker.logVerifyEmailNotSupportedAlertAcknowledged()
        }
    }

    // If anything other than the verify email success case is returned, end the resolution process
    private fun onVerifyEmailResult(resultEither: Either<VerifyEmailError, VerifyEmailSuccessState>) =
        when (resultEither) {
            is Either.Left -> handleVerifyEmailError(resultEither.a)
            is Either.Right -> {
                // `siteReadyDeepLink` is null because this flow carries only the verify-email
                // link.
                UserScopeIdentifiers(
                    localAccountId = resultEither.b.accountLocalId,
                    verifyEmailDeepLink = resultEither.b.verifyEmailDeepLink,
                    siteReadyDeepLink = null
                )
            }
        }

    /**
     * The return type is `Nothing` because every branch throws, which lets the Left branch above
     * type-check as `UserScopeIdentifiers`.
     */
    private fun handleVerifyEmailError(e: VerifyEmailError): Nothing {
        when (e) {
            is VerifyEmailError.Cancelled -> {
                // Cancelling restarts the app; any other error quietly ends resolution.
                throw ScopeResolverRedirectException(applicationIntentFactoryProvider.restartIntent())
            }
            else -> {
                throw ScopeResolverFinishException()
            }
        }
    }

    /**
     * Processes existing valid accounts in the auth SDK when an email deep link is linked,
     * prompting the user to continue with the verification process or end the resolution attempt.
     *
     * If the current account does not exist or is invalid, returns `true`.
     *
     * If the user confirms to continue with the flow via the alerting prompt, any valid account is logged out and
     * `true` is returned.
     *
     * Otherwise, if the user acknowledges ignoring the new account, `false` is returned.
     */
    internal suspend fun userOkToContinueWithEmailVerificationFlow(
        context: ResolverContext<*, *>,
        loginStateManager: LoginStateManager,
        fallbackService: FallbackService,
        newUserUxAlertPromptHelper: NewUserUxAlertPromptHelper,
        logoutUseCase: LogoutUseCase,
    ): Boolean {
        // Without a current account or its profile there is nothing to switch away from, so the
        // flow continues without prompting.
        val existingAccount = loginStateManager.currentAccount?.userProfile ?: return true

        return fallbackService.acquireFallbackActivity(context) { fallbackActivity ->
            when (
                newUserUxAlertPromptHelper.promptVerifyEmailFlowFoundExistingAccount(
                    context = fallbackActivity.activity,
                    email = existingAccount.email,
                    onPromptDisplayed = verifyEmailFlowAnalyticsTracker::logLoggedInAccountExistAlertViewed,
                )
            ) {
                // Ignoring the new account keeps the user signed in and makes `create` end
                // resolution.
                SwitchAccountPromptResponse.IGNORE_NEW_ACCOUNT -> {
                    verifyEmailFlowAnalyticsTracker.logIgnoreVerifyEmailFlowAlertButtonClicked()
                    false
                }
                SwitchAccountPromptResponse.CONTINUE_NEW_ACCOUNT -> {
                    verifyEmailFlowAnalyticsTracker.logLogoutCurrentAccountButtonClicked()
                    // The existing account is logged out before returning true, so the verified
                    // account does not sit alongside it.
                    logoutUseCase.execute(UserLogoutType.UserRequested, null)
                    true
                }
            }
        }
    }

    private fun performResultingSideEffects(userIds: UserScopeIdentifiers) {
        // The account named by the verification result becomes current. If the auth SDK has no
        // account for that local id, resolution ends instead of returning a scope.
        loginStateManager.currentAccount = authApi.getAuthAccount(userIds.localAccountId) ?: throw ScopeResolverFinishException()
    }
}
