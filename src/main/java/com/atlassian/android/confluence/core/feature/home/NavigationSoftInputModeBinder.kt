package com.atlassian.android.confluence.core.feature.home

import android.view.Window

import androidx.navigation.NavController

/**
 * Attribute name is matched as an exact string, so its spelling must stay as is.
 */
private const val ATTRIBUTE_OVERRIDE = "windowSoftInputModeOverride"

/**
 * Binds the current navigation destination
 * with the window's soft input mode.
 */
interface NavigationSoftInputModeBinder {
    /**
     * Binds the changing soft input mode depending
     * on the current graph destination.
     */
    fun bind(window: Window, navController: NavController)
}
