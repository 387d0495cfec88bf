/*
 * Shows a browsable tree inside a nested navigation host, with an optional toolbar, an optional
 * watch/unwatch space menu and an optional location-selection mode, all chosen by the injected
 * configuration. When the view is created, the child NavHostFragment is installed into the queued
 * nav controller, the navigator is initialized, and the watch state starts being collected into a
 * field that drives menu visibility. Back presses go to the tree navigator first and pass to the
 * activity only when it has nothing left to pop. Refresh and scroll-to-top are forwarded to
 * whichever destination fragment is visible.
 */
package com.atlassian.android.confluence.core.feature.tree

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.arch.navigation.QueuedAndroidNavController
import com.atlassian.android.confluence.core.common.util.crashDuringDev
import com.atlassian.android.confluence.core.common.util.extension.snackbar
import com.atlassian.android.confluence.core.common.view.RefreshableFragment
import com.atlassian.android.confluence.core.common.view.ScrollToTopable
import com.atlassian.android.confluence.core.di.ViewModelQualifier
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration
import com.atlassian.android.confluence.core.feature.tree.nav.TreeNavigator
import com.atlassian.android.confluence.core.feature.tree.space.SpaceListCombinedTracker
import com.atlassian.android.confluence.core.feature.tree.space.SpaceListCombinedTrackerFactory
import com.atlassian.android.confluence.core.feature.tree.space.SpaceWatchDelegate
import com.atlassian.android.confluence.core.feature.tree.space.WatchState
import com.atlassian.android.confluence.core.feature.tree.up.TreeSpinnerViewFactory
import com.atlassian.android.confluence.core.feature.treeviewer.R

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TreeFragment(
    private val treeConfiguration: TreeConfiguration,
    internal val treeStateObserver: TreeStateObserver,
    internal val treeNavigator: TreeNavigator,
    internal val watchDelegate: SpaceWatchDelegate,
    private val treeSpinnerViewFactory: TreeSpinnerViewFactory,
    private val userTracker: ConnieUserTracker,
    @ViewModelQualifier private val fragmentFactory: FragmentFactory,
    private val androidNav: QueuedAndroidNavController,
    trackerFactory: SpaceListCombinedTrackerFactory

) : Fragment(), RefreshableFragment, ScrollToTopable {

    /**
     * Assigned in onAttach, so any access before the fragment is attached throws.
     */
    internal lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * Held only between onCreateView and onDestroyView, so snackbars from watch jobs that finish
     * after the view is gone are skipped.
     */
    private var treeNavHost: FragmentContainerView? = null
    /**
     * Stays null until the first emission, and while it is null both watch menu items are hidden.
     */
    internal var watchState: WatchState? = null
    /**
     * Built once at construction for the spaces screen, with null and an empty list as its other
     * inputs.
     */
    private val tracker: SpaceListCombinedTracker = trackerFactory.buildFor(Screen.SpacesScreen, null, emptyList())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setupBackPressedCallback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before super restores children? No: set after super.onCreate but before the view
        // exists, so the nav host and its destinations created later come from the injected
        // factory.
        childFragmentManager.fragmentFactory = fragmentFactory
        setHasOptionsMenu(treeConfiguration.watchPages)
        // Passes true only in location-selection mode, when a selection handler is configured.
        tracker.screenEvent(treeConfiguration.locationSelectionHandler != null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = if (treeConfiguration.showToolbar) {
            inflater.inflate(R.layout.fragment_tree_with_toolbar, container, false)
        } else {
            inflater.inflate(R.layout.fragment_tree, container, false)
        }

        treeNavHost = view.findViewById(R.id.tree_nav_host)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        treeNavHost = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (treeConfiguration.locationSelectionHandler != null) {
            userTracker.logScreen(Screen.ChoosePageLocationScreen)
        }

        // The cast throws if the layout's tree_nav_host container does not hold a NavHostFragment.
        val navHost = navHostFragment()
        androidNav.installIn(navHost, navHost)

        // The saved state is passed on so the navigator can restore its position after recreation.
        treeNavigator.initialize(savedInstanceState)

        startObservers()

        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        // Back handling is enabled only while resumed, so a paused tree never intercepts the
        // activity's back press.
        onBackPressedCallback.isEnabled = true
    }

    override fun onPause() {
        super.onPause()
        onBackPressedCallback.isEnabled = false
    }

    private fun setupToolbar() {
        if (treeConfiguration.showToolbar) {
            val toolbar = requireView().findViewById<Toolbar>(R.id.title_tb)
            val context = requireContext()

            val spinnerView = treeSpinnerViewFactory.buildFor(context, this)
            toolbar.addView(spinnerView)
            toolbar.setTitle(R.string.fragment_spaces_title)
            toolbar.setNavigationOnClickListener { treeConfiguration.toolbarNavigationCallback?.invoke() }
        }
    }

    private fun setupBackPressedCallback() {
        // The callback is registered disabled and tied to this fragment's lifecycle, so onResume
        // is what first turns it on.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            viewLifecycleOwner.lifecycleScope.launch {
                // A false result means nothing was popped. The callback then disables itself
                // before re-dispatching, because while still enabled it would receive the same
                // back press again instead of the activity.
                if (!treeNavigator.popBackStackAndReturnResult()) {
                    // Disable and re-dispatch to let activity handle back press
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        }
        // Each location change re-enables the callback if the fragment is resumed, which undoes
        // the self-disable above once the tree moves again.
        lifecycleScope.launchWhenResumed {
            treeStateObserver.locationChanges.collect {
                onBackPressedCallback.isEnabled = isResumed
            }
        }
    }

    private fun startObservers() {
        if (treeConfiguration.watchPages) {
            viewLifecycleOwner.lifecycleScope.launch {
                watchDelegate.userCanWatchCurrentSpace().collect {
                    watchState = it
                    activity?.invalidateOptionsMenu()
                }
            }
        }
    }

    private fun navHostFragment() = childFragmentManager.findFragmentById(R.id.tree_nav_host) as NavHostFragment

    /**
     * Returns true at once so the menu click counts as handled, and the watch call runs in the
     * view's lifecycle scope once it is started.
     */
    private fun watchSpaceAsync(): Boolean {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            watchDelegate.watchCurrentSpace()
            treeNavHost?.snackbar(R.string.space_watch_confirmation)
        }
        return true
    }

    private fun unwatchSpaceAsync(): Boolean {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            watchDelegate.unwatchCurrentSpace()
            treeNavHost?.snackbar(R.string.space_unwatch_confirmation)
        }
        return true
    }

    /**
     * A visible child that is not refreshable is reported through crashDuringDev, and the safe
     * cast then skips the refresh.
     */
    override fun refresh() {
        currentFragment()?.let {
            (it as? RefreshableFragment)
                ?: crashDuringDev(IllegalStateException("$it does not implement RefreshableFragment"))
            (it as? RefreshableFragment)?.refresh()
        }
    }

    override fun scrollToTop() {
        currentFragment()?.let {
            (it as? ScrollToTopable)
                ?: crashDuringDev(IllegalStateException("$it does not implement ScrollToTopable"))
            (it as? ScrollToTopable)?.scrollToTop()
        }
    }

    private fun currentFragment(): Fragment? {
        val hostFragment = childFragmentManager.findFragmentById(R.id.tree_nav_host)
        // Picks the first visible fragment in the nav host's own child manager, and returns null
        // if there is no host or nothing is visible.
        return hostFragment?.childFragmentManager?.fragments?.firstOrNull { it.isVisible }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.spaces_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.watch_space_action -> watchSpaceAsync()
            R.id.unwatch_space_action -> unwatchSpaceAsync()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Each item shows only when the collected state allows that action, so for example
        // canWatch true and canUnwatch false shows only the watch item.
        menu.findItem(R.id.watch_space_action)?.isVisible = watchState?.canWatch ?: false
        menu.findItem(R.id.unwatch_space_action)?.isVisible = watchState?.canUnwatch ?: false
        super.onPrepareOptionsMenu(menu)
    }
}
