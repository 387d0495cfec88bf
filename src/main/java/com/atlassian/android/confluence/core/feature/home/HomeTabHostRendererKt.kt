/*
 * Links the bottom navigation bar to HomeTabs with a two-state tab icon and a mapping between menu
 * item ids and tabs in both directions.
 */
@file:JvmName("HomeTabHostRendererKt")

package com.atlassian.android.confluence.core.feature.home

import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import android.view.MenuItem

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.content.res.AppCompatResources

import com.atlassian.android.confluence.core.R
import com.google.android.material.bottomnavigation.BottomNavigationView

internal fun BottomNavigationView.setStateListDrawableTabIcon(
    @DrawableRes lightThemeResId: Int,
    @DrawableRes darkThemeResId: Int,
    @IdRes tabId: Int
) {
    val drawableLights = AppCompatResources.getDrawable(context, lightThemeResId)
    val drawableDark = AppCompatResources.getDrawable(context, darkThemeResId)

    val states = StateListDrawable()
    // A StateListDrawable uses its first matching entry, and the wild card matches every state, so
    // the checked entry must be added first. A selected tab then shows the dark-theme drawable and
    // any other tab the light one.
    states.addState(intArrayOf(android.R.attr.state_checked), drawableDark)
    states.addState(StateSet.WILD_CARD, drawableLights)

    val menu = menu
    // tabId must be an item in this bar's menu; for any other id, findItem returns null and
    // setting the icon fails.
    val item = menu.findItem(tabId)
    item.icon = states
}

/**
 * Only the four tab action ids map to a tab, and any other item id throws IllegalStateException;
 * toId below maps each tab back to its id.
 */
internal fun HomeTabs(item: MenuItem): HomeTabs {
    return when (item.itemId) {
        R.id.spaces_action -> HomeTabs.TREE
        R.id.recents_action -> HomeTabs.RECENT
        R.id.saved_action -> HomeTabs.STARRED
        R.id.notifications_action -> HomeTabs.NOTIFICATIONS
        else -> throw IllegalStateException("New item in home_bottom_bar_menu.xml needs to be handled explicitly")
    }
}

internal fun HomeTabs.toId(): Int {
    return when (this) {
        HomeTabs.TREE -> R.id.spaces_action
        HomeTabs.RECENT -> R.id.recents_action
        HomeTabs.STARRED -> R.id.saved_action
        HomeTabs.NOTIFICATIONS -> R.id.notifications_action
    }
}

private const val TREE_FRAGMENT_NAME = "TreeFragment"
private const val RECENT_FRAGMENT_NAME = "RecentHostFragment"
private const val SAVED_FRAGMENT_NAME = "SavedHostFragment"
private const val NOTIFICATIONS_FRAGMENT_NAME = "NotificationsListFragment"
