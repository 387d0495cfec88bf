/*
 * Connects a bottom navigation bar to a non-swipeable view pager that holds four tab fragments.
 * The renderer switches tabs through HomeScreenDisplayStateUpdater instead of moving the pager
 * itself. setup must run first: it asks the updater to display the start tab, builds the
 * TabAdapter and view holder, attaches the listeners and registers for lifecycle events. A tap
 * calls switchTabTo, and only render, given a Displayed state, moves the pager and the bar's
 * selection. On ON_DESTROY the view holder is dropped, after which render and currentTabFragment
 * do nothing.
 */
package com.atlassian.android.confluence.core.feature.home

import android.content.Context
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.external.android.fragment.TabAdapter
import com.atlassian.android.confluence.core.common.external.android.ui.NonSwipeableViewPager
import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostFragment
import com.atlassian.android.confluence.core.common.util.crashDuringDev
import com.atlassian.android.confluence.core.common.view.PositionAwareBottomNavigationView
import com.atlassian.android.confluence.core.common.view.ScrollToTopable
import com.atlassian.android.confluence.core.feature.legacy.saves.host.SavedHostFragment
import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedPagesFragment
import com.atlassian.android.confluence.core.feature.tree.TreeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode.LABEL_VISIBILITY_LABELED
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

