/*
 * Returns true only when tabs are displayed and the requested tab differs from the current one.
 */
@file:JvmName("HomeScreenDisplayStateKt")

package com.atlassian.android.confluence.core.feature.home

fun HomeScreenDisplayState.shouldSwitch(newTab: HomeTabs): Boolean {
    return when (this) {
        is HomeScreenDisplayState.NotDisplayed -> false
        is HomeScreenDisplayState.Displayed -> currentTab != newTab
    }
}
