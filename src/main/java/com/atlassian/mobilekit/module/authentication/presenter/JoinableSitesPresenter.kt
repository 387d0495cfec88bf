/*
 * Runs the screen flow where a signed-in account picks an existing site to join, creates a new
 * one, or re-verifies its email before joining. View callbacks and button handlers publish events
 * into a JoinableSitesStateMachine, which is built with this presenter. The internal open methods
 * below load the site list, persist or remove a partial site, start status tracking, and push
 * results to the view. Every network or storage chain runs on the io scheduler and delivers on the
 * main scheduler. Network calls first fetch a token for the stored account named by
 * accountLocalId.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteSelection
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker
import com.atlassian.mobilekit.module.authentication.joinablesites.SiteJoiningStatus
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.rest.bean.JoinableSites
import com.atlassian.mobilekit.module.authentication.signup.AuthSiteReadyLink
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import rx.Completable
import rx.Observable
import rx.Single
import rx.functions.Action1

/**
 * accountLocalId is the key for every token refresh and account lookup here. profile is only
 * handed to the state machine when the flow starts. Only the domain suffix of inputDomain is kept,
 * through setSelectedEnvDomain.
 */
open class JoinableSitesPresenter(
    savedState: Bundle? = null,
    private val accountLocalId: String,
    private val profile: AuthAccountProfile,
    inputDomain: DomainEntry
) : AbsAuthPresenter<JoinableSitesMVPView>(savedState) {

    companion object {
        const val TAG = "JoinableSitesPresenter"
    }

    /**
     * These three fields are assigned by injection. Reading any of them before DiInjector.inject
     * has run throws UninitializedPropertyAccessException.
     */
    internal lateinit var joinableSiteTracker: JoinableSiteTracker
    internal lateinit var deviceComplianceModuleApi: DeviceComplianceModuleApi
    internal lateinit var devicePolicyApi: DevicePolicyApi
    /**
     * Property initializers and init blocks run in declaration order. This line therefore runs
     * before the init block below, which already calls init() on the state machine.
     */
    private val stateMachine: JoinableSitesStateMachine = JoinableSitesStateMachine(this)
    override fun getStateMachine(): JoinableSitesStateMachine = stateMachine

    /**
     * Goes false on attach and resume and true on pause. The flag is kept alongside the
     * ViewResumed and ViewPaused events published to the state machine.
     */
    @VisibleForTesting
    internal var isViewPaused = false

    init {
        getStateMachine().init()
        // Setting the domain here makes selectedDomain.apiPrivateHostname and authEnvironment
        // valid for every later request.
        setSelectedEnvDomain(inputDomain.domainSuffix)
    }

    override fun inject() {
        DiInjector.inject(this)
    }

    override fun onAttachView(view: JoinableSitesMVPView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)
        isViewPaused = false
        // After a configuration change the running state machine is left as it is. Only a fresh
        // attach restarts the flow when there is no saved bundle, or restores it from that bundle.
        if (!fromConfigChange) {
            val savedInstance = savedInstance
            if (savedInstance == null) {
                reInit()
            } else {
                getStateMachine().resume(savedInstance)
            }
        }
    }

    override fun onViewResumed(fromConfigChange: Boolean) {
        isViewPaused = false
        getStateMachine().publish(JoinableSitesStateMachine.Companion.JoinableSitesSMEvent.ViewResumed)
    }

    override fun onViewPaused() {
        isViewPaused = true
        getStateMachine().publish(JoinableSitesStateMachine.Companion.JoinableSitesSMEvent.ViewPaused)
    }

    @CheckResult
    internal open fun getJoinableSites(): Single<List<JoinableSiteParcelable>> {
        return authInternal
            .getFreshTokenIfRequiredForStoredAccount(accountLocalId)
            .flatMap { accessToken ->
                loginUseCase.getJoinableSites(
                    selectedDomain.apiPrivateHostname,
                    accessToken,
                    authConfig.productIds,
                    UseCaseContext(GASAuthEvents.AuthScreen.MOBILE_JOINABLE_SITES_SCREEN)
                ).map { mapResponseToJoinableSites(it) }
            }
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
    }

    @VisibleForTesting
    internal fun mapResponseToJoinableSites(joinableSites: JoinableSites): List<JoinableSiteParcelable> {
        val joinableSiteList = ArrayList<JoinableSiteParcelable>()

        for (joinableSite in joinableSites.joinableSites) {
            joinableSiteList.add(
                JoinableSiteParcelable(
                    joinableSite.cloudId,
                    joinableSite.products,
                    joinableSite.url,
                    joinableSite.displayName,
                    joinableSite.avatarUrl
                )
            )
        }

        return joinableSiteList
    }

    /**
     * Same token-then-request shape as getJoinableSites. The computation scheduler is passed
     * through to the use case's joinSite call.
     */
    @CheckResult
    internal open fun joinSite(site: AuthSite): Completable {
        return authInternal
            .getFreshTokenIfRequiredForStoredAccount(accountLocalId)
            .flatMapCompletable { accessToken ->
                loginUseCase.joinSite(
                    selectedDomain.apiPrivateHostname,
                    accessToken,
                    site.cloudId,
                    computationScheduler,
                    UseCaseContext(GASAuthEvents.AuthScreen.MOBILE_JOIN_SITE_PROGRESS_SCREEN)
                )
            }
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
    }

    @MainThread
    @VisibleForTesting
    internal open fun findSiteJoining(): AuthSite? {
        val createdAccount = authInternal.getAccount(accountLocalId)

        updateAnalytics(eventPropertiesForAnalytics(createdAccount!!.accountType!!))

        if (createdAccount.productList != null && !createdAccount.productList!!.isEmpty()) {
            val siteList = createdAccount.productList!![0].siteList
            for (site in siteList) {
                if (site!!.status == AuthSite.SiteStatus.JOINING_SITE || site.status == AuthSite.SiteStatus.ERROR_JOINING_SITE) {
                    return site
                }
            }
        }

        return null
    }

    @CheckResult
    internal open fun addJoiningSiteToPartialAccount(authSite: AuthSite): Single<Boolean> {
        return authInternal
            .addSite(accountLocalId, authSite)
            .doOnSuccess { persisted ->
                if (!persisted) {
                    Sawyer.safe.wtf(
                        TAG,
                        RuntimeException("Failed To Persist Partial Site"),
                        "Failed To Persist Partial Site"
                    )
                }
            }
            .doOnError { error ->
                Sawyer.safe.wtf(TAG, error, "Failed To Persist Partial Site")
            }
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
    }

    @MainThread
    @SuppressLint("RxLeakedSubscription")
    @VisibleForTesting
    internal open fun removeJoiningSiteFromPartialAccount(
        authSite: AuthSite,
        onSuccess: Action1<Boolean> = Action1 { },
        onError: Action1<Throwable> = Action1 { }
    ) {
        authInternal
            .removeSite(accountLocalId, authSite)
            .doOnSuccess { removed ->
                if (!removed) {
                    Sawyer.safe.wtf(
                        TAG,
                        RuntimeException("Failed to persist partial account during removal of auth site"), "Failed to persist partial account during removal of auth site"
                    )
                }
            }
            .doOnError { error ->
                Sawyer.safe.wtf(TAG, error, "Failed to persist partial account during removal of auth site")
            }
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe(onSuccess, onError)
    }

    @VisibleForTesting
    internal fun joinSiteButtonClicked(site: JoinableSiteSelection) {
        authAnalytics.trackEvent(GASAuthEvents.joinClicked)
        val uri = Uri.parse(site.selectedSiteUrl)
        val selectedSiteUrl =
            AuthSiteReadyLink.getExpectedSiteCreatedUrl(
                uri.authority!!,
                authConfig.productName,
                authInternal.getAccount(accountLocalId)!!.remoteId!!
            )
        // The new site starts in JOINING_SITE, the status findSiteJoining searches for. Joining
        // itself begins only when the state machine handles JoinSiteEvent.
        val authSite = AuthSite(
            selectedSiteUrl,
            site.cloudID,
            site.avatarUrl,
            site.siteName,
            AuthSite.SiteStatus.JOINING_SITE,
            null
        )
        getStateMachine().publish(JoinableSitesStateMachine.Companion.JoinableSitesSMEvent.JoinSiteEvent(authSite))
    }

    @VisibleForTesting
    internal open fun showJoinableSites(joinableSites: ArrayList<JoinableSiteParcelable>) {
        authAnalytics.trackEvent(GASAuthEvents.joinableSitesViewed)
        (view as JoinableSitesMVPView).showJoinableSitesScreen(joinableSites)
    }

    @VisibleForTesting
    internal open fun showSiteJoininingProgressUI() {
        authAnalytics.trackEvent(GASAuthEvents.joinSiteProgressStarted)
        view.showSiteJoininingProgressUI()
    }

    @VisibleForTesting
    internal open fun showReverifyConsent() {
        view.showReverifyConsent()
    }

    @VisibleForTesting
    internal open fun startJoinableSiteTrackingForUI(site: AuthSite): Observable<SiteJoiningStatus> {
        val remoteId = authInternal.getAccount(accountLocalId)!!.remoteId!!
        val pair = joinableSiteTracker.getSiteJoiningStatus(remoteId, site)
        val isPartialAccount = pair.first
        return (if (isPartialAccount!!) addJoiningSiteToPartialAccount(site) else Single.just(true))
            .toObservable()
            .flatMap { pair.second }
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
    }

    @VisibleForTesting
    internal fun updateJoinableSitesList(joinableSites: List<JoinableSiteParcelable>) {
        (view as JoinableSitesMVPView).updateJoinableSites(joinableSites)
    }

    @VisibleForTesting
    internal open fun cancelJoinableSites() {
        authAnalytics.trackEvent(GASAuthEvents.joinableSitesCanceled)
        view.cancelJoinableSites()
    }

    /**
     * The joinSiteContinueToReverifyEmail event is tracked even when nothing is shown. If the
     * account or its remoteId is missing, the view gets no re-verify call.
     */
    @VisibleForTesting
    internal open fun userConsentReceivedForReverify() {
        authAnalytics.trackEvent(GASAuthEvents.joinSiteContinueToReverifyEmail)
        val account = authInternal.getAccount(accountLocalId)
        if (account != null) {
            val userId = account.remoteId
            if (userId != null) {
                view.showReverifyUI(
                    authTokenModuleApi,
                    userId,
                    selectedDomain.authEnvironment
                )
            }
        }
    }

    /**
     * Nothing is launched here directly; the state machine decides what happens on
     * CreateSiteScreenEvent.
     */
    @VisibleForTesting
    internal fun transitionToSiteCreationScreen() {
        authAnalytics.trackEvent(GASAuthEvents.joinableSitesCreateSite)
        getStateMachine().publish(JoinableSitesStateMachine.Companion.JoinableSitesSMEvent.CreateSiteScreenEvent)
    }

    @VisibleForTesting
    internal open fun launchSiteCreationScreen(joinableSites: ArrayList<JoinableSiteParcelable>?) {
        if (joinableSites != null && joinableSites.isEmpty()) {
            authAnalytics.trackEvent(GASAuthEvents.joinableSitesNoSite)
        }
        (view as JoinableSitesMVPView).launchSiteCreationScreen(joinableSites)
    }

    @VisibleForTesting
    internal open fun joinableSitesFailed() {
        view.joinableSitesFailed()
    }

    @VisibleForTesting
    internal open fun completeJoinableSite(authSite: AuthSite) {
        authAnalytics.trackEvent(GASAuthEvents.joinableSitesComplete)
        view.completeSiteJoining(authSite)
    }

    @VisibleForTesting
    internal open fun siteJoinFailed() {
        view.siteJoiningFailed()
    }

    @VisibleForTesting
    internal open fun siteJoinCanceled() {
        view.siteJoiningCanceled()
    }

    @VisibleForTesting
    internal open fun siteJoiningTrackingAbandoned() {
        view.siteJoiningTrackingAbandoned()
    }

    @VisibleForTesting
    internal open fun joinableSitesFailedWithPersistenceFailed() {
        view.siteJoiningFailedWithPersistenceFailed()
    }

    @VisibleForTesting
    internal fun trackSiteSelected() {
        authAnalytics.trackEvent(GASAuthEvents.joinableSitesSiteSelected)
    }

    override fun onAccountCreationPersistenceFailed() {
        //No op
    }

    @VisibleForTesting
    internal open fun hideSiteJoinedNotificationIfAny(site: AuthSite) {
        joinableSiteTracker.dismissNotificationIfAnyForSite(site)
    }

    /**
     * Callers pass false to close re-verification without counting it as a user cancel. The
     * ReverifyCanceled event is published in either case.
     */
    @VisibleForTesting
    internal open fun reverifyCanceled(sendAnalytics: Boolean = true) {
        if (sendAnalytics) {
            authAnalytics.trackEvent(GASAuthEvents.joinSiteCancelReverifyEmail)
        }
        getStateMachine().publish(JoinableSitesStateMachine.Companion.JoinableSitesSMEvent.ReverifyCanceled)
    }

    /**
     * Starts the flow from loading the site list, using profile. onAttachView calls this when
     * there is no saved state, so joinableSitesFlowStarted is tracked once per fresh start.
     */
    internal open fun reInit() {
        authAnalytics.trackEvent(GASAuthEvents.joinableSitesFlowStarted)
        getStateMachine().start(
            JoinableSitesStateMachine.Companion.JoinableSitesSMInitParams.LoadJoinableSitesInitParams(
                profile
            )
        )
    }
}
