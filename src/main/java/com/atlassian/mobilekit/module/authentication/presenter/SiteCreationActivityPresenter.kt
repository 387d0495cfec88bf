/*
 * Works with SiteCreationStateMachine: view actions become machine events, and the machine's
 * states call back into the Single and Observable helpers here and into the methods that update
 * the view and analytics. Network work is subscribed on ioThreadScheduler and results are
 * delivered on mainThreadScheduler. The account is looked up by accountLocalId on each call. A
 * domain given to the constructor overrides the selected domain for every endpoint used here. Both
 * injected fields must be set before validation, creation or tracking runs.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Bundle
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationStateMachine.Companion.SiteCreationSMEvent
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationStateMachine.Companion.SiteCreationStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase
import com.atlassian.mobilekit.module.authentication.provider.SiteUserProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse
import com.atlassian.mobilekit.module.authentication.sitetracking.SiteCreationStatus
import com.atlassian.mobilekit.module.authentication.sitetracking.SiteTracker
import javax.inject.Inject
import rx.Observable
import rx.Single

/**
 * Presenter of the site creation screen of a partial account: checks the typed site name, starts
 * the site creation and follows it until the site is ready.
 */
open class SiteCreationActivityPresenter(
    savedState: Bundle?,
    private val accountLocalId: String?,
    private val profile: AuthAccountProfile?,
    private val domain: DomainEntry?
) : AbsAuthPresenter<SiteCreationActivityMVPView>(savedState) {

    internal lateinit var signUpUseCase: SignUpUseCase
        @Inject set

    internal lateinit var siteTracker: SiteTracker
        @Inject set

    /**
     * Assigned before the init block runs, so init() there sees it set.
     */
    private val stateMachine: SiteCreationStateMachine = SiteCreationStateMachine(this)

    override fun getStateMachine(): SiteCreationStateMachine = stateMachine

    override fun inject() = DiInjector.inject(this)

    init {
        // Only a non-null domain changes the selected domain; otherwise the base selection stays
        // and is read through selectedDomain.
        domain?.let { setSelectedEnvDomain(it.domainSuffix) }
        stateMachine.init()
    }

    override fun onAttachView(view: SiteCreationActivityMVPView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)

        // A fresh attach without saved state opens the form, saved state resumes where the machine
        // stopped, and a configuration change does neither.
        if (!fromConfigChange) {
            val savedState = savedInstance
            if (savedState == null) {
                stateMachine.start(SiteCreationStateInitParams.ShowSiteCreationScreenInitParams())
            } else {
                stateMachine.resume(savedState)
            }
        }
    }

    override fun onAccountCreationPersistenceFailed() {
        // no account is created on this screen
    }

    /**
     * Both view actions are only forwarded as events; the machine's current state decides what
     * happens.
     */
    fun onNewSiteNameAvailableForValidation(cloudName: String) {
        stateMachine.publish(SiteCreationSMEvent.NewSiteName(cloudName))
    }

    fun onCreateSiteButtonCLicked() {
        stateMachine.publish(SiteCreationSMEvent.CreateSiteClicked)
    }

    /**
     * Null when no local id was given or the account is not found; read fresh on every call, never
     * cached.
     */
    internal fun getAccount(): AuthAccount? = accountLocalId?.let { authInternal.getAccount(it) }

    /**
     * First pending-creation site, or null when there is none.
     */
    internal fun getPendingSite(): AuthSite? = getAccount()?.pendingCreationSites?.siteList?.firstOrNull()

    internal fun showSiteCreationScreen() {
        view.showSiteCreationScreen(
            (domain ?: selectedDomain).provisioningDomain,
            authConfig.productName,
            authConfig.provisioningSoftwareName
        )
    }

    /**
     * Availability check against the CNAS endpoint of the given or selected domain.
     */
    internal fun checkSiteName(cloudName: String): Single<CNASResponse> {
        return signUpUseCase.checkCloudNameAvailability(cloudName, (domain ?: selectedDomain).cnasRestEndPoint)
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
    }

    internal fun createSite(cloudName: String): Single<AuthSite> {
        // A missing account or token fails the returned Single with IllegalStateException instead
        // of throwing, so the subscriber's error handler receives it.
        val account = getAccount() ?: return Single.error(IllegalStateException("No account to create the site for"))
        val authToken = account.authToken ?: return Single.error(IllegalStateException("No token to create the site with"))
        val entry = domain ?: selectedDomain
        // A profile passed to the constructor wins over the stored one. The name is trimmed and
        // split at the first space: "Ada Lovelace King" gives first "Ada" and last "Lovelace
        // King". One word leaves the last name empty, and a missing name gives two empty strings.
        val accountProfile = profile ?: account.userProfile
        val names = accountProfile?.name.orEmpty().trim().split(" ", limit = 2)
        val siteUserProfile = SiteUserProfile(
            cloudName,
            accountProfile?.email.orEmpty(),
            names.getOrElse(0) { "" },
            names.getOrElse(1) { "" }
        )
        // Tracked as soon as createSite is called, before the returned Single is subscribed.
        authAnalytics.trackEvent(GASAuthEvents.createSiteStarted)
        // Product ids and source fall back to the general config values when no
        // provisioning-specific ones exist; the private hostname gets a trailing slash.
        return signUpUseCase.startSiteCreation(
            authToken,
            siteUserProfile,
            authConfig.provisioningProductIds ?: authConfig.productIds,
            entry.apiPrivateHostname + "/",
            authConfig.provisioningSource ?: authConfig.productName
        )
            .flatMap { response ->
                val site = AuthSite(
                    "https://$cloudName${entry.provisioningDomain}",
                    response.cloudId,
                    null,
                    cloudName,
                    AuthSite.SiteStatus.PENDING_CREATION,
                    response.progressUri
                )
                authInternal.addSite(account.localId, site).map { site }
            }
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
    }

    /**
     * Uses the account's remote id, or an empty string when the account or id is missing; only
     * delivery is moved to the main thread here.
     */
    internal fun trackSiteCreation(site: AuthSite): Observable<SiteCreationStatus> {
        val remoteId = getAccount()?.remoteId.orEmpty()
        return siteTracker.getSiteCreationStatus(remoteId, site)
            .observeOn(mainThreadScheduler)
    }

    /**
     * A site without a progress URI shows tracking with an empty string.
     */
    internal fun showSiteCreationTrackingUI(site: AuthSite) {
        authAnalytics.trackEvent(GASAuthEvents.createSiteProgressStarted)
        view.showSiteCreationTrackingUI(site.progressUri.orEmpty())
    }

    /**
     * Dismisses any notification for the site before the view completes.
     */
    internal fun siteCreated(site: AuthSite) {
        authAnalytics.trackEvent(GASAuthEvents.createSiteCompleted)
        siteTracker.dismissNotificationIfAnyForSite(site)
        view.completeSiteCreation(site)
    }

    internal fun siteCreationFailed() {
        authAnalytics.trackEvent(GASAuthEvents.createSiteFatalError)
        view.siteCreationFailed()
    }

    internal fun siteCreationCanceled() {
        authAnalytics.trackEvent(GASAuthEvents.createSiteCanceled)
        view.siteCreationProcessCanceled()
    }

    /**
     * Unlike the other endings, no analytics event is tracked.
     */
    internal fun siteCreationTrackingAbandoned() {
        view.siteCreationTrackingAbandoned()
    }
}
