package com.atlassian.mobilekit.module.authentication.presenter.base

import android.os.Bundle
import com.atlassian.mobilekit.module.authentication.AuthErrorType
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.presenter.MatchedAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import rx.Single

abstract class AbsSignupPresenter<ViewType : AbsSignupMvpView>(savedState: Bundle?) : AbsAuthPresenter<ViewType>(savedState) {

    /**
     * Read from the view on every access, so its value follows whatever local id the view holds at
     * that moment.
     */
    internal val accountLocalId
        get() = view.localAccountId

    protected abstract val stateMachine: AbsSignupStateMachine

    /**
     * Hands the subclass's signup-specific machine to the base presenter, which only knows the
     * general AbsAuthViewStateMachine type.
     */
    override fun getStateMachine(): AbsAuthViewStateMachine<*> = stateMachine

    /**
     * Throws NullPointerException when no account exists for the id or the account has no token;
     * callers must only pass ids of accounts already stored with a token.
     */
    internal fun getAccountToken(accountLocalId: String): AuthToken {
        val account = authInternal.getAccount(accountLocalId)!!
        return account.authToken!!
    }

    /**
     * Gets sites, profile and matches accounts by remote id.
     *
     * @param allowChangeOfAccountType when true, a matched account is updated with the new token and account type
     * even if its stored account type differs.
     */
    internal fun getSitesAndProfileAndMatchedAccount(
        authToken: AuthToken,
        allowChangeOfAccountType: Boolean = true,
        fromLogin: Boolean = false
    ): Single<Triple<MatchedAccount, SitesAndProfileResponse, AuthToken>> {
        // Fetches under the current view's local id, and afterwards matches by remote id, so an
        // account stored under a different local id is still found.
        return authInternal
            .getSitesAndProfileForAccountBeingLoggedIn(
                accountLocalId,
                authToken,
                selectedDomain.authEnvironment
            )
            .toSingle()
            .flatMap { (sitesAndProfile, token) ->
                val matchedAccount = authInternal.getAccountWithRemoteId(sitesAndProfile.remoteId)
                // With no stored account for the remote id, the original token is passed through
                // unchanged and the result is MatchedAccount.None.
                matchedAccount?.let {
                    // The stored tokens and account type are kept only when the account type differs
                    // and may not change.
                    val preferNewerToken = allowChangeOfAccountType || token.authAccountType == it.accountType
                    // Profile and products are always replaced. For example, with
                    // allowChangeOfAccountType false and a new token whose type differs from the
                    // stored one, the stored tokens and type are written back; with equal types,
                    // or with the flag true, the new token and its type win.
                    authInternal.updateAccount(
                        it.localId,
                        if (preferNewerToken) token.toMap() else it.tokens!!,
                        if (preferNewerToken) token.authAccountType else it.accountType,
                        sitesAndProfile.profile,
                        sitesAndProfile.products
                    )
                        .toSingle()
                        .map {
                            // The returned token comes from the updated account, so it can differ
                            // from the token fetched above when the stored tokens were kept.
                            val accountToken = it.authToken!!
                            if (it.isAccountPartial) {
                                // Only the first product's site list is checked: a partial account
                                // counts as having sites when that list is non-empty, and any
                                // later products are not looked at.
                                if (sitesAndProfile.products.isNotEmpty() && sitesAndProfile.products[0].siteList.isNotEmpty()) {
                                    Triple(
                                        MatchedAccount.PartialWithSitesAndToken(it),
                                        sitesAndProfile,
                                        accountToken
                                    )
                                } else {
                                    Triple(MatchedAccount.Partial(it), sitesAndProfile, accountToken)
                                }
                            } else {
                                Triple(MatchedAccount.Complete(it), sitesAndProfile, accountToken)
                            }
                        }
                }
                    ?: Single.just(Triple(MatchedAccount.None, sitesAndProfile, token))
            }
            .doOnSuccess { (matchedAccount, _) ->
                if (matchedAccount != MatchedAccount.None) {
                    // This runs upstream of observeOn, so it executes on the thread that emitted
                    // the result rather than on mainThreadScheduler.
                    foundExistingAccountWhileLoadingSitesAndProfileForNewAccount(matchedAccount, fromLogin)
                }
            }
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
    }

    /**
     * Add a partial account to the list of available accounts.
     */
    internal fun addPartialAccount(
        authToken: AuthToken,
        profile: AuthAccountProfile,
        parsedAid: String,
        authEnvironment: AuthEnvironment
    ): Single<Boolean> {
        // Stores the account under the view's current local id, using the token's map form and its
        // account type.
        return authInternal.addPartialAccount(
            accountLocalId,
            authToken.toMap(),
            profile,
            parsedAid,
            authToken.authAccountType,
            authEnvironment
        )
            .doOnError {
                // An error is tracked here and still passed downstream to the subscriber.
                trackPersistingPartialAccountFailedEvent()
            }
            .doOnSuccess {
                // A false result is not turned into an error: it is tracked and then delivered as
                // false, so callers must check the Boolean.
                if (!it) trackPersistingPartialAccountFailedEvent()
            }
            .observeOn(mainThreadScheduler)
    }

