/*
 * Runs the home screen: it mirrors onboarding progress into LiveData, offers to resume an
 * unfinished draft, logs analytics for search, create and menu actions, discards drafts and
 * applies site-switcher results. Rx work goes into onDestroyCompositeDisposable. Coroutines run
 * under one Job that is registered in that same composite. Destroying the presenter therefore
 * stops both kinds of work together. Results reach the view only through ifViewAttached, so
 * anything that finishes while no view is attached is dropped.
 */
package com.atlassian.android.confluence.core.feature.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter
import com.atlassian.android.confluence.core.common.ui.page.DraftDeletionHelper
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.account.settings.HomeRefresher
import com.atlassian.android.confluence.core.feature.account.siteswitcher.ConnieSiteSwitcher
import com.atlassian.android.confluence.core.feature.home.analytics.HomeEventsLogger
import com.atlassian.android.confluence.core.feature.home.onboarding.OnBoardingProgress
import com.atlassian.android.confluence.core.feature.home.onboarding.OnBoardingProgressObserver
import com.atlassian.android.confluence.core.feature.search.analytics.SearchEventsLogger
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.getContentFormatFromString
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import com.atlassian.android.confluence.core.model.provider.page.draft.ResumeDraftModel
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteFinder
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateManager
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.siteselection.AddSites
import com.atlassian.mobilekit.module.authentication.siteselection.Cancelled
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSelected
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherResult
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own CoroutineScope, so every launch in this class is a child of job.
 */
