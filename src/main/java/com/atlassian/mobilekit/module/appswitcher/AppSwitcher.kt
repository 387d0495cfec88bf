package com.atlassian.mobilekit.module.appswitcher

import android.app.Application

import androidx.appcompat.app.AppCompatActivity

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

/**
 * Atlassian App Switcher
 */
interface AppSwitcher {

    /**
     * Show the App Switcher
     */
    fun show(activity: AppCompatActivity)

    companion object {
        /**
         * Creates a new AppSwitcher module backed by its own dagger component.
         *
         * @see AppSwitcherDaggerModule
         *
         * @see AppSwitcherComponent
         *
         * @see AppSwitcherContainer
         */
        fun createModule(context: Application, analyticsTracker: AtlassianAnonymousTracking): AppSwitcher {
            // Each call builds a new wrapper and component, which also replaces
            // AppSwitcherContainer.component for every later injection.
            return MobileAppSwitcherWrapper(context, analyticsTracker)
        }

    }
}