    /**
     * Reports that the signup found an account which already exists.
     */
    internal fun signupFailedWithAccountExists(account: AuthAccount) {
        // report the error to authInternal
        val error = AuthError(AuthErrorType.ERR_ACCOUNT_ALREADY_EXISTS).apply {
            // Attaches the existing account so whoever receives the login failure can identify it.
            metaData = account
        }
        // The failure is recorded before the view is told; the view call below throws if the
        // account has no remote id.
        authInternal.loginFailed(accountLocalId, error)

        // let the view handle the error
        view.signupFailedWithAccountExists(account.localId, account.remoteId!!)
    }

    /**
     * Invoked only for matched accounts that are not None, after their stored data has been
     * updated.
     */
    abstract fun foundExistingAccountWhileLoadingSitesAndProfileForNewAccount(
        account: MatchedAccount,
        fromLogin: Boolean = false
    )

    internal abstract fun signupCanceled()

    internal abstract fun signupCanceledPostPartialAccountCreation()

    internal abstract fun signupFailed(reason: SignupFailedReason)

    internal abstract fun finishSignup(accountRemoteId: String, email: String, fromLogin: Boolean = false)

    abstract fun trackPersistingPartialAccountFailedEvent()

    /**
     * Passes the selected domain along so site creation runs against the same environment as the
     * sign-up.
     */
    internal fun startSiteCreation(accountLocalId: String, profile: AuthAccountProfile) {
        view.startSiteCreation(
            targetAccountLocalId = accountLocalId,
            profile = profile,
            authDomain = selectedDomain
        )
    }

    /**
     * Starts joinable-site loading in the view; its outcome returns through the joinable-site and
     * joining callbacks below.
     */
    internal fun loadJoinableSites(accountLocalId: String, profile: AuthAccountProfile) {
        view.startJoinableSites(
            accountLocalId = accountLocalId,
            profile = profile,
            authDomain = selectedDomain
        )
    }
    /**
     * Each callback from here on only publishes an event; how the flow reacts depends on the state
     * machine's current state.
     */
    fun onSiteCreated(authSite: AuthSite) {
        stateMachine.publish(AbsSignupStateMachine.Companion.SiteCreated(authSite))
    }

    fun onSiteCreationCanceled() {
        stateMachine.publish(AbsSignupStateMachine.Companion.SiteCreationCanceled)
    }

    fun onSiteCreationTrackingAbandonedAfterSiteCreationStarted() {
        stateMachine.publish(AbsSignupStateMachine.Companion.SiteCreationTrackingAbandonedAfterSiteCreationStarted)
    }

    fun onSiteCreationFailed() {
        stateMachine.publish(AbsSignupStateMachine.Companion.SiteCreationFailed)
    }

    fun launchSiteCreation(joinableSites: ArrayList<JoinableSiteParcelable>) {
        stateMachine.publish(AbsSignupStateMachine.Companion.LaunchSiteCreation(joinableSites))
    }

    fun onJoinableSitesCanceled() {
        stateMachine.publish(AbsSignupStateMachine.Companion.JoinableSitesCanceled)
    }

    fun onSiteJoinedSuccessfully(authSite: AuthSite) {
        stateMachine.publish(AbsSignupStateMachine.Companion.SiteJoined(authSite))
    }

    fun siteJoiningFailed() {
        stateMachine.publish(AbsSignupStateMachine.Companion.SiteJoiningFailed)
    }

    fun siteJoiningCanceled() {
        stateMachine.publish(AbsSignupStateMachine.Companion.SiteJoiningCanceled)
    }

    fun onSiteJoiningTrackingAbandonedAfterSiteJoined() {
        stateMachine.publish(AbsSignupStateMachine.Companion.SiteJoiningTrackingAbandonedAfterSiteJoining)
    }

    fun onJoinableSitesFailed() {
        stateMachine.publish(AbsSignupStateMachine.Companion.JoinableSitesFailed)
    }

    fun siteJoiningFailedWithPersistenceFailed() {
        stateMachine.publish(AbsSignupStateMachine.Companion.SiteJoiningFailedWithPersistenceFailed)
    }

    companion object {

        /**
         * Each reason has a fixed numeric code, so the numbers should stay stable once consumers
         * depend on them.
         */
        enum class CommonSignupFailureReason : SignupFailedReason {
            REASON_BAD_SITES_AND_PROFILE_RESPONSE {
                override val errorCode: Int
                    get() = 101
            },

            REASON_ACCOUNT_PERSISTENCE_FAILED {
                override val errorCode: Int
                    get() = 103
            },

            REASON_PARTIAL_ACCOUNT_PERSISTENCE_FAILED {
                override val errorCode: Int
                    get() = 104
            },

            REASON_SITE_CREATION_FAILED {
                override val errorCode: Int
                    get() = 105
            },

            REASON_JOINABLE_SITES_FAILED {
                override val errorCode: Int
                    get() = 106
            }
        }

        /**
         * Implemented by the common enum above and open to subclass-specific reasons passed to
         * signupFailed.
         */
        interface SignupFailedReason {
            val errorCode: Int
        }
    }
}
