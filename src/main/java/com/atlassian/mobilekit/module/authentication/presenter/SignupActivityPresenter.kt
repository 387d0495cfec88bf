/*
 * Drives the native signup screen through SignupActivityStateMachine. When the view attaches, the
 * presenter starts or resumes the machine, and OAuth results from the view become machine events.
 * The machine then calls the overridden hooks, which track analytics, mark the login failed where
 * needed and tell the view how signup ended. Failures during site creation or joinable-site
 * loading go to the view's post-partial-account outcome instead of the plain failure. The injected
 * accountStatsReporter must be set before finishSignup runs.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Bundle
import com.atlassian.mobilekit.module.authentication.AuthErrorType
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.presenter.SignupActivityStateMachine.Companion.SignupSMEvent
import com.atlassian.mobilekit.module.authentication.presenter.SignupActivityStateMachine.Companion.StartSignupWithOAuthStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupPresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupPresenter.Companion.CommonSignupFailureReason
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupPresenter.Companion.SignupFailedReason
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.LoadSitesAndProfileStateInitParams
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import javax.inject.Inject

/**
 * Presenter of the native signup screen. Without a token from the login screen the signup starts
 * with OAuth; with one it goes straight on to the new account's sites.
 */
open class SignupActivityPresenter(
    savedState: Bundle?,
    private val domain: DomainEntry,
    private val accountType: AuthAccountType,
    internal val fromLogin: Boolean,
    private val authToken: AuthToken?
) : AbsSignupPresenter<SignupActivityMvpView>(savedState) {

    internal lateinit var accountStatsReporter: AccountStatsReporter
        @Inject set

    /**
     * Property initializers and init blocks run in declaration order, so this is assigned before
     * the init block below calls init() on it.
     */
    override val stateMachine: SignupActivityStateMachine = SignupActivityStateMachine(this)

    override fun inject() = DiInjector.inject(this)

    init {
        setSelectedEnvDomain(domain.domainSuffix)
        stateMachine.init()
    }

    override fun onAttachView(view: SignupActivityMvpView, isConfigChange: Boolean) {
        super.onAttachView(view, isConfigChange)

        // A configuration change neither starts nor resumes the machine; only a fresh attach does.
        if (!isConfigChange) {
            val savedState = savedInstance
            // No saved state means a first launch: track the start, then pick the entry state by
            // whether a token was passed in; with a token the OAuth state is skipped and an empty
            // string is passed as the second init parameter.
            if (savedState == null) {
                authAnalytics.trackEvent(GASAuthEvents.processSignupStarted)
                updateAnalytics(eventPropertiesForAnalytics(accountType))
                val token = authToken
                if (token != null) {
                    stateMachine.start(LoadSitesAndProfileStateInitParams(token, "", fromLogin))
                } else {
                    stateMachine.start(StartSignupWithOAuthStateInitParams())
                }
            } else {
                // On recreation from saved state, the account restore event is tracked only when
                // restoreAccountIfNotAvailable returns true; the machine is resumed either way.
                if (authInternal.restoreAccountIfNotAvailable(view.localAccountId)) {
                    authAnalytics.trackEvent(GASAuthEvents.processSignupAccountRestored)
                }
                stateMachine.resume(savedState)
            }
        }
    }

    /**
     * Called by the StartSignupWithOAuth state on entry; the view reports back through the three
     * onOAuthSignup methods below.
     */
    internal fun startSignupWithOAuth() {
        view.showSignupWithOAuthView(authTokenModuleApi, getAuthEnvironment())
    }

    /**
     * Each OAuth outcome becomes an event for the current state, which StartSignupWithOAuth maps
     * to loading sites or terminating.
     */
    internal fun onOAuthSignupResult(authTokenOAuth: AuthTokenOAuth) =
        stateMachine.publish(SignupSMEvent.OAuthSignupResultAvailable(authTokenOAuth))

    internal fun onOAuthSignupFailed() =
        stateMachine.publish(SignupSMEvent.OAuthSignupFailed)

    internal fun onOAuthSignupCanceled() =
        stateMachine.publish(SignupSMEvent.OAuthSignupCanceled)

    override fun onAccountCreationPersistenceFailed() {
        authAnalytics.trackEvent(GASAuthEvents.processSignupStorageFailed)
    }

    override fun trackPersistingPartialAccountFailedEvent() {
        authAnalytics.trackEvent(GASAuthEvents.processSignupPartialAccountStorageFailed)
    }

    /**
     * Only a Complete match is tracked, as a successful signup with account_already_loggedIn set;
     * other matches record nothing here. A missing remote id or email falls back to an empty
     * string.
     */
    override fun foundExistingAccountWhileLoadingSitesAndProfileForNewAccount(
        account: MatchedAccount,
        fromLogin: Boolean
    ) {
        if (account is MatchedAccount.Complete) {
            val extraProperties = mapOf("account_already_loggedIn" to true)
            authAnalytics.trackEvent(GASAuthEvents.processSignupSuccessful, extraProperties)
            authAnalytics.trackEvent(
                GASAuthEvents.getProcessSignupCompleteEventForAccountId(account.account.localId),
                AtlassianAccountId(account.account.remoteId ?: "", account.account.userProfile?.email ?: ""),
                extraProperties
            )
        }
    }

    /**
     * Cancel path that marks the login for the view's local account id as failed with
     * ERR_LOGIN_CANCELED before the view closes.
     */
    override fun signupCanceled() {
        authAnalytics.trackEvent(GASAuthEvents.processSignupCanceled)
        authInternal.loginFailed(view.localAccountId, AuthError(AuthErrorType.ERR_LOGIN_CANCELED))
        view.signupCanceled()
    }

    /**
     * Unlike signupCanceled, no loginFailed call is made here.
     */
    override fun signupCanceledPostPartialAccountCreation() {
        authAnalytics.trackEvent(GASAuthEvents.processSignupCanceled)
        view.signupCanceledPostPartialAccountCreation()
    }

    /**
     * error_code comes from the reason, for example 204 for REASON_SIGNUP_OAUTH_FAILED. Only the
     * site creation and joinable-sites reasons take the post-partial-account path. Every other
     * reason, including the OAuth failure, marks the login failed with ERR_LOGIN_CANCELED and
     * calls the view's signupFailed.
     */
    override fun signupFailed(reason: SignupFailedReason) {
        authAnalytics.trackEvent(GASAuthEvents.processSignupFailed, mapOf("error_code" to reason.errorCode))
        if (reason == CommonSignupFailureReason.REASON_SITE_CREATION_FAILED ||
            reason == CommonSignupFailureReason.REASON_JOINABLE_SITES_FAILED
        ) {
            view.signupFailedPostPartialAccountCreation()
        } else {
            authInternal.loginFailed(view.localAccountId, AuthError(AuthErrorType.ERR_LOGIN_CANCELED))
            view.signupFailed()
        }
    }

    /**
     * Reports account stats first, then tracks two analytics events, the second keyed by the
     * view's local account id, and only then hands the remote id to the view.
     */
    override fun finishSignup(accountRemoteId: String, email: String, fromLogin: Boolean) {
        accountStatsReporter.report()
        authAnalytics.trackEvent(GASAuthEvents.processSignupSuccessful)
        authAnalytics.trackEvent(
            GASAuthEvents.getProcessSignupCompleteEventForAccountId(view.localAccountId),
            AtlassianAccountId(accountRemoteId, email)
        )
        view.finishSignup(accountRemoteId)
    }

    companion object {
        /**
         * Failure reason specific to this screen; its code 204 is what signupFailed sends as
         * error_code.
         */
        enum class SignupFailureReason : SignupFailedReason {
            REASON_SIGNUP_OAUTH_FAILED {
                override val errorCode: Int
                    get() = 204
            }
        }
    }
}
