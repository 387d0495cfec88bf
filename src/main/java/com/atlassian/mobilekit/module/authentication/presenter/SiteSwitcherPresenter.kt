/*
 * Builds the site switcher's list from the signed-in accounts and keeps it in step with the view.
 * On a fresh attach it asks for a site refresh, then takes the first MobileKitAuth and its first
 * account map. On the I/O scheduler it turns every site into a view model, groups them by display
 * name, flags duplicates and sorts them. The result is shown on the main scheduler and cached in
 * sortedAuthSiteViewModels, which is reused after configuration changes and patched with badge
 * counts from the delegate. Analytics events report the start of the switcher and whether the
 * given account and site exist; onDestroy cancels any pending work.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import androidx.annotation.VisibleForTesting
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthSiteViewModel
import com.atlassian.mobilekit.module.authentication.MobileKitAuth
import com.atlassian.mobilekit.module.authentication.SiteSwitcherView
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.siteselection.AuthSiteLinkedData
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate
import com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import rx.Observable
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class SiteSwitcherPresenter(
    private val selectedAccountId: String,
    private val selectedSiteUrl: String?,
    private val selectedSiteCloudId: String?
) :
    BasePresenter<SiteSwitcherView>() {

    private val TAG = "SiteSwitcherPresenter"

    @Inject
    lateinit var mobileKitAuth: Observable<MobileKitAuth>

    @Inject
    lateinit var sitesRefresher : AuthSiteRefresher

    @Inject
    lateinit var authAnalytics : AuthAnalytics

    /**
     * Sorted list last delivered to the view; stays null until the first load finishes, and badge
     * counts are written into these same objects.
     */
    private var sortedAuthSiteViewModels: List<AuthSiteViewModel>? = null

    /**
     * Holds the account load and the badge load so that onDestroy can cancel both at once.
     */
    private var compositeSubscription: CompositeSubscription? = null

    /**
     * Optional; when unset, the badge step still runs but no delegate is asked for linked data.
     */
    private var siteSwitcherDlg: SiteSwitcherDelegate? = null

    override fun inject() {
        DiInjector.inject(this)
    }

    fun setSiteSwitcherDelegate(siteSwitcherDelegate: SiteSwitcherDelegate) {
        this.siteSwitcherDlg = siteSwitcherDelegate
    }

    private fun subscribeToAuthSiteData() {
        // Only the first emission of each source is used, so later account changes never reach
        // this subscription.
        compositeSubscription = CompositeSubscription()

        compositeSubscription?.add(
            mobileKitAuth.take(1)
                .flatMap { mobileKitAuth ->
                    mobileKitAuth.signedInAuthAccounts
                }
                .take(1)
                .subscribeOn(ioThreadScheduler)
                .map { signedInAccounts ->
                    populateAuthSiteViewModelListFromSignedInAccounts(signedInAccounts.values)
                }
                .observeOn(mainThreadScheduler)
                .subscribe({ siteList ->
                    if (siteList != null && siteList.isEmpty()) {
                        // An empty result shows the empty state and skips the badge lookup, since
                        // there are no sites to count.
                        view.noSitesAvailable()
                    } else {
                        view.setSiteDisplayData(siteList)
                        // getBadgeCount only schedules work; its callback later reads the field
                        // assigned just below and shows the list again with counts filled in.
                        getBadgeCount(siteList)
                    }
                    sortedAuthSiteViewModels = siteList
                    // Validation runs on every load, including an empty one, where no entry
                    // matches and the invalid-account event fires.
                    validateAccountAndSiteAndHandleAnalytics()
                }, { e ->
                    Sawyer.safe.wtf(TAG, e, "Could not fetch signed in auth accounts")
                })
        )
    }

    private fun getBadgeCount(viewModelList : List<AuthSiteViewModel>) {
        val authSiteLinkedDataList = getAuthSiteLinkedDataList(viewModelList)

        compositeSubscription?.add(Observable.fromCallable {
            // let the delegate fill in the badge counts
            siteSwitcherDlg?.provideLinkedData(authSiteLinkedDataList)
        }
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe(
                {
                    // The delegate fills badge counts into the same objects built above, so they
                    // are read back from that list rather than from a return value.
                    updateViewModelsWithBadgeCount(authSiteLinkedDataList)
                    view.setSiteDisplayData(sortedAuthSiteViewModels!!)
                },
                { e ->
                    Sawyer.safe.wtf(TAG, e, "Could not fetch the badge count")
                }
            ))
    }

    @VisibleForTesting
    internal fun getAuthSiteLinkedDataList(viewModelList: List<AuthSiteViewModel>): ArrayList<AuthSiteLinkedData> {
        val siteLinkedDataList = arrayListOf<AuthSiteLinkedData>()
        // One entry per view model, in the same order, carrying only the local account id and the
        // site.
        viewModelList.forEach { viewModel ->
            siteLinkedDataList.add(AuthSiteLinkedData(viewModel.accountLocalId, viewModel.authSite))
        }
        return siteLinkedDataList
    }

    private fun updateViewModelsWithBadgeCount(siteLinkedDataList: ArrayList<AuthSiteLinkedData>) {
        siteLinkedDataList.forEach { siteLinkedDataItem ->
            sortedAuthSiteViewModels?.let { viewModels ->
                for (authSiteViewModel in viewModels) {
                    // A view model matches an entry when the local account id is equal and either
                    // the url or the cloud id is equal. For example, a site whose url changed but
                    // whose cloud id is the same still gets the count; only the first match is
                    // updated.
                    if (authSiteViewModel.accountLocalId == siteLinkedDataItem.accountLocalId) {
                        if (authSiteViewModel.authSite.url == siteLinkedDataItem.authSite.url
                            || authSiteViewModel.authSite.cloudId == siteLinkedDataItem.authSite.cloudId
                        ) {
                            authSiteViewModel.batchData = siteLinkedDataItem.badgeCount
                            break
                        }
                    }
                }
            }
        }
    }

    @VisibleForTesting
    internal fun populateAuthSiteViewModelListFromSignedInAccounts(authAccounts: Collection<AuthAccount>): List<AuthSiteViewModel> {
        // Grouping is by displayName, while the final order is by siteName and then email.
        val authSitesViewModelsBySiteName = getAuthSitesModelsPerSiteName(authAccounts)
        return sortList(updateViewModelsForDuplicateSiteNames(authSitesViewModelsBySiteName))
    }

    @VisibleForTesting
    internal fun getAuthSitesModelsPerSiteName(authAccounts: Collection<AuthAccount>): HashMap<String, ArrayList<AuthSiteViewModel>> {
        val authSitesModelsEachSiteName = hashMapOf<String, ArrayList<AuthSiteViewModel>>()

        authAccounts.forEach { authAccount ->
            authAccount.productList?.forEach { authProduct ->
                authProduct.siteList.forEach { authSite ->

                    val authSiteViewModel = AuthSiteViewModel(authAccount.remoteId!!, authSite, authAccount.userProfile!!.email ?: "", authAccount.localId, false, 0)

                    // Sites that share a display name, even across different accounts, end up in
                    // the same list; for example, two accounts that both have "Acme" give one key
                    // with two entries.
                    if (authSitesModelsEachSiteName.containsKey(authSite.displayName)) {
                        authSitesModelsEachSiteName[authSite.displayName]?.let {
                            it.add(authSiteViewModel)
                        }
                    } else {
                        val siteList = arrayListOf<AuthSiteViewModel>()
                        siteList.add(authSiteViewModel)
                        authSitesModelsEachSiteName[authSite.displayName] = siteList
                    }
                }
            }
        }
        return authSitesModelsEachSiteName
    }

    @VisibleForTesting
    internal fun updateViewModelsForDuplicateSiteNames(authSitesModelsPerSiteName: HashMap<String, ArrayList<AuthSiteViewModel>>): ArrayList<AuthSiteViewModel> {
        val authSitesModelsList = arrayListOf<AuthSiteViewModel>()

        // HashMap iteration order is unspecified, which is why the result is sorted afterwards.
        authSitesModelsPerSiteName.entries.forEach { it ->
            if (it.value.size > 1) {
                it.value.forEach {
                    it.showEmail = true
                    authSitesModelsList.add(it)
                }
            } else if (it.value.size == 1) {
                authSitesModelsList.add(it.value[0])
            }
        }
        return authSitesModelsList
    }

    @VisibleForTesting
    internal fun sortList(authSitesModelsList: ArrayList<AuthSiteViewModel>): List<AuthSiteViewModel> {
        // sortedWith returns a new list and is stable, so entries with the same site name and
        // email keep their grouped order.
        return authSitesModelsList.sortedWith(compareBy({ it.authSite.siteName }, { it.accountEmail }))
    }

    private fun validateAccountAndSiteAndHandleAnalytics() {

        // The first entry for the account supplies the ids for analytics, and every site of that
        // account is checked against the url and cloud id.
        val authSiteViewModel = sortedAuthSiteViewModels?.find { it -> it.accountLocalId == selectedAccountId }

        // When the account isn't found, userId is null and the email falls back to "unknown", so
        // the invalid-account event is sent without an account id.
        val userId = authSiteViewModel?.accountRemoteId
        val accountEmail = authSiteViewModel?.accountEmail ?: "unknown"

        if (authSiteViewModel != null) {
            val accountSites = sortedAuthSiteViewModels.orEmpty().filter { it.accountLocalId == selectedAccountId }
            val validUrl = accountSites.any { it.authSite.url == selectedSiteUrl }
            val validCloudId = accountSites.any { it.authSite.cloudId == selectedSiteCloudId }

            // The start event is sent before any invalid-site event for the same load.
            siteSwitcherStartAnalytics(userId, accountEmail)

            // The site counts as invalid only when neither the url nor the cloud id matches any
            // site of the selected account.
            if(!(validUrl || validCloudId)) {
                onInvalidSiteUrlPassed(userId, accountEmail)
            }
        } else {
            onInvalidAccountIdPassed(userId, accountEmail)
        }
    }

    private fun triggerAnalyticsEvent(authEvent: AuthAnalytics.AuthEvent, userId: String?, email: String) {
        // Events are linked to an AtlassianAccountId only when a remote id is known; otherwise
        // they are tracked anonymously.
        if (userId != null) {
            val atlassianAccountId = AtlassianAccountId(userId, email)
            authAnalytics.trackEvent(authEvent, atlassianAccountId)
        } else {
            authAnalytics.trackEvent(authEvent)
        }
    }

    fun onAddSitesClicked(userId: String, accountEmail: String) {
        triggerAnalyticsEvent(GASAuthEvents.siteSwitcherAddSitesClicked, userId, accountEmail)
    }

    fun siteSwitcherCancelled(userId: String, accountEmail: String) {
        triggerAnalyticsEvent(GASAuthEvents.siteSwitcherCancel, userId, accountEmail)
    }

    @VisibleForTesting
    private fun siteSwitcherStartAnalytics(userId: String?, accountEmail: String) {
        triggerAnalyticsEvent(GASAuthEvents.siteSwitcherStart, userId, accountEmail)
    }

    @VisibleForTesting
    internal fun onInvalidAccountIdPassed(userId: String?, accountEmail: String) {
        triggerAnalyticsEvent(GASAuthEvents.siteSwitcherAccountInvalid, userId, accountEmail)
    }

    @VisibleForTesting
    internal fun onInvalidSiteUrlPassed(userId: String?, accountEmail: String) {
        triggerAnalyticsEvent(GASAuthEvents.siteSwitcherInvalidUrl, userId, accountEmail)
    }

    fun onSiteSelected(userId: String?, accountEmail: String) {
        triggerAnalyticsEvent(GASAuthEvents.siteSwitcherSiteSelected, userId, accountEmail)
    }

    override fun onAttachView(view: SiteSwitcherView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)
        // After a configuration change, the cached list is shown again without reloading; if the
        // first load hasn't finished yet, nothing is shown here.
        if (fromConfigChange) {
            sortedAuthSiteViewModels?.let {
                if (it.isEmpty()) {
                    view.noSitesAvailable()
                } else {
                    view.setSiteDisplayData(it)
                }
            }
        } else {
            // Ask for a site refresh, then read the accounts; the subscription uses whatever
            // account map is emitted first.
            sitesRefresher.refreshSites()
            subscribeToAuthSiteData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unsubscribing cancels any load still in flight, and clearing the field turns a later
        // getBadgeCount add into a no-op.
        compositeSubscription?.unsubscribe()
        compositeSubscription = null
    }
}
