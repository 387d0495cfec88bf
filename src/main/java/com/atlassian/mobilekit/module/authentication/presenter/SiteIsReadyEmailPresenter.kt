/*
 * Processes a site-ready link given as a URL string. It owns a SiteIsReadyEmailStateMachine, which
 * it builds and initialises on construction. On first attach it starts the machine at link
 * validation; after a saved state it restores the account and resumes the machine instead. The
 * machine calls back into the Single helpers, which do their work on the io scheduler and deliver
 * on the main scheduler. It also calls the methods that report analytics or forward results to the
 * view. Saving a new account flows through completeAccountCreation, which triggers the success
 * path.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Bundle
import com.atlassian.mobilekit.module.authentication.AuthErrorType
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailStateMachine.Companion.SiteIsReadyEmailStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProduct
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.signup.AuthSiteReadyLink
import com.atlassian.mobilekit.module.authentication.signup.AuthSiteReadyLinkException
import java.net.URL
import javax.inject.Inject
import rx.Single

/**
 * Handles the "your site is ready" email link: finds the account that created the site, checks
 * that the new site is there and completes the signup of a partial account.
 */
open class SiteIsReadyEmailPresenter(
    private val siteUrl: String,
    savedState: Bundle? = null
) : AbsAuthPresenter<SiteIsReadyEmailMVPView>(savedState) {

    /**
     * lateinit: reading it before injection has set it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var accountStatsReporter: AccountStatsReporter
        @Inject set

    /**
     * Declared above the init block, so it is already built when stateMachine.init() runs; Kotlin
     * runs initialisers in source order.
     */
    private val stateMachine: SiteIsReadyEmailStateMachine = SiteIsReadyEmailStateMachine(this)

    override fun getStateMachine(): SiteIsReadyEmailStateMachine = stateMachine

    override fun inject() = DiInjector.inject(this)

    init {
        // Must run before start or resume, because they look states up in the map that init()
        // builds.
        stateMachine.init()
    }

    override fun onAttachView(view: SiteIsReadyEmailMVPView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)

        // On a configuration change the machine already holds its state, so nothing is started or
        // resumed.
        if (!fromConfigChange) {
            val savedState = savedInstance
            // No saved state means a fresh link: tracking starts and the machine begins at
            // validation with siteUrl.
            if (savedState == null) {
                authAnalytics.trackEvent(GASAuthEvents.siteReadyStart)
                stateMachine.start(SiteIsReadyEmailStateInitParams.ValidateSiteIsReadyEmailInitParams(siteUrl))
            } else {
                // The account is restored before the machine resumes, so the resumed state can
                // find it.
                if (authInternal.restoreAccountIfNotAvailable(view.localAccountId)) {
                    authAnalytics.trackEvent(GASAuthEvents.siteReadyAccountRestored)
                }
                stateMachine.resume(savedState)
            }
        }
    }

    override fun onAccountCreationPersistenceFailed() {
        authAnalytics.trackEvent(GASAuthEvents.siteReadyErrorStorageFailure)
    }

    /**
     * Parses the link and looks up the signed in or partial account of the user it names. The
     * account is null when no account of that user is on this device.
     */
    internal fun validateSiteReadyUrlAndGetAccountIfFound(): Single<Pair<AuthAccount?, AuthSiteReadyLink>> {
        // Parsing and lookup run inside fromCallable, so a bad URL or link fails the Single
        // instead of throwing to the caller.
        return Single
            .fromCallable {
                // A malformed URL and an invalid link both fail here, but only
                // AuthSiteReadyLinkException is tracked as an invalid link.
                val siteReadyLink = AuthSiteReadyLink(URL(siteUrl))
                Pair(authInternal.getAccountWithRemoteId(siteReadyLink.userId), siteReadyLink)
            }
            .doOnError {
                if (it is AuthSiteReadyLinkException) {
                    authAnalytics.trackEvent(GASAuthEvents.siteReadyErrorInvalidLink)
                }
            }
            .doOnSuccess {
                // No local account for the link's user still succeeds, with a null first value; it
                // is only tracked as needing login.
                if (it.first == null) {
                    authAnalytics.trackEvent(GASAuthEvents.siteReadyErrorLoginRequired)
                }
            }
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
    }

    internal fun updateSitesAndProfileForAccount(remoteId: String): Single<AuthAccount> {
        // The lookup runs synchronously on the calling thread. A missing account fails the Single
        // without any network call.
        val account = authInternal.getAccountWithRemoteId(remoteId)
            ?: return Single.error(IllegalStateException("No account for the site ready link"))
        return authInternal.refreshSitesAndProfileForLoggedInAccount(account.localId)
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
    }

    /**
     * Synchronous lookup on the caller's thread; null when no account has this remote id.
     */
    internal fun getExistingAccount(remoteId: String): AuthAccount? = authInternal.getAccountWithRemoteId(remoteId)

    override fun completeAccountCreation(
        authToken: AuthToken,
        products: List<AuthProduct>,
        profile: AuthAccountProfile,
        parsedAid: String
    ): Single<Boolean> {
        // A false result passes through unchanged with no success handling; only a saved account
        // triggers it.
        return super.completeAccountCreation(authToken, products, profile, parsedAid)
            .doOnSuccess { accountSaved ->
                if (accountSaved) {
                    siteIsReadyEmailVerificationSuccessful(parsedAid)
                }
            }
    }

    /**
     * Reports stats and tracks completion under the view's local account id before telling the
     * view.
     */
    private fun siteIsReadyEmailVerificationSuccessful(remoteId: String) {
        accountStatsReporter.report()
        authAnalytics.trackEvent(
            GASAuthEvents.getSiteIsReadyCompleteEventForAccountId(view.localAccountId)
        )
        view.siteCreationEmailVerificationSuccessful(remoteId)
    }

    internal fun siteIsReadyEmailVerificationTerminated() {
        // Records the failure against the view's local account before the view is told to end.
        authInternal.loginFailed(view.localAccountId, AuthError(AuthErrorType.ERR_PROCESS_SITE_IS_READY_FAILED))
        view.siteCreationEmailVerificationTerminated()
    }

    /**
     * Forwards the existing account to the view without any checks.
     */
    internal fun accountAlreadyExists(account: AuthAccount) {
        view.accountAlreadyExists(account)
    }

    /**
     * The four tracking methods below differ only in which of the account and partial account
     * outcomes, with or without the new site, they log.
     */
    internal fun trackAnalyticsAccountExistingNewSiteFound() {
        authAnalytics.trackEvent(GASAuthEvents.siteReadyAccountExistsWithNewSite)
    }

    internal fun trackAnalyticsAccountExistingNewSiteNotFound() {
        authAnalytics.trackEvent(GASAuthEvents.siteReadyAccountExistsWithoutNewSite)
    }

    internal fun trackAnalyticsPartialAccountExistingNewSiteFound() {
        authAnalytics.trackEvent(GASAuthEvents.siteReadyPartialAccountExistsWithNewSite)
    }

    internal fun trackAnalyticsPartialAccountExistingNewSiteNotFound() {
        authAnalytics.trackEvent(GASAuthEvents.siteReadyPartialAccountExistsWithoutNewSite)
    }
}