class DefaultHomeTabHostRenderer internal constructor(
    private val homeScreenDisplayStateUpdater: HomeScreenDisplayStateUpdater,
    private val treeFragmentFactory: Provider<TreeFragment>,
    private val savedHostFragmentFactory: Provider<SavedHostFragment>,
    private val recentlyViewedPagesFragmentFactory: Provider<RecentlyViewedPagesFragment>,
    private val notificationListHostFragmentFactory: Provider<NotificationListHostFragment>
) : HomeTabHostRenderer,
    BottomNavigationView.OnNavigationItemSelectedListener,
    BottomNavigationView.OnNavigationItemReselectedListener,
    LifecycleObserver {

    private val disposables = CompositeDisposable()

    /**
     * Null before setup and after onDestroy, so every use goes through a safe call and is skipped
     * while the views are absent.
     */
    private var viewHolder: ViewHolder? = null

    /**
     * Caller's callback from setup, run on every reselection after any scroll-to-top.
     */
    private var onTabReselected: (() -> Unit)? = null

    override fun setup(
        viewContract: HomeTabHostViewContract,
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        startTab: HomeTabs,
        onTabReselected: () -> Unit
    ) {
        homeScreenDisplayStateUpdater.displayTabs(startTab)

        viewHolder = ViewHolder(
            bottomNav = viewContract.bottomNav,
            viewPager = viewContract.viewPager,
            tabAdapter = TabAdapter(
                fragmentManager,
                *makeTabArray(viewContract.bottomNav.context)
            )
        )

        // Cannot fail here, since viewHolder was assigned on the line above.
        setupViews(requireNotNull(viewHolder))

        // Registering makes onDestroy run when this owner is destroyed, which releases the held
        // views.
        lifecycleOwner.lifecycle.addObserver(this)

        this.onTabReselected = onTabReselected
    }

    override fun render(homeScreenDisplayState: HomeScreenDisplayState) {
        if (homeScreenDisplayState is HomeScreenDisplayState.Displayed) {
            viewHolder?.run {
                val currentTab = homeScreenDisplayState.currentTab
                // makeTabArray registers each tab under its HomeTabs ordinal, so this maps the
                // state's tab back to its pager index.
                val itemPosition = tabAdapter.getPositionForId(currentTab.ordinal)
                // Jumps straight to the page; the pager cannot be swiped, so the bottom bar is the
                // only way between tabs.
                viewPager.setCurrentItem(itemPosition, /* smoothScroll */ false)
                bottomNav.selectedItemId = currentTab.toId()
            }
        }
    }

    override fun currentTabFragment(): Fragment? =
        viewHolder?.run { tabAdapter.getPageFragment(bottomNav.currentTabPosition) }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.dispose()
        viewHolder = null
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Only asks the updater to switch tabs; returning true lets the bar show the item as
        // selected.
        homeScreenDisplayStateUpdater.switchTabTo(HomeTabs(item))
        return true
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        currentTabFragment()?.run {
            // A tab fragment without ScrollToTopable is reported through crashDuringDev; the safe
            // cast below then skips the scroll.
            if (this !is ScrollToTopable) {
                crashDuringDev(
                    IllegalStateException("hometab for $item does not implement ScrollToTopable")
                )
            }

            (currentTabFragment() as? ScrollToTopable)?.scrollToTop()
        }

        // Runs even when there is no current fragment.
        onTabReselected?.invoke()
    }

    private fun setupViews(viewHolder: ViewHolder) {
        viewHolder.run {
            // A limit larger than the number of tabs covers every page from any position, so no
            // tab fragment is torn down when switching.
            viewPager.offscreenPageLimit = HomeTabs.values().size + 1 // Keep all tabs in memory
            viewPager.setAdapter(tabAdapter)
            bottomNav.setOnNavigationItemSelectedListener(this@DefaultHomeTabHostRenderer)
            bottomNav.setOnNavigationItemReselectedListener(this@DefaultHomeTabHostRenderer)
            bottomNav.labelVisibilityMode = LABEL_VISIBILITY_LABELED
            setBottomBarIcons(bottomNav)
        }
    }

    private fun setBottomBarIcons(bottomNav: BottomNavigationView) {
        // Each tab gets a light and a dark icon resource, keyed by the menu item id the bar uses.
        bottomNav.setStateListDrawableTabIcon(
            lightThemeResId = R.drawable.ic_tab_recents_light,
            darkThemeResId = R.drawable.ic_tab_recents_dark,
            tabId = R.id.recents_action
        )

        bottomNav.setStateListDrawableTabIcon(
            lightThemeResId = R.drawable.ic_tab_spaces_light,
            darkThemeResId = R.drawable.ic_tab_spaces_dark,
            tabId = R.id.spaces_action
        )

        bottomNav.setStateListDrawableTabIcon(
            lightThemeResId = R.drawable.ic_tab_saved_light,
            darkThemeResId = R.drawable.ic_tab_saved_dark,
            tabId = R.id.saved_action
        )

        bottomNav.setStateListDrawableTabIcon(
            lightThemeResId = R.drawable.ic_tab_notifications_light,
            darkThemeResId = R.drawable.ic_tab_notifications_dark,
            tabId = R.id.notifications_action
        )
    }

    /**
     * Tab order here sets pager order: recent, tree, starred, notifications. Each fragment comes
     * from its Provider inside a lambda, so it is built only when the adapter asks for it.
     */
    private fun makeTabArray(context: Context): Array<TabAdapter.Tab> = arrayOf(
        TabAdapter.Tab(
            { recentlyViewedPagesFragmentFactory.get() },
            HomeTabs.RECENT.ordinal,
            context.getString(R.string.fragment_viewed_title),
            "RecentHostFragment",
            R.drawable.ic_tab_recents_light
        ),
        TabAdapter.Tab(
            { treeFragmentFactory.get() },
            HomeTabs.TREE.ordinal,
            context.getString(R.string.fragment_spaces_title),
            "TreeFragment",
            R.drawable.ic_tab_spaces_light
        ),
        TabAdapter.Tab(
            { savedHostFragmentFactory.get() },
            HomeTabs.STARRED.ordinal,
            context.getString(R.string.fragment_starred_title),
            "SavedHostFragment",
            R.drawable.ic_tab_saved_light
        ),
        TabAdapter.Tab(
            { notificationListHostFragmentFactory.get() },
            HomeTabs.NOTIFICATIONS.ordinal,
            context.getString(R.string.fragment_notifications_title),
            "NotificationsListFragment",
            R.drawable.ic_tab_notifications_light
        )
    )

    /**
     * Groups the three views so that one null check on viewHolder covers all of them.
     */
    private data class ViewHolder(
        val bottomNav: PositionAwareBottomNavigationView,
        val viewPager: NonSwipeableViewPager,
        val tabAdapter: TabAdapter
    )
}
