/*
 * Builds and drives the options menu for a viewed page. Presenter calls store visibility flags and
 * the saved state, then ask the callback to invalidate the menu, and the flags are applied when
 * onCreateOptionsMenu inflates and configures the items. Item selections are routed by id to the
 * injected presenters, managers and coordinators. The watch and unwatch items are captured when
 * the menu is inflated, and their visibility is recomputed from PageWatchManager on each prepare
 * pass. Every dependency comes from component.inject in init, so no lateinit field can be used
 * before construction finishes.
 */
package com.atlassian.android.confluence.core.feature.viewpage.menu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.util.delegate.Weak
import com.atlassian.android.confluence.core.feature.delete.ui.DeletePresenter
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.SpotlightAnchor
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.SpotlightCoordinator
import com.atlassian.android.confluence.core.feature.pagecomments.event.ViewPageEvent
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.DefaultCommentEventsDelegate
import com.atlassian.android.confluence.core.feature.search.analytics.SearchEventsLogger
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent
import com.atlassian.android.confluence.core.feature.viewpage.menu.coordinator.StarToggleCoordinator
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.save.SavePresenter
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.watch.PageWatchManager
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.CreatePageMenuPresenter
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.EditLauncherPresenter
import com.atlassian.android.confluence.viewpagecomments.viewpage.analytics.ViewPage
import com.atlassian.android.confluence.viewpagecomments.viewpage.share.ShareContract
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The lifecycle is used only to scope the coroutine that sends the star toggle signal when the
 * save item is selected.
 */