class HomePresenter(
    accountComponent: AccountComponent
) : BaseAuthenticatedPresenter<HomeContract.IHomeView, AccountComponent>(accountComponent),
    HomeContract.IHomePresenter,
    CoroutineScope {

    /**
     * Used by handleSiteSwitch to move site-switch logging and the login-state change off the main
     * thread.
     */
    @Inject
    @Io
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    internal lateinit var homeEventsLogger: HomeEventsLogger

    /**
     * Only its cloudId is read, to decide whether a site-switcher selection is really a different
     * site.
     */
    @Inject
    internal lateinit var currentSite: Site

    @Inject
    internal lateinit var draftProvider: DraftProvider

    @Inject
    internal lateinit var pageBodyProvider: PageBodyProvider

    @Inject
    internal lateinit var draftDeletionHelper: DraftDeletionHelper

    @Inject
    internal lateinit var authSiteFinder: AuthSiteFinder

    @Inject
    internal lateinit var loginStateManager: LoginStateManager

    @Inject
    internal lateinit var homeRefresher: HomeRefresher

    @Inject
    lateinit var onBoardingProgressObserver: OnBoardingProgressObserver

    @Inject
    lateinit var searchEventsLogger: SearchEventsLogger

    @Inject
    internal lateinit var connieSiteSwitcher: ConnieSiteSwitcher

    /**
     * Written only by the onboarding collector, which runs on Dispatchers.Main as LiveData.value
     * requires.
     */
    private val onBoardingMutableState = MutableLiveData<OnBoardingProgress>()

    override val onBoardingProgress: LiveData<OnBoardingProgress>
        get() = onBoardingMutableState

    /**
     * Parent of all coroutines this presenter starts; cancelling it cancels every child, including
     * the onboarding collector.
     */
    private val job = Job()

    /**
     * Main is the default dispatcher, so collectors can set LiveData values directly; blocking
     * work must switch context, as handleSiteSwitch does.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    init {
        // Wraps the Job as a Disposable, so clearing the composite on destroy also cancels the
        // coroutines; isDisposed reports true once the Job is cancelled.
        disposableDisposer.onDestroyCompositeDisposable.add(object : Disposable {
            override fun dispose() {
                job.cancel()
            }

            override fun isDisposed() = job.isCancelled
        })

        collectOnBoardingStatus()
    }

    /**
     * Collects until job is cancelled, and each emission replaces the previous LiveData value.
     */
    private fun collectOnBoardingStatus(): Job = launch {
        onBoardingProgressObserver.checkStatus().collect { onBoardingProgress ->
            onBoardingMutableState.value = onBoardingProgress
        }
    }

    override fun checkForExistingDraft() {
        checkForActiveDraft()
    }

    private fun checkForActiveDraft() {
        // The Maybe stays empty when there is no active draft or when the filter rejects it. In
        // both cases onSuccess never runs and no resume suggestion is shown. Collaborative drafts
        // are therefore never offered for resumption here.
        onDestroyCompositeDisposable += draftProvider.getActiveDraft()
            // Skip fetching the body format for drafts with collaborative editing enabled and supported.
            .filter { draft ->
                !draft.isCollabEditEnabledAndSupported
            }
            .flatMap { draft: DraftPage -> fetchPageBodyFormat(draft) }
            .compose(applyMaybeSchedulers())
            .subscribeWithErrorHandling(
                errorDispatcher = errorDispatcher,
                onSuccess = { resumeDraftModel ->
                    Sawyer.unsafe.i(
                        "HomePresenter",
                        "draft loaded %s",
                        resumeDraftModel.draftPage
                    )
                    userTracker.logScreen(Screen.ResumeEditingDraftModal)

                    ifViewAttached {
                        // If no view is attached when the draft arrives, the suggestion is
                        // dropped. The screen log above has still been recorded.
                        it.showContinueDraftSuggestion(resumeDraftModel)
                    }
                }
            )
    }

    /**
     * Turns the raw presentation-format string from the provider into a content format, then pairs
     * it with the draft. If the provider completes empty, the whole Maybe is empty.
     */
    private fun fetchPageBodyFormat(draftPage: DraftPage): Maybe<ResumeDraftModel> =
        pageBodyProvider.fetchPageBodyFormat(draftPage.remotePageId)
            .map { presentationFormat ->
                getContentFormatFromString(presentationFormat)
            }
            .map { bodyFormat ->
                ResumeDraftModel(bodyFormat, draftPage)
            }

    override fun injectDependencies(component: AccountComponent) {
        component.inject(this)
    }

    override fun requestSearch(tabPosition: Int) {
        searchEventsLogger.logSearchExperienceStart()
        // The start log is written even when no view is attached to start the search.
        ifViewAttached { it.startSearch() }
    }

    override fun requestCreateFromButton(tabPosition: Int) {
        requestCreate(tabPosition, menuTriggered = false)
    }

    override fun requestCreateFromMenu(tabPosition: Int) {
        requestCreate(tabPosition, menuTriggered = true)
    }

    /**
     * Tracking runs before the view check, so a create request is logged even when no view is
     * attached.
     */
    private fun requestCreate(fromTab: Int, menuTriggered: Boolean) {
        trackCreateRequested(fromTab, menuTriggered)
        ifViewAttached { it.startCreate() }
    }

    override fun discardDraft(draftPage: DraftPage) {
        // Kept in the destroy composite, so an unfinished deletion is disposed when the presenter
        // is destroyed. Failures go to errorDispatcher instead of crashing.
        onDestroyCompositeDisposable += draftDeletionHelper.discardLocalAndRemoteDraft(draftPage)
            .compose(applyCompletableSchedulers())
            .subscribeWithErrorHandling(errorDispatcher)
    }

    override fun onMenuOpened(tabPosition: Int) {
        // getOrNull turns an out-of-range position such as -1 or 99 into null. Null falls into the
        // else branch and logs the generic ActionsModal screen.
        when (HomeTabs.values().getOrNull(tabPosition)) {
            HomeTabs.NOTIFICATIONS -> userTracker.logScreen(Screen.NotificationsActionsModal)
            else -> userTracker.logScreen(Screen.ActionsModal)
        }
    }

    /**
     * Suspends the caller until the result has been handled on ioDispatcher.
     */
    override suspend fun handleSiteSwitch(siteSwitcherResult: SiteSwitcherResult): Unit =
        withContext(ioDispatcher) {
            // Cancelled writes two cancel/abort logs, AddSites changes nothing, and SiteSelected
            // switches sites only when the cloud id differs.
            when (siteSwitcherResult) {
                is Cancelled -> {
                    homeEventsLogger.logSiteSelectionCancelled()
                    homeEventsLogger.logSiteSelectExperienceAbort("User cancelled siteSelect experience.")
                }
                is AddSites -> return@withContext // Do nothing
                is SiteSelected -> {
                    homeEventsLogger.logSiteSelected()

                    val authSite = siteSwitcherResult.authSiteSelection.authSite
                    // Picking the site already in use writes an abort log and triggers no refresh.
                    if (authSite.cloudId != currentSite.cloudId) {
                        // The login state's current site is replaced first. Then the home refresh
                        // is requested with the new site's display name, and success is logged
                        // last.
                        loginStateManager.currentSite = authSite
                        homeRefresher.refreshHomeView(authSite.displayName)
                        homeEventsLogger.logSiteSelectExperienceSuccess()
                    } else {
                        homeEventsLogger.logSiteSelectExperienceAbort("User selected the current site.")
                    }
                }
            }

        }

    /**
     * The when covers every HomeTabs entry plus null, so each valid position logs the matching tab
     * event. An out-of-range position, such as 10, reaches the null branch and reports the bad
     * value through Sawyer.safe.wtf.
     */
    private fun trackCreateRequested(fromTab: Int, fromMenu: Boolean): Unit =
        when (HomeTabs.values().getOrNull(fromTab)) {
            HomeTabs.RECENT -> homeEventsLogger.logCreatePageOnRecentsTab(fromMenu)
            HomeTabs.TREE -> homeEventsLogger.logCreatePageOnSpacesTab(fromMenu)
            HomeTabs.STARRED -> homeEventsLogger.logCreatePageOnSavedTab(fromMenu)
            HomeTabs.NOTIFICATIONS -> homeEventsLogger.logCreatePageOnNotificationsTab(fromMenu)
            null -> Sawyer.safe.wtf(
                "HomePresenter",
                Throwable("Unexpected tab position: $fromTab"),
                "unexpected tab position"
            )
        }
}
