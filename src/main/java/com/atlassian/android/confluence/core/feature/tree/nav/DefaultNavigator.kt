/*
 * Keeps the tree screen's current location in a state flow and drives an Android NavController
 * through a queued wrapper so that state and navigation change together. Most navigation methods
 * submit a block to QueuedAndroidNavController; inside it they check that the current destination
 * defines the action, write the new location into the state flow, and then navigate. Otherwise
 * they log a warning and change nothing. Back navigation and initialization instead re-derive the
 * location from whichever destination is current. The read-side members (selected page, selected
 * space, current location and the location change flow) all read that one state flow.
 */
package com.atlassian.android.confluence.core.feature.tree.nav

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.atlassian.android.confluence.core.common.arch.navigation.QueuedAndroidNavController
import com.atlassian.android.confluence.core.common.util.crashDuringDev
import com.atlassian.android.confluence.core.di.ViewModelScoped
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace
import com.atlassian.android.confluence.core.feature.tree.TreeStateObserver
import com.atlassian.android.confluence.core.feature.tree.di.InitialLocationProvider
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration
import com.atlassian.android.confluence.core.feature.tree.pagetree.ConfirmLocationChangeRequest
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationDialogFragment
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeFragment.Companion.MultilevelPageTreeRequest
import com.atlassian.android.confluence.core.feature.tree.space.SpaceLoader
import com.atlassian.android.confluence.core.feature.treeviewer.R
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import androidx.navigation.NavOptions

/**
 * The default [TreeNavigator], [PageTreeNavigator], [SpaceNavigator] and [TreeStateObserver]
 */
