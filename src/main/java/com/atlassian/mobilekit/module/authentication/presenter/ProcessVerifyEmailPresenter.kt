/*
 * Drives the screen that processes an email verification link, with ProcessVerifyEmailStateMachine
 * deciding which step runs next and this presenter doing the work and the analytics for each step.
 * When the view first attaches, the machine starts from the link, or resumes from saved state.
 * validateVerifyEmailAndGetAccountIfFound checks the link's host, picks the matching environment,
 * fetches token info and maps it to a MatchedAccount paired with the parsed link. OAuth results
 * reported by the view go back into the machine as events, and signup outcomes end in analytics,
 * authInternal updates and view callbacks.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.net.Uri
import android.os.Bundle

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.authentication.AuthErrorType
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupPresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupPresenter.Companion.SignupFailedReason
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.rest.bean.TokenInfoResponse
import com.atlassian.mobilekit.module.authentication.signup.AuthVerifyEmail
import com.atlassian.mobilekit.module.authentication.signup.AuthVerifyEmailException
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId

import java.net.URL
import javax.inject.Inject

import rx.Single

class ProcessVerifyEmailPresenter(
    private val verifyEmailUrl: String,
    savedState: Bundle? = null
) : AbsSignupPresenter<ProcessVerifyEmailMVPView>(savedState) {

    // Needs to be lateinit because it's used by the DI injector.
    internal lateinit var accountStatsReporter: AccountStatsReporter
        @Inject set

    // Needs to be lateinit because it's used by the DI injector.
    internal lateinit var devicePolicy: DevicePolicyApi
        @Inject set

    /**
     * Declared before the init block, so it is already built when init() runs, because Kotlin runs
     * property initializers and init blocks in source order.
     */
    override val stateMachine: ProcessVerifyEmailStateMachine = ProcessVerifyEmailStateMachine(this)

    override fun inject() = DiInjector.inject(this)

    init {
        stateMachine.init()
    }

    override fun onAttachView(view: ProcessVerifyEmailMVPView, isConfigChange: Boolean) {
        super.onAttachView(view, isConfigChange)

        // A configuration change keeps the machine running, so only a fresh attach starts it or
        // resumes it.
        if (!isConfigChange) {
            if (savedInstance == null) {
                authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailStarted)
                stateMachine.start(
                    ProcessVerifyEmailStateMachine.Companion.VerifyEmailStateInitParams.ValidateVerifyEmailInitParams(
                        verifyEmailUrl
                    )
                )
            } else {
                // After process death the account may no longer be loaded, so it is restored by
                // the view's local id before the machine resumes from the saved bundle.
                val accountRestored = authInternal.restoreAccountIfNotAvailable(view.localAccountId)
                if (accountRestored) {
                    authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailAccountRestored)
                }
                stateMachine.resume(savedInstance!!)
            }
        }
    }

    override fun onAccountCreationPersistenceFailed() {
        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailStorageFailed)
    }

    internal fun validateVerifyEmailAndGetAccountIfFound(): Single<Pair<MatchedAccount, AuthVerifyEmail>> {
        return Single
            .fromCallable {
                // Host check example: "id.example.com" starts with "id", and the remainder
                // ".example.com" must match a configured domain entry before it becomes the
                // selected environment. A host that fails either check throws
                // UnexpectedVerifyEmailDomainException.
                val verifyEmail = AuthVerifyEmail(URL(verifyEmailUrl))
                if (!verifyEmail.url.host.startsWith(FIXED_SUB_DOMAIN)) {
                    throw UnexpectedVerifyEmailDomainException()
                } else if (authConfig.findDomainEntry(verifyEmail.url.host.substring(FIXED_SUB_DOMAIN.length)) == null) {
                    throw UnexpectedVerifyEmailDomainException()
                } else {
                    // The selected domain must be set here, because getTokenInfo builds its
                    // hostname from it.
                    setSelectedEnvDomain(verifyEmail.url.host.substring(FIXED_SUB_DOMAIN.length))
                    verifyEmail
                }
            }
            .flatMap { verifyEmail ->
                getTokenInfo(verifyEmail.token)
                    .map(TokenInfoAccountMapper(this, verifyEmail))
            }
            .flatMap {
                // TokenInfoAccountMapper yields the matched account or null, the link, and a flag
                // for unusable token info.
                val (account, verifyEmail, isInvalidTokenInfo) = it

                // Unusable token info or no local account gives MatchedAccount.None, and the link
                // is still passed on so later steps can use it.
                if (isInvalidTokenInfo || account == null) {
                    return@flatMap Single.just(Pair(MatchedAccount.None, verifyEmail))
                }

                // A partial account gets its sites refreshed first, and ReturnValueMapper shapes
                // the result. A complete account is used as it is, after its type is recorded for
                // analytics.
                if (account.isAccountPartial) {
                    refreshPartialAccountSitesAndStopSiteCreationTrackingIfRequired(account)
                        .map(ReturnValueMapper(this, verifyEmail))
                } else {
                    updateAnalytics(eventPropertiesForAnalytics(account.accountType))
                    Single.just(Pair(MatchedAccount.Complete(account), verifyEmail))
                }
            }
            .doOnError {
                // These only record analytics; the error still reaches the subscriber. Other error
                // types are not tracked here.
                when (it) {
                    is AuthVerifyEmailException -> {
                        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailInvalid)
                    }
                    is VerifyEmailExpiredException -> {
                        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailExpired)
                    }
                    is UnexpectedVerifyEmailDomainException -> {
                        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailUnExpectedHost)
                    }
                    is VerifyEmailMismatchException -> {
                        authAnalytics.trackPlatformEvent(GASAuthEvents.processVerifyEmailMismatch)
                    }
                }
            }
            .doOnSuccess {
                val (matchedAccount, _) = it
                // Anything other than Partial goes to the override below, which only tracks events
                // for Complete, so None produces no event.
                if (matchedAccount is MatchedAccount.Partial) {
                    authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailPartialAccountExists)
                } else {
                    foundExistingAccountWhileLoadingSitesAndProfileForNewAccount(matchedAccount)
                }
            }
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
    }

    fun getTokenInfo(token: String): Single<TokenInfoResponse> {
        return loginUseCase.getTokenInfo(
            selectedDomain.getHostnameWithFixedSubDomain(),
            token, UseCaseContext(GASAuthEvents.AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN)
        ).map { response ->
            // exp is in seconds
            if (response.exp.toLong() * 1000 - System.currentTimeMillis() < 0) {
                throw VerifyEmailExpiredException()
            } else if (devicePolicy.enforceLoginAccount != null && devicePolicy.enforceLoginAccount != response.email) {
                throw VerifyEmailMismatchException()
            }
            response
        }.onErrorResumeNext {
            // Only a ValidationError of type BAD_REQUEST is rewritten, into
            // AuthVerifyEmailException, which the caller tracks as an invalid link. All other
            // errors pass through unchanged.
            when {
                it !is ValidationError -> Single.error(it)
                it.errorType == ValidationError.Type.BAD_REQUEST -> Single.error(
                    AuthVerifyEmailException("Bad TokenInfo Request")
                )
                else -> Single.error(it)
            }
        }
    }

    /**
     * Refreshes sites for the account by its local id, and RefreshedPartialAccountHandler receives
     * the refreshed account built from the original one.
     */
    fun refreshPartialAccountSitesAndStopSiteCreationTrackingIfRequired(
        originalPartialAccount: AuthAccount
    ): Single<AuthAccount> = authInternal.refreshSitesForLoggedInAccount(originalPartialAccount.localId)
        .doOnSuccess(RefreshedPartialAccountHandler(originalPartialAccount))

    override fun foundExistingAccountWhileLoadingSitesAndProfileForNewAccount(
        account: MatchedAccount,
        shouldFinishSignup: Boolean
    ) {
        if (account is MatchedAccount.Complete) {
            val processVerifyEmailCompleteEvent =
                GASAuthEvents.getProcessVerifyEmailCompleteEventForAccountId(account.account.localId)
            // A missing remote id or email becomes an empty string in the analytics id.
            val id = AtlassianAccountId(
                account.account.remoteId ?: "",
                account.account.userProfile?.email ?: ""
            )
            // The account was already logged in, so both events carry this flag, which
            // finishSignup does not send.
            val extraProperties = mapOf("account_already_loggedIn" to true)
            authAnalytics.trackEvent(
                GASAuthEvents.processSignupSuccessful,
                extraProperties
            )
            authAnalytics.trackEvent(processVerifyEmailCompleteEvent, id, extraProperties)
        }
    }

    override fun trackPersistingPartialAccountFailedEvent() {
        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailPartialAccountStorageFailed)
    }

    /**
     * Records the reason's error code, then marks the login for the view's local account as
     * failed, and only then tells the view.
     */
    override fun signupFailed(reason: SignupFailedReason) {
        val extraProperties = mapOf("error_code" to reason.errorCode)
        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailFailed, extraProperties)
        authInternal.loginFailed(view.localAccountId, AuthError(AuthErrorType.ERR_VERIFY_EMAIL_PROCESS_FAILED))
        view.signupFailed()
    }

    fun startVerifyEmailProcessingWithOAuth(verifyEmailUrl: String) {
        // The link is parsed and handed to the view with the token module, and the OAuth outcome
        // returns through the onOAuthVerify callbacks below.
        val uri = Uri.parse(verifyEmailUrl)
        view.startVerifyEmailProcessingWithOAuth(authTokenModuleApi, uri)
    }

    override fun finishSignup(accountRemoteId: String, userProfileEmail: String, shouldFinishSignup: Boolean) {

        // accountStatsReporter must already be injected here, since it is lateinit.
        accountStatsReporter.report()
        authAnalytics.trackEvent(GASAuthEvents.processSignupSuccessful)
        authAnalytics.trackEvent(
            GASAuthEvents.getProcessVerifyEmailCompleteEventForAccountId(view.localAccountId),
            AtlassianAccountId(accountRemoteId, userProfileEmail)
        )
        view.finishSignup(accountRemoteId)
    }

    override fun signupCanceled() {
        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailCanceled)
        authInternal.loginFailed(view.localAccountId, AuthError(AuthErrorType.ERR_VERIFY_EMAIL_PROCESS_CANCELED))
        view.signupCanceled()
    }

    override fun signupCanceledPostPartialAccountCreation() {
        // Cancelling after a partial account exists takes the same path as a plain cancel.
        signupCanceled()
    }

    /**
     * The OAuth callbacks only publish events, and the state machine decides the next step.
     */
    fun onOAuthVerifyResult(authTokenOAuth: AuthTokenOAuth) {
        stateMachine.publish(
            ProcessVerifyEmailStateMachine.Companion.VerifyEmailSMEvent.OAuthVerifyResultAvailable(authTokenOAuth)
        )
    }

    fun onOAuthVerifyFailed() {
        stateMachine.publish(ProcessVerifyEmailStateMachine.Companion.VerifyEmailSMEvent.OAuthVerifyFailed)
    }

    fun onOAuthVerifyCanceled() {
        stateMachine.publish(ProcessVerifyEmailStateMachine.Companion.VerifyEmailSMEvent.OAuthVerifyCanceled)
    }

    companion object {
        /**
         * Prefix that the link host must start with. It is stripped off to get the domain looked
         * up in authConfig.
         */
        const val FIXED_SUB_DOMAIN = "id"
        const val TAG = "VerifyEmailPresenter"

        /**
         * Error codes that signupFailed attaches to its analytics event as error_code.
         */
        enum class VerifyEmailFailedReason(override val errorCode: Int) : SignupFailedReason {
            REASON_BAD_VERIFY_EMAIL(201),
            REASON_VERIFY_EMAIL_OAUTH_FAILED(204)
        }
    }
}
