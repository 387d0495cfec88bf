/*
 * Supplies an AppSwitcher to the app chrome by building a new module from the application and
 * anonymous tracking on every read of provided, with no caching here.
 */
package com.atlassian.mobilekit.appchrome.plugin

import android.app.Application
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

class AppSwitcherAPIProvider(private val application: Application, private val atlassianAnonymousTracking: AtlassianAnonymousTracking) : Provider<AppSwitcher> {
    override val provided: AppSwitcher
        get() = AppSwitcher.createModule(application, atlassianAnonymousTracking)
}