@ViewModelScoped
class DefaultNavigator(
    private val androidNavController: QueuedAndroidNavController,
    private val treeConfiguration: TreeConfiguration,
    private val spaceLoader: SpaceLoader
) : SpaceNavigator, TreeStateObserver,
    TreeNavigator, PageTreeNavigator {

    /**
     * The single source of location state, starting as Initializing. It is written only inside
     * blocks run by the queued nav controller, so writes happen in the same order as the
     * navigation calls that go with them.
     */
    internal val stateFlow = MutableStateFlow<TreeLocation>(TreeLocation.Initializing)

    /**
     * savedInstanceState is not read; the location is rebuilt from the restored NavController's
     * current destination once the queue runs this block.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        androidNavController.submit { navController ->
            stateFlow.value = navController.currentDestination.toTreeLocation()
        }
    }

    override fun navigateToAllSpaces() {
        androidNavController.submit { navController ->
            val action = R.id.action_spaceListFragment_to_allSpacesFragment
            // getAction returns null when the current destination has no such action. Checking
            // first means navigate is only called with an action the graph allows from here. A
            // mismatch is logged, and both the back stack and stateFlow stay as they were.
            if (navController.currentDestination?.getAction(action) != null) {
                // The location is written before navigate, within the same queued block, so
                // anything reading stateFlow after this block sees the space list type that
                // matches the destination.
                stateFlow.value = TreeLocation.SpaceList(SpaceListType.All)
                navController.navigate(action, null)
            } else {
                Sawyer.safe.w(
                    "NavigationExt",
                    "Attempted to invoke an action that is not valid for the current destination"
                )
            }
        }
    }

    override fun navigateToRecentSpaces() {
        androidNavController.submit { navController ->
            val action = R.id.action_spaceListFragment_to_SpaceListRecentFragment
            if (navController.currentDestination?.getAction(action) != null) {
                stateFlow.value = TreeLocation.SpaceList(SpaceListType.Recent)
                navController.navigate(action, null)
            } else {
                Sawyer.safe.w(
                    "NavigationExt",
                    "Attempted to invoke an action that is not valid for the current destination"
                )
            }
        }
    }

    override fun navigateToStarredSpaces() {
        androidNavController.submit { navController ->
            val action = R.id.action_spaceListFragment_to_starredSpacesFragment
            if (navController.currentDestination?.getAction(action) != null) {
                stateFlow.value = TreeLocation.SpaceList(SpaceListType.Starred)
                navController.navigate(action, null)
            } else {
                Sawyer.safe.w(
                    "NavigationExt",
                    "Attempted to invoke an action that is not valid for the current destination"
                )
            }
        }
    }

    override fun navigateToSpace(treeSpace: TreeSpace) {
        androidNavController.submit { navController ->
            val request = if (treeSpace.homePage == null) {
                MultilevelPageTreeRequest.TreeForSpace(
                    spaceKey = treeSpace.key,
                    containsExternalCollaborators = treeSpace.containsExternalCollaborators,
                    isLocationPicker = treeConfiguration.locationSelectionHandler != null,
                    allowContextualCreate = treeConfiguration.allowContextualPageCreateWithinPageTree,
                    allowDragAndDrop = treeConfiguration.allowDragDrop,
                )
            } else {
                // The non-null assertion is only reached when homePage was non-null at the check
                // just above.
                MultilevelPageTreeRequest.TreeForPageInSpace(
                    pageId = treeSpace.homePage!!.id,
                    spaceKey = treeSpace.key,
                    containsExternalCollaborators = treeSpace.containsExternalCollaborators,
                    isLocationPicker = treeConfiguration.locationSelectionHandler != null,
                    allowContextualCreate = treeConfiguration.allowContextualPageCreateWithinPageTree,
                    highlightOverview = false,
                    allowDragAndDrop = treeConfiguration.allowDragDrop,
                )
            }
            // The action name is spelled as the navigation graph defines it; it must match the
            // generated R id exactly.
            val action = R.id.action_spaceLisFragment_to_multilevelPageTreeFragment
            val arguments = request.toFragmentArguments()
            if (navController.currentDestination?.getAction(action) != null) {
                // No page is selected yet when a space is opened; only the space is recorded.
                stateFlow.value = TreeLocation.PageTree(
                    selectedPage = null,
                    selectedSpace = treeSpace
                )
                navController.navigate(action, arguments)
            } else {
                Sawyer.safe.w(
                    "NavigationExt",
                    "Attempted to invoke an action that is not valid for the current destination"
                )
            }
        }
    }

    override fun navigateToSpace(spaceId: String) {
        TODO("Not yet implemented")
    }

    /**
     * Suspends until the queue has run the pop, then returns whether anything was popped.
     */
    override suspend fun popBackStackAndReturnResult() =
        androidNavController.submitForResult(::internalPopBackStack)

    override fun popBackStack() {
        androidNavController.submit(::internalPopBackStack)
    }

    private fun internalPopBackStack(
        navController: NavController
    ): Boolean {
        // popBackStack returns false when there was nothing to pop. The location is recomputed in
        // either case, so stateFlow always reflects the destination that is current afterwards.
        var success = navController.popBackStack()
        // For page-tree destinations, toTreeLocation reuses the selection from the current
        // stateFlow value. Popping from the confirmation dialog back to the tree therefore keeps
        // the selected page and space.
        val location = navController.currentDestination.toTreeLocation()
        stateFlow.value = location
        return success
    }

    /**
     * position is not used. This pops exactly one entry, and if that fails it falls back to the
     * main space list with the default slide animations, setting the location to Main itself.
     */
    override fun goUpTo(position: Int) {
        androidNavController.submit { navController ->
            val success = internalPopBackStack(navController)
            if (!success) {
                stateFlow.value = TreeLocation.SpaceList(SpaceListType.Main)
                navController.navigate(R.id.spaceListFragment, null, defaultNavOptions())
            }
        }
    }

    /**
     * Only valid while the loading screen is current; it moves to the main space list.
     */
    override fun initialLoadNavigateToSpacesList() {
        androidNavController.submit { navController ->
            val action = R.id.action_loadingFragment_to_spaceListFragment
            if (navController.currentDestination?.getAction(action) != null) {
                stateFlow.value = TreeLocation.SpaceList(SpaceListType.Main)
                navController.navigate(action, null)
            } else {
                Sawyer.safe.w(
                    "NavigationExt",
                    "Attempted to invoke an action that is not valid for the current destination"
                )
            }
        }
    }

    /**
     * Navigate to [initialLocation], which is either a page within a space, or just a space
     */
    override suspend fun initialLoadNavigateToPage(initialLocation: InitialLocationProvider.LocationResult.Page) {
        // The space is loaded before anything is queued, so the suspension does not hold up other
        // queued navigation; the navigation block runs only after the load returns.
        val item = spaceLoader.getSpace(initialLocation.spaceKey)
        androidNavController.submit { navController ->
            val request = (initialLocation.pageId ?: item.treeSpace.homePage?.id).let { firstLevelLoadPageId ->
                if (firstLevelLoadPageId == null) {
                    MultilevelPageTreeRequest.TreeForSpace(
                        spaceKey = initialLocation.spaceKey,
                        isLocationPicker = treeConfiguration.locationSelectionHandler != null,
                        allowContextualCreate = treeConfiguration.allowContextualPageCreateWithinPageTree,
                        containsExternalCollaborators = item.treeSpace.containsExternalCollaborators,
                        allowDragAndDrop = treeConfiguration.allowDragDrop,
                    )
                } else {
                    MultilevelPageTreeRequest.TreeForPageInSpace(
                        spaceKey = initialLocation.spaceKey,
                        pageId = firstLevelLoadPageId,
                        highlightOverview = true,
                        containsExternalCollaborators = item.treeSpace.containsExternalCollaborators,
                        allowContextualCreate = treeConfiguration.allowContextualPageCreateWithinPageTree,
                        isLocationPicker = treeConfiguration.locationSelectionHandler != null,
                        allowDragAndDrop = treeConfiguration.allowDragDrop,
                    )
                }
            }
            val action = R.id.action_loadingFragment_to_multilevelPageTreeFragment
            val arguments = request.toFragmentArguments()
            if (navController.currentDestination?.getAction(action) != null) {
                // The selected page stays null even when a pageId was requested; only the loaded
                // space is recorded.
                stateFlow.value = TreeLocation.PageTree(
                    selectedPage = null,
                    selectedSpace = item.treeSpace,
                )
                navController.navigate(action, arguments)
            } else {
                Sawyer.safe.w(
                    "NavigationExt",
                    "Attempted to invoke an action that is not valid for the current destination"
                )
            }
        }
    }

    /**
     * Maps a nav destination to a location. Loading, error and a null destination count as
     * Initializing. The page tree and its confirmation dialog both map to PageTree carrying the
     * current selection. Any other id is passed to crashDuringDev as an IllegalStateException, and
     * if that returns, the result falls back to Initializing.
     */
    private fun NavDestination?.toTreeLocation(): TreeLocation {
        return when (this?.id) {
            R.id.spaceListFragment -> TreeLocation.SpaceList(SpaceListType.Main)
            R.id.allSpacesFragment -> TreeLocation.SpaceList(SpaceListType.All)
            R.id.recentSpacesFragment -> TreeLocation.SpaceList(SpaceListType.Recent)
            R.id.starredSpacesFragment -> TreeLocation.SpaceList(SpaceListType.Starred)
            R.id.loadingFragment, R.id.errorFragment -> TreeLocation.Initializing
            R.id.multilevelPageTreeFragment, R.id.locationChangeConfirmationDialog -> {
                TreeLocation.PageTree(
                    selectedPage = selectedPage,
                    selectedSpace = selectedSpace
                )
            }
            null -> TreeLocation.Initializing
            else -> {
                crashDuringDev(IllegalStateException("Unknown nav destination $this"))
                TreeLocation.Initializing
            }
        }
    }

    /**
     * Null unless the current location is a PageTree; the same holds for selectedSpace below.
     */
    override val selectedPage: TreePage? get() = stateFlow.value.let {
        (it as? TreeLocation.PageTree)?.selectedPage
    }

    override val selectedSpace: TreeSpace? get() = stateFlow.value.let {
        (it as? TreeLocation.PageTree)?.selectedSpace
    }

    override fun getCurrentLocation(): TreeLocation = stateFlow.value

    /**
     * Every new value from stateFlow cancels the previous inner collection and starts a fresh
     * collection of the same stateFlow. That collection begins with the value current at that
     * moment, so a location can reach collectors more than once. All three branches behave the
     * same way.
     */
    override val locationChanges: Flow<TreeLocation> get() {
        return stateFlow
            // Every new location restarts collection of the state flow.
            .transformLatest { ref ->
                when (ref) {
                    TreeLocation.Initializing -> emitAll(stateFlow)
                    is TreeLocation.PageTree -> emitAll(stateFlow)
                    is TreeLocation.SpaceList -> emitAll(stateFlow)
                }
            }
    }

    /**
     * stateFlow is left unchanged here because the dialog destination maps to PageTree with the
     * existing selection, which is the location already held.
     */
    override fun navigateToLocationChangeConfirmationDialog(request: ConfirmLocationChangeRequest) {
        androidNavController.submit { navController ->
            val action = R.id.action_multilevelPageTreeFragment_to_locationChangeConfirmationDialog
            val arguments = LocationChangeConfirmationDialogFragment.arguments(request)
            if (navController.currentDestination?.getAction(action) != null) {
                navController.navigate(action, arguments)
            } else {
                Sawyer.safe.w(
                    "NavigationExt",
                    "Attempted to invoke an action that is not valid for the current destination"
                )
            }
        }
    }

}

/**
 * Slide animations for forward and pop transitions, used by the fallback navigation in goUpTo.
 */
internal fun defaultNavOptions(): NavOptions = NavOptions.Builder()
    .setEnterAnim(R.anim.fullslide_in_left)
    .setExitAnim(R.anim.fullslide_out_left)
    .setPopEnterAnim(R.anim.fullslide_in_right)
    .setPopExitAnim(R.anim.fullslide_out_right)
    .build()
