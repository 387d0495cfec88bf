package com.atlassian.android.confluence.core.feature.home

import android.view.Window
import androidx.navigation.NavController

class DefaultNavigationSoftInputModeBinder : NavigationSoftInputModeBinder {
    override fun bind(window: Window, navController: NavController) {
        // Keep a reference to the original window soft input mode so that we can set things back to normal when we are
        // not overriding it
        val initialMode = window.attributes.softInputMode

        navController.addOnDestinationChangedListener { _, _, args ->
            if (args != null) {
                // Any destination with non-null args uses the override. If the key is absent,
                // getInt falls back to initialMode.
                window.setSoftInputMode(args.getInt("windowSoftInputModeOverride", initialMode))
            } else {
                window.setSoftInputMode(initialMode)
            }
        }
    }
}