class ViewPageMenuView(
    component: ViewPageComponent,
    private val lifecycle: Lifecycle
) : ViewPageMenuContract.MenuView {

    @Inject
    lateinit var callback: ViewPageMenuContract.MenuViewCallback

    @Inject
    lateinit var analytics: ViewPageAnalytics

    @Inject
    lateinit var sharePresenter: ShareContract.ISharePresenter

    @Inject
    lateinit var editLauncherPresenter: EditLauncherPresenter

    @Inject
    lateinit var createPageMenuPresenter: CreatePageMenuPresenter

    @Inject
    lateinit var savePresenter: SavePresenter

    @Inject
    lateinit var pageWatchManager: PageWatchManager

    @Inject
    lateinit var deletePresenter: DeletePresenter

    @Inject
    lateinit var commentEventsDelegate: DefaultCommentEventsDelegate

    @Inject
    lateinit var spotlightCoordinator: SpotlightCoordinator

    @Inject
    internal lateinit var starToggleCoordinator: StarToggleCoordinator

    @Inject
    internal lateinit var searchEventsLogger: SearchEventsLogger

    /**
     * Three states: null means the saved state is unknown and hides the save item, true shows the
     * unsave icon and title, and false shows the save icon and title.
     */
    private var displayAsSaved: Boolean? = null

    /**
     * This is the last menu handed to create or prepare, and hide() clears it; until then it is
     * null and hide() does nothing.
     */
    private var menu: Menu? = null

    /**
     * All visibility flags start false, so their items stay hidden until the matching enable call
     * arrives.
     */
    private var showEdit = false
    private var showMove = false
    private var showCreatePage = false
    private var showDelete = false
    private var showShare = false

    /**
     * Both items are set by initWatchMenuItems and are null before the first inflate, in which
     * case the safe calls in onPrepareOptionsMenu skip them.
     */
    private var watchPageMenuItem: MenuItem? by Weak(null)
    private var unWatchPageMenuItem: MenuItem? by Weak(null)

    init {
        // Injection must run here, before any override reads a lateinit field, because reading one
        // unset throws UninitializedPropertyAccessException.
        component.inject(this)
    }

    override fun show() {
        callback.invalidateOptionsMenu()
    }

    override fun hide() {
        // This removes the items rather than hiding them; show() only asks the callback to
        // invalidate and leaves any rebuild to the host.
        menu?.clear()
    }

    override fun enableEditAndMove(editEnabled: Boolean, moveEnabled: Boolean) {
        this.showEdit = editEnabled
        this.showMove = moveEnabled
        // These flags are read only by the configure methods in the inflate path, not in
        // onPrepareOptionsMenu, so a change takes effect only once the menu is created again.
        callback.invalidateOptionsMenu()
    }

    override fun showAsSaved(isSaved: Boolean?) {
        this.displayAsSaved = isSaved
        callback.invalidateOptionsMenu()
    }

    override fun enableShare(enabled: Boolean) {
        this.showShare = enabled
        callback.invalidateOptionsMenu()
    }

    override fun enableCreatePage(enabled: Boolean) {
        this.showCreatePage = enabled
        callback.invalidateOptionsMenu()
    }

    override fun enableDelete(enabled: Boolean) {
        this.showDelete = enabled
        callback.invalidateOptionsMenu()
    }

    /**
     * Handled ids return true; any other id returns false so the host can keep dispatching the
     * selection.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                commentEventsDelegate.handleEvent(ViewPageEvent.HomePressed)
                true
            }

            R.id.refresh_action -> {
                callback.requestRefresh()
                true
            }

            R.id.create_action -> {
                createPageMenuPresenter.requestCreatePage()
                true
            }

            R.id.search_action -> {
                // The search experience start is logged before the search is tracked and launched.
                searchEventsLogger.logSearchExperienceStart()
                analytics.trackSearch()
                callback.launchSearch()
                true
            }

            R.id.share_action -> {
                sharePresenter.requestShare(ViewPage.PageActionsModal)
                true
            }

            R.id.edit_action -> {
                editLauncherPresenter.requestEditPageFromMenu()
                true
            }

            R.id.move_action -> {
                editLauncherPresenter.requestMovePageFromMenu()
                true
            }

            R.id.watch_page_action -> {
                pageWatchManager.requestWatch()
                true
            }

            R.id.unwatch_page_action -> {
                pageWatchManager.requestUnwatch()
                true
            }

            R.id.delete_action -> {
                deletePresenter.requestDelete()
                true
            }

            R.id.save_action -> {
                // The request is the inverse of the shown state: true gives REQUESTING_UNSAVE,
                // while false or null gives REQUESTING_SAVE. The item is hidden while the state is
                // null, so in practice null is not selected.
                savePresenter.onSaveRequested(
                    if (displayAsSaved == true) {
                        SavePresenter.SaveRequest.REQUESTING_UNSAVE
                    } else {
                        SavePresenter.SaveRequest.REQUESTING_SAVE
                    }
                )
                // Selecting save counts as visiting the StarredIcon spotlight anchor.
                spotlightCoordinator.anchorVisited(SpotlightAnchor.StarredIcon, false)
                // The signal is sent in a coroutine tied to the lifecycle on the main dispatcher.
                // The handler returns true without waiting for it, and the coroutine is cancelled
                // if the lifecycle is destroyed first.
                lifecycle.coroutineScope.launch(Dispatchers.Main) {
                    starToggleCoordinator.dispatchToggleSignal("starIcon")
                }
                true
            }

            else -> false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater): Boolean {
        // The menu is kept so that hide() can clear it later.
        this.menu = menu
        // The search menu is inflated before the page menu, so its items come first in inflation
        // order.
        addSearchMenu(menu, menuInflater)
        addViewPageMenu(menu, menuInflater)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        // Watch visibility is recomputed on every prepare pass from PageWatchManager, unlike the
        // other items, which are set only at creation.
        watchPageMenuItem?.isVisible = pageWatchManager.userCanRequestWatch()
        unWatchPageMenuItem?.isVisible = pageWatchManager.userCanRequestUnwatch()
        return true
    }

    override fun onMenuOpened() {
        // Opening the menu records only an analytics event and changes no menu state.
        analytics.trackPageActionsModal()
    }

    private fun addSearchMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.search, menu)
    }

    private fun addViewPageMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.view_page_menu, menu)
        initWatchMenuItems(menu)
        configureSaveMenuItem(menu)
        configureEditMenuItem(menu)
        configureCreateMenuItem(menu)
        configureShareMenuItem(menu)
        configureDeleteMenuItem(menu)
        configureMoveMenuItem(menu)
    }

    private fun initWatchMenuItems(menu: Menu) {
        // findItem returns null when the id is absent, and the nullable watch fields accept that.
        watchPageMenuItem = menu.findItem(R.id.watch_page_action)
        unWatchPageMenuItem = menu.findItem(R.id.unwatch_page_action)
    }

    private fun configureSaveMenuItem(menu: Menu) {
        // The result is dereferenced directly, so the inflated view_page_menu must define
        // save_action.
        val item = menu.findItem(R.id.save_action)
        // The item is visible only once the saved state is known: for example, null hides it,
        // while false shows it with the save icon.
        item.isVisible = displayAsSaved != null

        when (displayAsSaved) {
            true -> {
                item.setIcon(com.atlassian.android.confluence.core.feature.viewpage.R.drawable.ic_save_saved)
                item.setTitle(com.atlassian.android.confluence.core.feature.viewpage.R.string.action_unsave)
            }

            false -> {
                item.setIcon(com.atlassian.android.confluence.core.feature.viewpage.R.drawable.ic_save_not_saved)
                item.setTitle(com.atlassian.android.confluence.core.feature.viewpage.R.string.action_save)
            }

            // When the state is unknown, the icon and title are left as inflated, since the item
            // is hidden anyway.
            null -> Unit
        }
    }

    private fun configureEditMenuItem(menu: Menu) {
        // Like the remaining configure methods, this copies its flag straight into visibility and
        // requires the id to be present in the inflated menu.
        val item = menu.findItem(R.id.edit_action)
        item.isVisible = showEdit
    }

    private fun configureCreateMenuItem(menu: Menu) {
        val item = menu.findItem(R.id.create_action)
        item.isVisible = showCreatePage
    }

    private fun configureShareMenuItem(menu: Menu) {
        val item = menu.findItem(R.id.share_action)
        item.isVisible = showShare
    }

    private fun configureDeleteMenuItem(menu: Menu) {
        val item = menu.findItem(R.id.delete_action)
        item.isVisible = showDelete
    }

    private fun configureMoveMenuItem(menu: Menu) {
        val item = menu.findItem(R.id.move_action)
        item.isVisible = showMove
    }
}
