package com.atlassian.android.confluence.core.feature.home

import android.view.Window

import androidx.navigation.NavController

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
