/*
 * Shows a loading screen while asking the tree configuration's initial location provider where the
 * tree should open, then hands off to the navigator or to an error screen. Once the view exists, a
 * coroutine on the view lifecycle scope runs fetchInitialLocation. A space result goes to the
 * spaces list and a page result to that page, both through TreeNavigator, while an invalid
 * location opens the error fragment with the orphan message. Any exception thrown in that
 * coroutine reaches the lazily built handler, which uses the ErrorDispatcher and shows the general
 * error screen.
 */
package com.atlassian.android.confluence.core.feature.tree

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.atlassian.android.confluence.core.common.arch.coroutine.toExceptionHandler
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.ui.base.BaseViewBindingFragment
import com.atlassian.android.confluence.core.feature.tree.di.InitialLocationProvider
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration
import com.atlassian.android.confluence.core.feature.tree.nav.TreeNavigator
import com.atlassian.android.confluence.core.feature.treeviewer.R
import com.atlassian.android.confluence.core.feature.treeviewer.databinding.FragmentLoadingBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class TreeLoadingFragment(
    private val treeConfiguration: TreeConfiguration,
    private val treeNavigator: TreeNavigator,
    private val errorDispatcher: ErrorDispatcher
) : BaseViewBindingFragment<FragmentLoadingBinding>() {

    /**
     * Built on first access, when onViewCreated launches the coroutine; the lambda schedules the
     * general error screen and returns the exception unchanged.
     */
    private val exceptionHandler: CoroutineExceptionHandler by lazy {
        toExceptionHandler(errorDispatcher) {
            // Launched rather than called directly, so navigation runs in the view lifecycle scope
            // and does not run once that scope has been cancelled.
            viewLifecycleOwner.lifecycleScope.launch {
                showUnknownError()
            }
            it
        }
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentLoadingBinding {
        return FragmentLoadingBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so destroying the view cancels the lookup and no navigation
        // follows.
        viewLifecycleOwner.lifecycleScope.launch(exceptionHandler) {
            fetchInitialLocation()
        }
    }

    internal suspend fun fetchInitialLocation() {
        when (val result = treeConfiguration.initialLocationProvider.initialLocation()) {
            InitialLocationProvider.LocationResult.Space -> treeNavigator.initialLoadNavigateToSpacesList()
            is InitialLocationProvider.LocationResult.Page -> treeNavigator.initialLoadNavigateToPage(result)
            is InitialLocationProvider.LocationResult.InvalidLocation -> showHomelessOrphanError()
        }
    }

    private fun showHomelessOrphanError() {
        val args = TreeErrorFragmentArgs(
            R.drawable.ic_empty_error,
            R.string.location_homeless_orphan_error_heading,
            R.string.location_homeless_orphan_error_body
        ).toBundle()

        findNavController().navigate(R.id.errorFragment, args)
    }

    /**
     * Internal, unlike the orphan error, so code elsewhere in the module can call it.
     */
    internal fun showUnknownError() {
        val args = TreeErrorFragmentArgs(
            R.drawable.ic_empty_error,
            R.string.general_error_heading,
            R.string.general_error_body
        ).toBundle()

        findNavController().navigate(R.id.errorFragment, args)
    }
}
