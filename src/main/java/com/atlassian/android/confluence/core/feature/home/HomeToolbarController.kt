/*
 * Switches the home toolbar between the account-avatar navigation icon and a tree up arrow with a
 * spinner. setup must run first: it stores the toolbar and activity, adds the spinner hidden,
 * wires the account launcher through a holder that caches the avatar, its description and its
 * click action, and starts collecting tree location changes. Both those changes and
 * setTreeTabSelected go through render, which uses the selected tab and the current location to
 * decide whether the tree mode is shown. While the up arrow is showing, avatar updates are cached
 * but not applied, so leaving the tree restores the latest avatar.
 */
package com.atlassian.android.confluence.core.feature.home

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.feature.account.provider.UserAvatarProvider
import com.atlassian.android.confluence.core.feature.tree.TreeStateObserver
import com.atlassian.android.confluence.core.feature.tree.nav.SpaceListType
import com.atlassian.android.confluence.core.feature.tree.nav.TreeBackNavigator
import com.atlassian.android.confluence.core.feature.tree.nav.TreeLocation
import com.atlassian.android.confluence.core.feature.tree.up.TreeSpinnerViewFactory
import kotlinx.coroutines.flow.collect

/**
 * Drives the home toolbar: the account avatar as navigation icon, and on the spaces tab below the
 * main space list the tree spinner with an up icon that pops the tree back stack.
 */
class HomeToolbarController(
    private val treeSpinnerViewFactory: TreeSpinnerViewFactory,
    private val treeStateObserver: TreeStateObserver,
    private val userAvatarProvider: UserAvatarProvider,
    private val homeNavControllerHandler: HomeNavControllerHandler,
    private val treeNavigator: TreeBackNavigator
) {

    private var toolbar: Toolbar? = null
    private var activity: AppCompatActivity? = null
    private var spinnerView: View? = null
    private var upIcon: Drawable? = null
    private var accountIcon: Drawable? = null
    private var accountIconDescription: String? = null
    private var onAccountIconClicked: ((AppCompatActivity) -> Unit)? = null
    /**
     * May be set before setup, in which case it takes effect on the next render.
     */
    private var treeTabSelected = false
    /**
     * Records which navigation icon render last installed, so render can skip installing the same
     * one again.
     */
    private var showingTreeUp = false

    fun setup(toolbar: Toolbar, activity: HomeActivity) {
        this.toolbar = toolbar
        this.activity = activity
        upIcon = AppCompatResources.getDrawable(activity, R.drawable.abc_ic_ab_back_material)

        val homeToolbarView = HomeToolbarView(activity, toolbar)
        val navigationIconHolder = object : HomeContract.IHomeView.IHomeToolbarView {
            override fun addNavigationIcon(
                iconDrawable: Drawable,
                accessibilityDesc: String,
                onIconClicked: (AppCompatActivity) -> Unit
            ) {
                // Cached even while the up arrow is shown, so render can restore the account icon
                // on leaving the tree.
                accountIcon = iconDrawable
                accountIconDescription = accessibilityDesc
                onAccountIconClicked = onIconClicked
                if (!showingTreeUp) {
                    homeToolbarView.addNavigationIcon(iconDrawable, accessibilityDesc, onIconClicked)
                }
            }

            override fun updateNavigationIcon(iconDrawable: Drawable) {
                accountIcon = iconDrawable
                if (!showingTreeUp) {
                    homeToolbarView.updateNavigationIcon(iconDrawable)
                }
            }
        }
        AccountLauncherController(activity, userAvatarProvider).init(
            navigationIconHolder,
            activity.lifecycleScope,
            homeNavControllerHandler.navControllerFinder(activity)
        )

        // Starts hidden; render makes it visible only inside the tree.
        spinnerView = treeSpinnerViewFactory.buildFor(activity, activity).also {
            it.visibility = View.GONE
            toolbar.addView(it)
        }

        // launchWhenStarted suspends collection while the activity is below STARTED, so location
        // changes are rendered only while it is started.
        activity.lifecycleScope.launchWhenStarted {
            treeStateObserver.locationChanges.collect { location -> render(activity, location) }
        }
    }

    fun setTreeTabSelected(treeTabSelected: Boolean) {
        this.treeTabSelected = treeTabSelected
        // Before setup there is no activity to render with, so only the flag is stored.
        val activity = activity ?: return
        render(activity, treeStateObserver.getCurrentLocation())
    }

    private fun TreeLocation.isSpaceListButNotMain() = this is TreeLocation.SpaceList && type != SpaceListType.Main

    private fun render(activity: AppCompatActivity, location: TreeLocation?) {
        val toolbar = toolbar ?: return
        // True only on the tree tab at a page tree or at a non-main space list. For example, with
        // the tab selected, a SpaceList of type Main gives false and keeps the account icon; any
        // location with the tab unselected also gives false.
        val insideTree = treeTabSelected &&
            (location is TreeLocation.PageTree || location?.isSpaceListButNotMain() == true)

        // Spinner visibility and the title are updated on every call, before the early return
        // below.
        spinnerView?.visibility = if (insideTree) View.VISIBLE else View.GONE
        activity.supportActionBar?.setDisplayShowTitleEnabled(!insideTree)

        // The icon and click listener are replaced only when the mode flips, so repeated location
        // changes inside the tree do not reset them.
        if (insideTree == showingTreeUp) return
        showingTreeUp = insideTree
        if (insideTree) {
            toolbar.navigationIcon = upIcon
            toolbar.setNavigationOnClickListener { treeNavigator.popBackStack() }
        } else {
            // Restores the values cached by the navigation icon holder, including updates that
            // arrived while the up arrow was shown.
            toolbar.navigationIcon = accountIcon
            toolbar.navigationContentDescription = accountIconDescription
            toolbar.setNavigationOnClickListener { onAccountIconClicked?.invoke(activity) }
        }
    }
}
