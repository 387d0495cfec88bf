/*
 * Hosts the notification list screen and connects its options menu to the host presenter. The menu
 * items are cached when the menu is prepared, seeded from the presenter, and later toggled by the
 * presenter through the view setters. The hosted NotificationListView reports its visible item
 * count to the presenter. When the site config enables the notification filter, a filter state
 * flow keeps the filter icon current and filter taps navigate to a dialog. A notification DI
 * component is built once and exposed to child views through the wrapped context.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.host

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation

import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.helper.ServiceContextWrapper
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpFragment
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationListView
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NativeRendererProvider
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationComponent
import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostContract.INotificationListHostPresenter
import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostContract.INotificationListHostView
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.FilterMode
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateAccessor
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateFlowProvider
import com.atlassian.android.confluence.core.common.util.extension.snackbar
import com.atlassian.android.confluence.core.common.view.RefreshableFragment
import com.atlassian.android.confluence.core.common.view.ScrollToTopable
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import kotlinx.coroutines.flow.collect

/**
 * The presenter is injected rather than built here, and createPresenter simply hands back that
 * instance.
 */
class NotificationListHostFragment(
    private val injectedPresenter: NotificationListHostPresenter,
    private val componentBuilder: NotificationComponent.Builder,
    private val siteConfig: SiteConfig,
    override var messageDelegate: MessageDelegate,
    private val notificationFilterStateAccessor: NotificationFilterStateAccessor,
    internal val notificationFilterStateFlowProvider: NotificationFilterStateFlowProvider
) : BaseMvpFragment<INotificationListHostView, INotificationListHostPresenter>(),
    INotificationListHostView, RefreshableFragment, ScrollToTopable {

    override val layoutResource: Int = R.layout.fragment_notifications_list

    /**
     * These are null until onPrepareOptionsMenu runs and again after onDestroyView, so the
     * visibility setters do nothing in those windows.
     */
    private var markAllAsReadMenuItem: MenuItem? = null
    private var clearAllMenuItem: MenuItem? = null
    internal var filterMenuItem: MenuItem? = null

    /**
     * Built on first use by createComponent and reused afterwards.
     */
    private var notificationComponent: NotificationComponent? = null

    private var navController: NavController? = null

    lateinit var rendererFactory: NativeRendererProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the menu callbacks below are never invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun injectDependencies() {
        // This assigns the lateinit rendererFactory, so it must run before onActivityCreated reads
        // it.
        rendererFactory = createComponent().notificationRendererProvider()
    }

    /**
     * A new wrapper is made on every access, carrying whatever component exists at that moment,
     * which is null until createComponent has run.
     */
    override val wrappedContext: Context
        get() = ServiceContextWrapper(requireContext()).apply {
            put("NotificationDiService", notificationComponent)
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        rendererFactory.initDependencies(requireActivity())
    }

    override fun createPresenter(): NotificationListHostPresenter = injectedPresenter

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.notifications_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        markAllAsReadMenuItem = menu.findItem(R.id.mark_all_as_read_action)?.apply {
            // Visibility comes from the presenter each time the menu is re-prepared, so a menu
            // rebuild reflects the presenter's current state.
            isVisible = presenter.shouldMarkAllAsReadBeVisible()
        }

        clearAllMenuItem = menu.findItem(R.id.mark_all_as_cleared_action)?.apply {
            isVisible = presenter.shouldClearAllBeVisible()
        }

        filterMenuItem = menu.findItem(R.id.filter_action)?.apply {
            // Hidden entirely unless the site enables the filter, though the icon is still chosen
            // from the stored filter state.
            isVisible = siteConfig.inAppNotificationsFilter
        }?.apply {
            setIcon(
                if (notificationFilterStateAccessor.isFiltered())
                    R.drawable.ic_filter_applied else R.drawable.ic_filter
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mark_all_as_read_action -> {
                presenter.logMarkAllAsReadClicked()
                presenter.requestMarkAllAsRead()
            }
            R.id.mark_all_as_cleared_action -> {
                presenter.logClearAllClicked()
                (view as NotificationListView).onClearAllClicked()
            }
            R.id.filter_action -> {
                presenter.logNotificationFilterIconTapped()
                launchNotificationFilterDialog()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as NotificationListView).presenter?.apply {
            // Pushes the count the list already has, then registers the presenter's handler so
            // later changes reach it as well.
            presenter.onNumVisibleListItemsChanged(numVisibleLineItems)
            numVisibleLineItemsChangedListener = presenter::onNumVisibleListItemsChanged
        }

        if (siteConfig.inAppNotificationsFilter) {
            // navController is set only here, so filter navigation is a no-op when the flag is
            // off.
            navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)

            // Tied to the view lifecycle, so collection stops when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                // Only DIRECT_NOTIFS shows the applied icon. If the menu has not been prepared
                // yet, the emission leaves nothing to update.
                notificationFilterStateFlowProvider.stateFlow().collect { mode ->
                    filterMenuItem?.let { menuItem ->
                        menuItem.setIcon(
                            if (mode == FilterMode.DIRECT_NOTIFS) R.drawable.ic_filter_applied
                            else R.drawable.ic_filter
                        )
                    }
                }
            }
        }
    }

    override fun refresh() {
        // The list is looked up by its id from the app module's resources.
        view!!.findViewById<NotificationListView>(
            com.atlassian.android.confluence.core.app.R.id.notification_list_v
        ).refresh()
    }

    override fun scrollToTop() {
        // Scrolls the hosted notification list to its top.
        view!!.findViewById<NotificationListView>(
            com.atlassian.android.confluence.core.app.R.id.notification_list_v
        )?.scrollToTop()
    }

    override fun showMarkingAllAsReadFailed() {
        // The error snackbar is anchored on the list view.
        view!!.findViewById<NotificationListView>(
            com.atlassian.android.confluence.core.app.R.id.notification_list_v
        ).snackbar(R.string.notification_mark_all_as_read_or_cleared_error)
    }

    override fun setMarkAllAsReadVisibility(isVisible: Boolean) {
        markAllAsReadMenuItem?.isVisible = isVisible
    }

    override fun setClearAllVisibility(isVisible: Boolean) {
        clearAllMenuItem?.isVisible = isVisible
    }

    /**
     * Reuses the existing component, or builds one and stores it so repeated calls share a single
     * instance.
     */
    private fun createComponent(): NotificationComponent = notificationComponent ?: run {
        val newComponent = componentBuilder.build()
        notificationComponent = newComponent
        newComponent
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    private fun launchNotificationFilterDialog() {
        navController?.let { controller ->
            // Only navigate when the action is valid for the current destination
            val currentDestination: NavDestination? = controller.currentDestination
            // Guards against navigating from a destination that does not declare this action; in
            // that case a warning is logged instead.
            if (currentDestination?.getAction(R.id.action_launch_notification_filter) != null) {
                controller.navigate(R.id.action_launch_notification_filter, null)
            } else {
                Sawyer.safe.w(
                    "NavigationExt",
                    "Attempted to invoke an action that is not valid for the current destination"
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping these references means presenter callbacks after the view is gone touch no
        // stale menu items.
        markAllAsReadMenuItem = null
        clearAllMenuItem = null
        filterMenuItem = null
    }
}
