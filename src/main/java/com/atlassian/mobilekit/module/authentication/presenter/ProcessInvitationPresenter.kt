/*
 * Handles an invitation link: it checks the link's host, fetches token info for the invitation
 * signature, and looks for an already signed-in account that fits the invitation. The sequencing
 * lives in a state machine built from this presenter, which the presenter starts or resumes when a
 * view first attaches and feeds with OAuth results as events. The open outcome methods (failed,
 * canceled, account exists, finished) each record analytics, and most also report a login failure
 * through authInternal, before telling the view. Lookup work is subscribed on the IO scheduler and
 * observed on the main scheduler.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.net.Uri
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.authentication.AuthErrorType
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN
import com.atlassian.mobilekit.module.authentication.presenter.ProcessInvitationStateMachine.Companion.ProcessInvitationSMEvent
import com.atlassian.mobilekit.module.authentication.presenter.ProcessInvitationStateMachine.Companion.ProcessInvitationStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.rest.bean.TokenInfoResponse
import com.atlassian.mobilekit.module.authentication.signup.AuthInvitation
import com.atlassian.mobilekit.module.authentication.signup.AuthInviteException
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import rx.Single
import java.net.URL
import javax.inject.Inject

open class ProcessInvitationPresenter(private val invitationUrl: String, savedInstance: Bundle? = null) : AbsAuthPresenter<ProcessInvitationMVPView>(savedInstance) {

    companion object {
        const val TAG = "ProcessInvitationPresenter"

        /**
         * Each reason maps to a fixed numeric code that invitationFailed sends as the "error_code"
         * analytics property, e.g. REASON_INVITE_OAUTH_FAILED is sent as 204.
         */
        enum class InvitationProcessFailedReason {
            REASON_BAD_INVITATION {
                override fun getErrorCode() = 100
            },
            REASON_BAD_SITES_AND_PROFILE_RESPONSE {
                override fun getErrorCode() = 101
            },
            REASON_PERSISTENCE_FAILED {
                override fun getErrorCode() = 103
            },
            REASON_INVITE_OAUTH_FAILED {
                override fun getErrorCode() = 204
            };

            abstract fun getErrorCode(): Int
        }

        /**
         * Required host prefix for invitation links; the two characters after it are stripped to
         * get the environment domain.
         */
        const val FIXED_SUB_DOMAIN = "id"
    }

    /**
     * Must stay declared above the init block, because property initializers and init blocks run
     * in source order and init() would otherwise see an unset field.
     */
    private val stateMachine = ProcessInvitationStateMachine(this)

    override fun getStateMachine() = stateMachine

    @Inject
    internal lateinit var accountStatsReporter: AccountStatsReporter

    @Inject
    internal lateinit var devicePolicy: DevicePolicyApi

    override fun inject() {
        DiInjector.inject(this)
    }

    init {
        getStateMachine().init()
    }

    override fun onAttachView(view: ProcessInvitationMVPView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)

        // A configuration change reattaches a view to a flow that is already running, so nothing
        // is started or resumed again.
        if (!fromConfigChange) {
            // No saved state means a fresh flow beginning with invitation-site validation; with
            // saved state the local account is restored first, so the resumed machine can find it.
            if (savedInstance == null) {
                authAnalytics.trackEvent(GASAuthEvents.processInviteStart)
                getStateMachine().start(ProcessInvitationStateInitParams.ValidateInvitationSiteInitParams(invitationUrl))
            } else {
                if (authInternal.restoreAccountIfNotAvailable(view.getLocalAccountId())) {
                    authAnalytics.trackEvent(GASAuthEvents.processInviteAccountRestored)
                }
                getStateMachine().resume(savedInstance!!)
            }
        }
    }

    override fun foundExistingSignedInAccountWhileLoadingSitesAndProfileForNewAccount(account: AuthAccount) {
        // Both events carry account_already_loggedIn=true; a missing remoteId or email is sent as
        // an empty string instead of failing.
        val eventProperties = mapOf<String, Any>("account_already_loggedIn" to true)

        authAnalytics.trackEvent(GASAuthEvents.processSignupSuccessful, eventProperties)
        authAnalytics.trackEvent(
            GASAuthEvents.getProcessInviteCompleteEventForAccountId(account.localId),
            AtlassianAccountId(account.remoteId ?: "", account.userProfile?.email ?: ""),
            eventProperties
        )
    }

    override fun onAccountCreationPersistenceFailed() {
        authAnalytics.trackEvent(GASAuthEvents.processInviteStorageFailure)
    }

    /**
     * Emits the signed-in account that matches the invitation (or null) paired with the
     * invitation, whose email is replaced by the one in the token info. Errors from any step still
     * propagate; doOnError only tags them in analytics.
     */
    open fun validateInvitationAndGetAccountIfFound(): Single<Pair<AuthAccount?, AuthInvitation>> {
        return Single.fromCallable {
            AuthInvitation(URL(invitationUrl)).also {
                if (!it.url.host.startsWith(FIXED_SUB_DOMAIN)) {
                    throw UnexpectedInvitationDomainException()
                }

                // substring(2) drops just the two-letter prefix, so host id.example.com yields
                // .example.com; that same value must be a known domain entry and becomes the
                // selected environment domain used by getTokenInfo.
                if (authConfig.findDomainEntry(it.url.host.substring(2)) == null) {
                    throw UnexpectedInvitationDomainException()
                }
                setSelectedEnvDomain(it.url.host.substring(2))
            }
        }
            .flatMap { authInvitation: AuthInvitation ->
                getTokenInfo(authInvitation.signature)
                    .flatMap { tokenInfoResponse: TokenInfoResponse ->

                        val updatedAuthInvitation = authInvitation.copy(email = tokenInfoResponse.email)

                        // First pass: accounts filtered by email and the invitation's continue URL
                        // in the selected environment; a hit is returned directly without a
                        // network call.
                        authInternal
                            .getFilteredSignedInAuthAccounts(updatedAuthInvitation.email, updatedAuthInvitation.continueURL.toString(), null)
                            .firstOrNull { selectedDomain.authEnvironment == it.authEnvironment }
                            ?.let { account ->
                                updateAnalytics(eventPropertiesForAnalytics(account.accountType))
                                Single.just<Pair<AuthAccount?, AuthInvitation>>(account to updatedAuthInvitation)
                            }
                            ?: run {
                                // Second pass: an account with the same email but no continue-URL
                                // filter only counts if, after its sites are refreshed, one of
                                // them matches the invitation URL. With no account at all the
                                // result is null paired with the invitation.
                                authInternal
                                    .getFilteredSignedInAuthAccounts(updatedAuthInvitation.email, null, null)
                                    .firstOrNull { selectedDomain.authEnvironment == it.authEnvironment }
                                    ?.let { account ->
                                        authInternal.refreshSitesForLoggedInAccount(account.localId)
                                            .map {
                                                if (it.getMatchingAuthSiteFromInvitationUrl(authInvitation.url.toString()) != null) {
                                                    updateAnalytics(eventPropertiesForAnalytics(it.accountType))
                                                    Pair<AuthAccount?, AuthInvitation>(it, updatedAuthInvitation)
                                                } else {
                                                    Pair<AuthAccount?, AuthInvitation>(null, updatedAuthInvitation)
                                                }
                                            }
                                    } ?: Single.just(null to updatedAuthInvitation)
                            }
                    }
            }
            .doOnError { t: Throwable? ->
                when (t) {
                    is AuthInviteException -> {
                        authAnalytics.trackEvent(GASAuthEvents.processInviteInvalidInvitation)
                    }
                    is InvitationExpiredException -> {
                        authAnalytics.trackEvent(GASAuthEvents.processInviteExpiredInvitation)
                    }
                    is UnexpectedInvitationDomainException -> {
                        authAnalytics.trackEvent(GASAuthEvents.processInviteUnexpectedHostError)
                    }
                    is InvitationEmailMismatchException -> {
                        authAnalytics.trackPlatformEvent(GASAuthEvents.processInvitationEmailMismatch)
                    }
                }
            }
            .doOnSuccess { (account: AuthAccount?) ->
                if (account != null) {
                    authAnalytics.trackEvent(GASAuthEvents.processInviteAccountExistsWithEmailAndSite)
                }
            }
            .subscribeOn(getIoThreadScheduler())
            .observeOn(getMainThreadScheduler())
    }

    /**
     * Rejects token info whose expiry has passed or whose email differs from the device policy's
     * enforced login account; other errors are remapped by
     * ProcessInvitationPresenterGetTokenInfoError.
     */
    @VisibleForTesting
    fun getTokenInfo(token: String) = loginUseCase.getTokenInfo(
        selectedDomain.hostnameWithFixedSubDomain,
        token,
        UseCaseContext(MOBILE_INVITE_RECEIVE_SCREEN)
    )
        .map {
            val currentMillis = System.currentTimeMillis()
            // exp is in seconds, so it is scaled to milliseconds before subtracting now: exp=1000
            // gives 1,000,000 ms, and at now=1,000,500 ms the result is -500, which counts as
            // expired. Exactly zero still passes.
            val tokenExpiryMillis = it.exp.toLong() * 1000 - currentMillis
            if (tokenExpiryMillis < 0) {
                throw InvitationExpiredException()
            }
            // A null enforced account disables this check, so any email is accepted.
            if (devicePolicy.enforceLoginAccount != null && devicePolicy.enforceLoginAccount != it.email) {
                throw InvitationEmailMismatchException()
            }
            it
        }
        .onErrorResumeNext(ProcessInvitationPresenterGetTokenInfoError)

    /**
     * Passes the existing account as metaData of the login error so the caller can use it, then
     * hands its ids to the view; remoteId must be non-null or this throws.
     */
    internal open fun invitationFailedWithAccountExists(account: AuthAccount, @Suppress("UNUSED_PARAMETER") preferredUrl: String?) {
        authInternal.loginFailed(
            view.localAccountId,
            AuthError(AuthErrorType.ERR_ACCOUNT_ALREADY_EXISTS).also {
                it.metaData = account
            }
        )
        view.invitationFailedWithAccountExists(
            account.localId,
            account.remoteId!!
        )
    }

    /**
     * Records the reason's numeric code before failing the login with
     * ERR_INVITATION_PROCESS_FAILED.
     */
    internal open fun invitationFailed(failedReason: InvitationProcessFailedReason) {
        authAnalytics.trackEvent(
            GASAuthEvents.processInvitationFailed,
            mapOf<String, Any>("error_code" to failedReason.getErrorCode())
        )
        authInternal.loginFailed(view.localAccountId, AuthError(AuthErrorType.ERR_INVITATION_PROCESS_FAILED))
        view.invitationProcessingFailed()
    }

    internal open fun invitationCanceled() {
        authAnalytics.trackEvent(GASAuthEvents.loginInviteCancel)
        authInternal.loginFailed(view.localAccountId, AuthError(AuthErrorType.ERR_INVITATION_PROCESS_CANCELED))
        view.invitationProcessCanceled()
    }

    /**
     * Reports account stats and success analytics, with the invite-complete event keyed by the
     * view's local account id.
     */
    internal open fun finishInvitation(remoteId: String, email: String, @Suppress("UNUSED_PARAMETER") preferredUrl: String?) {
        accountStatsReporter.report()
        authAnalytics.trackEvent(GASAuthEvents.processSignupSuccessful)
        authAnalytics.trackEvent(
            GASAuthEvents.getProcessInviteCompleteEventForAccountId(view.localAccountId),
            AtlassianAccountId(remoteId, email)
        )
        view.finishInvitationProcess(remoteId)
    }

    /**
     * The invitation URL is parsed into a Uri and handed to the view together with the token
     * module and the selected environment to begin OAuth.
     */
    open fun startInvitationProcessingWithOAuth(invitationURL: String) {
        val preferredURL = Uri.parse(invitationURL)
        view.startInvitationProcessingForOAuth(
            authTokenModuleApi,
            selectedDomain.authEnvironment,
            preferredURL
        )
    }

    /**
     * Throws if no stored account has this remote id.
     */
    internal open fun getExistingAccount(remoteId: String) = authInternal.getAccountWithRemoteId(remoteId)!!

    /**
     * These three callbacks turn OAuth outcomes into state machine events rather than acting
     * directly, so the machine decides the next step.
     */
    internal fun onOAuthInviteResult(authTokenOAuth: AuthTokenOAuth) =
        getStateMachine().publish(ProcessInvitationSMEvent.OAuthInviteResultAvailable(authTokenOAuth))

    internal fun onOAuthInviteFailed() =
        getStateMachine().publish(ProcessInvitationSMEvent.OAuthInviteFailed)

    internal fun onOAuthInviteCanceled() =
        getStateMachine().publish(ProcessInvitationSMEvent.OAuthInviteCanceled)

    /**
     * Host comparison ignores case; a preferred URL on the same host as the OAuth authorize
     * endpoint gets true.
     */
    @VisibleForTesting
    internal open fun shouldIgnorePreferredSiteCheck(preferredUrl: URL) =
        preferredUrl.host.equals(URL(selectedDomain.oAuthAuthorizeEndPoint).host, true)
}
