/*
 * Hosts the account's home screen: a tabbed view pager with bottom navigation, a collapsing
 * toolbar, a create FAB and a navigation host that can cover the tabs. Dependencies are injected
 * in onScopeAvailable and the nav graph is set once injection is done. From onPostCreate on, the
 * presenter's onboarding progress decides between starting onboarding and building the home UI
 * through initHome. After that the injected display-state store drives render, while the
 * create-page permission stream (only while resumed) and the tree location flow (only while
 * started) feed the same FAB and menu logic. Menu items, the FAB and dialog buttons forward to the
 * presenter or launch the search, editor, space-create and site-switcher flows.
 */
package com.atlassian.android.confluence.core.feature.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.app.R as AppR
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.arch.rx.subscribeByLoggingError
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.error.ErrorAction
import com.atlassian.android.confluence.core.common.external.android.activity.launchActivity
import com.atlassian.android.confluence.core.common.external.android.activity.launchActivityForResult
import com.atlassian.android.confluence.core.common.external.android.ui.NonSwipeableViewPager
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.store.BaseStore
import com.atlassian.android.confluence.core.common.ui.base.AccountScopedMvpActivity
import com.atlassian.android.confluence.core.common.util.kotlin.exhaustive
import com.atlassian.android.confluence.core.common.view.PositionAwareBottomNavigationView
import com.atlassian.android.confluence.core.common.view.RefreshableFragment
import com.atlassian.android.confluence.core.common.view.behavior.FabAwareScrollingViewBehavior
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.core.di.service.DaggerService
import com.atlassian.android.confluence.core.feature.account.settings.HomeRefresher
import com.atlassian.android.confluence.core.feature.account.siteswitcher.ConnieSiteSwitcher
import com.atlassian.android.confluence.core.feature.account.siteswitcher.SiteSwitchUiDelegate
import com.atlassian.android.confluence.core.feature.editors.EditorActivity
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.feature.home.analytics.HomeEventsLogger
import com.atlassian.android.confluence.core.feature.home.analytics.HomeTrackEvents
import com.atlassian.android.confluence.core.feature.home.di.HomeComponent
import com.atlassian.android.confluence.core.feature.home.di.homeComponentFrom
import com.atlassian.android.confluence.core.feature.home.onboarding.OnBoardingProgress
import com.atlassian.android.confluence.core.feature.search.SearchActivity
import com.atlassian.android.confluence.core.feature.search.view.SearchLayoutUtil
import com.atlassian.android.confluence.core.feature.spacecreate.analytics.CreateASpaceClickedEvent
import com.atlassian.android.confluence.core.feature.spaces.SpaceCreateNavigator
import com.atlassian.android.confluence.core.feature.tree.TreeStateObserver
import com.atlassian.android.confluence.core.feature.tree.nav.TreeLocation
import com.atlassian.android.confluence.core.model.provider.page.draft.ResumeDraftModel
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateManager
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryPerformanceMonitoring
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.siteselection.AuthSiteLinkedData
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherResult
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Represents the root activity of the app for an account.
 */
