/*
 * Hosts the space tree screen. On attach it takes a tree component from the context and uses it to
 * inject itself, build its presenter and wrap the context it hands out. Watch and unwatch menu
 * taps go to the presenter, which also decides which of those items is visible. The presenter
 * reports success back through the view callbacks, which show a snackbar on the tree view, and
 * refresh requests go to that same view.
 */
package com.atlassian.android.confluence.core.feature.tree.host

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.helper.ServiceContextWrapper
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpFragment
import com.atlassian.android.confluence.core.common.util.extension.snackbar
import com.atlassian.android.confluence.core.common.view.RefreshableFragment
import com.atlassian.android.confluence.core.di.service.DaggerService
import com.atlassian.android.confluence.core.feature.tree.TreeView
import com.atlassian.android.confluence.core.feature.tree.di.TreeComponent
import com.atlassian.android.confluence.core.feature.tree.host.TreeHostContract.ITreeHostPresenter
import com.atlassian.android.confluence.core.feature.tree.host.TreeHostContract.ITreeHostView

class TreeHostFragment :
    BaseMvpFragment<ITreeHostView, ITreeHostPresenter>(),
    RefreshableFragment,
    TreeHostContract.ITreeHostView {

    companion object {
        val FACTORY: () -> TreeHostFragment = { TreeHostFragment() }
    }

    override val layoutResource: Int = R.layout.fragment_tree

    /**
     * Filled only while null, so a retained instance keeps its component. Injection, the wrapped
     * context and presenter creation assert that it is non-null, so they need onAttach to have run
     * first.
     */
    var treeComponent: TreeComponent? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (treeComponent == null) {
            treeComponent = DaggerService.getDaggerComponent(requireContext())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance, with its treeComponent, across configuration changes,
        // which is why onAttach skips the lookup when the component is already set.
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun injectDependencies() {
        treeComponent!!.inject(this)
    }

    override val wrappedContext: Context get() {
        // Registers the tree component under the dagger service name, so service lookups through
        // this context find it.
        return ServiceContextWrapper(requireContext()).apply { put(DaggerService.SERVICE_NAME, treeComponent!!) }
    }

    override fun createPresenter(): ITreeHostPresenter = TreeHostPresenter(treeComponent!!)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.spaces_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.unwatch_space_action -> {
            getPresenter().unwatchCurrentSpace()
            true
        }
        R.id.watch_space_action -> {
            getPresenter().watchCurrentSpace()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Runs whenever the menu is prepared, so visibility follows the presenter's current
        // answers, and both items can be shown or hidden together.
        menu.findItem(R.id.watch_space_action).isVisible = getPresenter().userCanWatchCurrentSpace()
        menu.findItem(R.id.unwatch_space_action).isVisible = getPresenter().userCanUnwatchCurrentSpace()

        super.onPrepareOptionsMenu(menu)
    }

    override fun refresh() {
        // requireView throws when no view exists, for example before the view is created or after
        // it is destroyed.
        requireView()
            .findViewById<TreeView>(com.atlassian.android.confluence.core.app.R.id.tree_v)
            .refresh()
    }

    override fun spaceWatchedSucceeded() {
        requireView()
            .findViewById<TreeView>(com.atlassian.android.confluence.core.app.R.id.tree_v)
            .snackbar(R.string.space_watch_confirmation)
    }

    override fun spaceUnwatchedSucceeded() {
        requireView()
            .findViewById<TreeView>(com.atlassian.android.confluence.core.app.R.id.tree_v)
            .snackbar(R.string.space_unwatch_confirmation)
    }
}
