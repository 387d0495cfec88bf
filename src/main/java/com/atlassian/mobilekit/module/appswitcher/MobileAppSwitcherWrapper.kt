/*
 * Builds the dependency graph and forwards show to an injected AppSwitcher; the secondary
 * constructor creates a component from the module.
 */
package com.atlassian.mobilekit.module.appswitcher

import android.app.Application

import androidx.appcompat.app.AppCompatActivity

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

import javax.inject.Inject

class MobileAppSwitcherWrapper(component: AppSwitcherComponent) : AppSwitcher {

    @Inject
    lateinit var delegate: AppSwitcher

    init {
        // Set before injecting so fragments the graph creates can inject themselves; a later
        // wrapper replaces it for everyone.
        AppSwitcherContainer.component = component
        AppSwitcherContainer.component.inject(this)
    }

    constructor(application: Application, analyticsTracking: AtlassianAnonymousTracking) : this(
            DaggerAppSwitcherComponent.builder()
                    .appSwitcherDaggerModule(
                            AppSwitcherDaggerModule(application, analyticsTracking)
                    ).build()
    )

    override fun show(activity: AppCompatActivity) {
        delegate.show(activity)
    }
}