class HomeActivity :
    AccountScopedMvpActivity<HomeContract.IHomeView, HomeContract.IHomePresenter>(),
    HomeContract.IHomeView,
    SiteSwitcherDelegate {

    companion object {
        /**
         * Builds an explicit intent with no extras, so the start tab is decided by the presenter's
         * onboarding progress and not by the caller.
         */
        fun getIntent(src: Context) = Intent(src, HomeActivity::class.java)
    }

    @Inject
    lateinit var userTracker: ConnieUserTracker

    @Inject
    lateinit var homeRefresher: HomeRefresher

    @Inject
    lateinit var loginStateManager: LoginStateManager

    @Inject
    lateinit var createPagePermissionObserver: CreatePagePermissionObserver

    @Inject
    lateinit var treeStateObserver: TreeStateObserver

    @Inject
    lateinit var homeEventsLogger: HomeEventsLogger

    @Inject
    lateinit var navigationSoftInputModeBinder: NavigationSoftInputModeBinder

    @Inject
    lateinit var tabHostRenderer: HomeTabHostRenderer

    @Inject
    lateinit var homeToolbarController: HomeToolbarController

    @Inject
    lateinit var navControllerHandler: HomeNavControllerHandler

    @Inject
    lateinit var spaceCreateNavigator: SpaceCreateNavigator

    /**
     * Source of the home display state: initHome subscribes to its stream to drive render, while
     * the menu and FAB code read its latest value with get().
     */
    @Inject
    lateinit var state: BaseStore<HomeScreenDisplayState>

    @Inject
    lateinit var connieSiteSwitcher: ConnieSiteSwitcher

    /**
     * Set in onScopeAvailable; getSystemService hands it out, so a lookup before that point reads
     * an uninitialized lateinit and throws.
     */
    private lateinit var homeComponent: HomeComponent

    @Inject
    lateinit var siteConfig: SiteConfig

    @Inject
    lateinit var currentSite: Site

    @Inject
    lateinit var siteSwitchUiDelegate: SiteSwitchUiDelegate

    /**
     * Lives for the whole activity and holds the display-state subscription made in initHome; it
     * is disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Cleared, not disposed, in onPause, so the next onResume can add a new permission
     * subscription to it.
     */
    private val resumeDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the span also covers the base class setup;
        // onDestroy stops it.
        SentryPerformanceMonitoring.startTracing("HomeActivity", "navigation")
        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Observed with the activity as lifecycle owner, so progress is delivered only while the
        // activity is started and the observer is removed on destroy.
        presenter.onBoardingProgress.observe(this, Observer { onBoardingProgress ->
            this.handleOnBoardingProgress(onBoardingProgress)
        })
    }

    private fun handleOnBoardingProgress(onBoardingProgress: OnBoardingProgress) {
        // exhaustive() turns the when into an expression, so adding an OnBoardingProgress subtype
        // without a branch fails to compile.
        when (onBoardingProgress) {
            is OnBoardingProgress.Init -> {
                /* do nothing */
            }
            is OnBoardingProgress.StartOnBoarding -> startOnBoarding()
            is OnBoardingProgress.OnBoardingComplete -> {
                // The home UI is built before the draft check, so any draft suggestion is shown
                // over a screen that is already set up.
                initHome(onBoardingProgress.startTab)
                presenter.checkForExistingDraft()
            }
        }.exhaustive()
    }

    override fun startOnBoarding() {
        val navController = findNavController(R.id.nav_host_fragment)
        // Navigating to an action the current destination doesn't define would throw, so the
        // action is checked first and a missing one is only logged as a warning.
        if (navController.currentDestination?.getAction(R.id.action_start_onboarding) != null) {
            navController.navigate(R.id.action_start_onboarding)
        } else {
            Sawyer.safe.w("NavigationExt", "Attempted to invoke an action that is not valid for the current destination")
        }
    }

    override fun initHome(startTab: HomeTabs) {
        // The trailing lambda passed to setup expands the app bar; its null-safe lookup tolerates
        // a layout without title_abl.
        tabHostRenderer.setup(
            HomeTabHostViewContract(findViewById<View>(android.R.id.content)),
            this,
            supportFragmentManager,
            startTab
        ) {
            findViewById<AppBarLayout>(AppR.id.title_abl)?.setExpanded(true)
        }

        findViewById<FloatingActionButton>(AppR.id.home_fab).setOnClickListener { onFabClicked() }

        setupToolbar()

        // Each emission re-renders the tabs, toolbar and FAB; stream errors are logged instead of
        // crashing.
        disposables += state.stream().subscribeByLoggingError(onNext = ::render)

        // The launching intent goes to the site switch delegate here; later intents reach it
        // through onNewIntent.
        siteSwitchUiDelegate.handleIntent(intent, rootV, this)

        val navController = findNavController(R.id.nav_host_fragment)
        navigationSoftInputModeBinder.bind(window, navController)

        /*
         * Wait until the view is ready then check for the current nav destination and hide the view pager based on what
         * it is.
         */
        val homeViewPager = findViewById<NonSwipeableViewPager>(AppR.id.home_vp)
        // One-shot listener: it removes itself on the first layout pass, so the destination
        // listener is added only once for each initHome call and only after the pager has been
        // laid out.
        homeViewPager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                homeViewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                navController.hideViewPagerWhenNavDestinationChanges()
            }
        })

        observeTreeLocation()
    }

    /**
     * Based on the nav controller destination, hide or show the current tab fragment. It is hidden whenever
     * the nav controller gets to any destination other than homeFragment or notificationFilterDialogFragment.
     */
    private fun NavController.hideViewPagerWhenNavDestinationChanges() {
        // NavController calls a newly added listener at once for the current destination when
        // there is one, so the pager is hidden or shown right away as well as on every later
        // change.
        addOnDestinationChangedListener { _, destination, _ ->
            // Fragment transactions can't be committed once the state has been saved.
            if (supportFragmentManager.isStateSaved) {
                return@addOnDestinationChangedListener
            }

            // Nothing happens while the tab host has no current fragment.
            tabHostRenderer.currentTabFragment()?.let { fragment ->
                if (destination.id != R.id.homeFragment && destination.id != R.id.notificationFilterDialogFragment) {
                    // Any other destination, for example the onboarding action, covers the tabs:
                    // the tab fragment is hidden and capped at STARTED so it is paused while
                    // covered. commitNow applies this synchronously, before the next destination
                    // change can arrive.
                    supportFragmentManager.beginTransaction().run {
                        hide(fragment)
                        setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                        commitNow()
                    }
                } else {
                    // Back on homeFragment or the notification filter dialog, the fragment is
                    // shown again and allowed to reach RESUMED.
                    supportFragmentManager.beginTransaction().run {
                        show(fragment)
                        setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                        commitNow()
                    }
                }
            }
        }
    }

    /**
     * Order matters: injection has to happen before the fragment factory lookup and installIn. The
     * factory is only used for fragments the manager creates after it has been set.
     */
    override fun onScopeAvailable(savedInstanceState: Bundle?, environment: AccountComponent) {
        super.onScopeAvailable(savedInstanceState, environment)
        homeComponent = homeComponentFrom(this, environment).also { it.inject(this) }
        supportFragmentManager.fragmentFactory = homeComponent.fragmentFactory()
        navControllerHandler.installIn(this, this)
    }

    override fun onDependenciesInjected() {
        // Runs after injection, so the fragments the graph creates are built by the factory
        // installed in onScopeAvailable.
        findNavController(R.id.nav_host_fragment).setGraph(R.xml.home_nav_graph)
    }

    override fun getLayoutResource(): Int = R.layout.activity_home

    override fun onDestroy() {
        SentryPerformanceMonitoring.stopTracing()
        super.onDestroy()
        // The state subscription is disposed only after super.onDestroy has run.
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // A new permission subscription is made on each resume, matched by the clear in onPause,
        // so at most one is active at a time.
        observeFabState()
    }

    override fun onPause() {
        super.onPause()
        resumeDisposables.clear()
    }

    private fun setupToolbar() {
        findViewById<AppBarLayout>(AppR.id.title_abl).visibility = View.VISIBLE
        findViewById<Toolbar>(AppR.id.title_tb).let { homeToolbarController.setup(it, this) }
    }

    private fun render(state: HomeScreenDisplayState) {
        tabHostRenderer.render(state)
        renderToolbarState(state)
        // The state is passed as homeScreenDisplayState, so every render also invalidates the
        // options menu.
        onTreeLocationOrPermissionOrTabChanged(state)
    }

    private fun renderToolbarState(state: HomeScreenDisplayState) {
        // States other than Displayed leave the title, tree flag and app bar untouched.
        if (state is HomeScreenDisplayState.Displayed) {
            setTitle(
                when (state.currentTab) {
                    HomeTabs.RECENT -> getString(R.string.fragment_viewed_title)
                    HomeTabs.STARRED -> getString(R.string.fragment_starred_title)
                    HomeTabs.NOTIFICATIONS -> getString(R.string.fragment_notifications_title)
                    HomeTabs.TREE -> getString(R.string.fragment_spaces_title)
                }
            )

            // Only TREE counts as the tree tab; the three other tabs give false.
            val onTreeTab = when (state.currentTab) {
                HomeTabs.STARRED -> false
                HomeTabs.RECENT -> false
                HomeTabs.NOTIFICATIONS -> false
                HomeTabs.TREE -> true
            }
            homeToolbarController.setTreeTabSelected(onTreeTab)

            // If the tab just changed, then expand the title bar automatically
            if (state.previousTab != state.currentTab) {
                // The second argument turns off the animation. For example, moving from RECENT to
                // TREE sets the spaces title, flags the tree tab and snaps the bar open;
                // re-rendering TREE again leaves the bar as the user left it.
                findViewById<AppBarLayout>(AppR.id.title_abl).setExpanded(true, false)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The delegate is injected in onScopeAvailable; an intent that arrives before that is
        // skipped instead of reading the uninitialized lateinit.
        if (::siteSwitchUiDelegate.isInitialized) {
            siteSwitchUiDelegate.handleIntent(intent, rootV, this)
        }
    }

    override fun applyToolbarStyles(actionBar: ActionBar) {
        // setDisplayOptions with a single flag replaces all other display options, leaving only
        // the title shown.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE)
    }

    private fun observeFabState() {
        // Results are moved to the main thread because the callback updates views.
        resumeDisposables += createPagePermissionObserver
            .permissionStream().observeOn(AndroidSchedulers.mainThread())
            .subscribeByLoggingError { onTreeLocationOrPermissionOrTabChanged(hasCreatePagePermission = it) }
    }

    private fun observeTreeLocation() {
        // launchWhenStarted suspends collection while the activity is below STARTED and continues
        // when it is started again; the job ends with the lifecycle scope.
        lifecycleScope.launchWhenStarted {
            treeStateObserver.locationChanges.collect { location -> onTreeLocationOrPermissionOrTabChanged(treeLocation = location) }
        }
    }

    /**
     * Updates the FAB visibility after a change of the tree location, the selected home tab or the create page
     * permission. Values that aren't provided are read from their current source.
     */
    private fun onTreeLocationOrPermissionOrTabChanged(
        homeScreenDisplayState: HomeScreenDisplayState? = null,
        hasCreatePagePermission: Boolean? = null,
        treeLocation: TreeLocation? = null
    ) {
        // A value passed in wins; otherwise the observer's current permission is read.
        val hasPermission = hasCreatePagePermission ?: createPagePermissionObserver.hasPermission()

        // Refresh the options menu if the display state, the permission or the tree location was provided.
        if (homeScreenDisplayState != null || hasCreatePagePermission != null || treeLocation != null) {
            // The options menu depends on the selected tab, the permission and the tree location, so
            // it is rebuilt only when one of those was passed in.
            invalidateOptionsMenu()
        }

        // Missing arguments fall back to the store's current state and the observer's current tree
        // location.
        val displayState = homeScreenDisplayState ?: state.get()
        val currentTreeLocation = treeLocation ?: treeStateObserver.getCurrentLocation()

        // For example, the spaces tab at a PageTree location hides the FAB even with permission;
        // the spaces tab at any other location, or any other tab, follows the permission.
        if (isItSpacesTab(displayState) && currentTreeLocation is TreeLocation.PageTree) {
            renderFab(false)
        } else {
            renderFab(hasPermission)
        }
    }

    private fun renderFab(hasPermission: Boolean) {
        if (hasPermission) {
            // The pager's scrolling behavior is told whether a FAB is present. The casts require
            // the pager's layout params to be CoordinatorLayout params carrying a
            // FabAwareScrollingViewBehavior, otherwise they throw.
            with(findViewById<NonSwipeableViewPager>(AppR.id.home_vp).layoutParams as CoordinatorLayout.LayoutParams) {
                (behavior as FabAwareScrollingViewBehavior).setFabAware(true)
            }
            findViewById<FloatingActionButton>(AppR.id.home_fab).show()
        } else {
            with(findViewById<NonSwipeableViewPager>(AppR.id.home_vp).layoutParams as CoordinatorLayout.LayoutParams) {
                (behavior as FabAwareScrollingViewBehavior).setFabAware(false)
            }
            findViewById<FloatingActionButton>(AppR.id.home_fab).hide()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Re-renders from the store's current value once the saved view state has been restored.
        render(state.get())
    }

    override fun createPresenter(): HomeContract.IHomePresenter =
        HomePresenter(accountComponent)

    override fun showError(t: Throwable, requestCode: Int) {
        // requestCode is not used; every error is dispatched with the default action.
        errorDispatcher.dispatchError(ErrorAction.default(t))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search, menu)
        // The list menu is left out only when the spaces tab is selected and the tree location is
        // a PageTree; the spaces tab at any other location still gets it.
        if (treeStateObserver.getCurrentLocation() !is TreeLocation.PageTree || !spacesTabIsSelected()) {
            menuInflater.inflate(R.menu.list_fragment_menu, menu)
        }
        menuInflater.inflate(R.menu.create_space_menu, menu)
        // The create page item depends on the current permission, which is why permission updates
        // invalidate the menu.
        if (createPagePermissionObserver.hasPermission()) menuInflater.inflate(R.menu.create_page_menu, menu)
        if (siteConfig.siteSwitcherOverflowMenu) menuInflater.inflate(R.menu.site_switcher_menu, menu)
        return true
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        findViewById<PositionAwareBottomNavigationView>(AppR.id.home_bottom_nav)?.let {
            // Each menu opening reports the current tab position to the presenter; without a
            // bottom navigation view nothing is reported.
            presenter.onMenuOpened(it.currentTabPosition)
        }

        return super.onMenuOpened(featureId, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.search_action -> {
                val nav = findViewById<PositionAwareBottomNavigationView>(AppR.id.home_bottom_nav)
                // The presenter decides whether to search; startSearch is how this activity
                // launches it.
                presenter.requestSearch(nav.currentTabPosition)
                true
            }

            R.id.refresh_action -> {
                refreshCurrentFragment()
                true
            }

            R.id.create_action -> {
                // Menu-driven creation; the FAB goes through requestCreateFromButton, so the
                // presenter can tell the two entry points apart.
                presenter.requestCreateFromMenu(
                    findViewById<PositionAwareBottomNavigationView>(AppR.id.home_bottom_nav).currentTabPosition
                )
                true
            }

            R.id.create_space_action -> {
                userTracker.logUiWithObject(Screen.ActionsModal, CreateASpaceClickedEvent)
                spaceCreateNavigator.navigateToSpaceCreate()
                true
            }

            R.id.site_switcher_action -> {
                // Two separate events are logged, a UI click and the start of the site selection
                // experience, before the switcher opens with this activity as its delegate.
                userTracker.logUiWithObject(Screen.ActionsModal, HomeTrackEvents.HomeSiteSwitcherClickedEvent())
                homeEventsLogger.logSiteSelectExperienceStart()
                connieSiteSwitcher.showSiteSwitcher(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun getSystemService(name: String): Any? {
        return when (name) {
            // Code that asks this context for the Dagger service receives the home component; all
            // other names fall through to the platform lookup.
            DaggerService.SERVICE_NAME -> homeComponent
            else -> super.getSystemService(name)
        }
    }

    override fun provideLinkedData(authSiteLinkedDataList: ArrayList<AuthSiteLinkedData>) {
    }

    override fun onSiteSwitcherResult(siteSwitcherResult: SiteSwitcherResult) {
        // lifecycle.coroutineScope is cancelled when the activity is destroyed, which also cancels
        // a site switch still in progress.
        lifecycle.coroutineScope.launch {
            presenter.handleSiteSwitch(siteSwitcherResult)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the search request is expected; its return resets the toolbar search view. Any
        // other request code is logged as an error, not thrown.
        if (requestCode == REQUEST_CODE_SEARCH) {
            val searchView = findViewById<Toolbar>(AppR.id.title_tb).findViewById<View>(R.id.search_action)
            SearchLayoutUtil.searchReturned(searchView)
        } else {
            Sawyer.safe.e(
                "HomeActivity",
                IllegalStateException(
                    "Unrecognised request code : $requestCode in HomeActivity, expected : $REQUEST_CODE_SEARCH"
                ),
                "Unrecognised request code"
            )
        }
    }

    override fun showContinueDraftSuggestion(resumeDraftModel: ResumeDraftModel) {
        // The dialog can't be dismissed by back or outside taps, so the user must either restore
        // or discard the draft.
        val alertDialogBuilder = AlertDialog.Builder(this)
        // set dialog message
        alertDialogBuilder
            .setTitle(R.string.draft_restore_suggestion_title)
            .setMessage(R.string.draft_restore_suggestion_message)
            .setPositiveButton(R.string.draft_restore_suggestion_positive_button) { _, _ ->
                if (resumeDraftModel.draftPage.isForUnpublishedPage) {
                    // Drafts of unpublished pages are restored without handleNavOnPageEdited.
                    launchActivity(
                        EditorActivity.getIntent(
                            this,
                            EditPageRequest.RestoreFromCrashRequest(
                                draftId = resumeDraftModel.draftPage.localDraftId,
                                contentType = resumeDraftModel.draftPage.contentType,
                                pageBodyFormat = resumeDraftModel.pageBodyFormat,
                                contentStatus = resumeDraftModel.draftPage.contentStatus
                            )
                        )
                    )
                } else {
                    // Drafts of published pages differ only in setting handleNavOnPageEdited to
                    // true; all other request fields match the branch above.
                    launchActivity(
                        EditorActivity.getIntent(
                            this,
                            EditPageRequest.RestoreFromCrashRequest(
                                draftId = resumeDraftModel.draftPage.localDraftId,
                                handleNavOnPageEdited = true,
                                contentType = resumeDraftModel.draftPage.contentType,
                                pageBodyFormat = resumeDraftModel.pageBodyFormat,
                                contentStatus = resumeDraftModel.draftPage.contentStatus
                            )
                        )
                    )
                }
            }
            .setNegativeButton(R.string.draft_restore_suggestion_negative_button) { _, _ ->
                presenter.discardDraft(resumeDraftModel.draftPage)
            }
            .setCancelable(false)
            .create().show()
    }

    override fun startSearch() {
        val searchView = findViewById<Toolbar>(AppR.id.title_tb).findViewById<View>(R.id.search_action)
        // The first two entries of the prepared data become the search intent's arguments, and the
        // scene transition bundle animates from the toolbar.
        val data = SearchLayoutUtil.prepareSearchLaunch(searchView)

        launchActivityForResult(
            SearchActivity.getIntent(this, data[0], data[1]),
            REQUEST_CODE_SEARCH,
            ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle()
        )
    }

    override fun startCreate() {
        // Opens the editor with a default create request; no tab or tree context is passed.
        launchActivity(
            EditorActivity.getIntent(this, EditPageRequest.CreateRequest())
        )
    }

    private fun refreshCurrentFragment() {
        // Does nothing when there is no current tab fragment or it isn't a RefreshableFragment.
        tabHostRenderer.currentTabFragment()?.also {
            if (it is RefreshableFragment) {
                it.refresh()
            }
        }
    }

    private fun spacesTabIsSelected() = isItSpacesTab(state.get())

    private fun isItSpacesTab(currentState: HomeScreenDisplayState?): Boolean {
        // The as? cast makes any state other than Displayed, including null, count as not being on
        // the spaces tab.
        return (currentState as? HomeScreenDisplayState.Displayed)?.currentTab == HomeTabs.TREE
    }

    private fun onFabClicked() {
        // The FAB reports the current bottom navigation tab to the presenter, which decides what
        // to create.
        presenter.requestCreateFromButton(
            findViewById<PositionAwareBottomNavigationView>(AppR.id.home_bottom_nav).currentTabPosition
        )
    }
}
