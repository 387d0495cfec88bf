/*
 * Supplies the app switcher's dependencies, built from the application and the anonymous analytics
 * tracker passed in at construction. No provider carries a scope annotation, so each injection
 * gets a new instance. The repository receives the Context supplied by context(), and the
 * analytics wrapper wraps the tracker given here.
 */
package com.atlassian.mobilekit.module.appswitcher

import android.app.Application
import android.content.Context

import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherAnalytics
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianAppsRepository
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianAppsRepositoryImpl
import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchInstalledAppUseCase
import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchPlayStoreUseCase
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

import dagger.Module
import dagger.Provides

@Module
class AppSwitcherDaggerModule(private val application: Application, private val analyticsTracking: AtlassianAnonymousTracking) {
    @Provides
    fun context(): Context {
        return application.applicationContext
    }

    @Provides
    @JvmName("analyticsTracker\$app_switcher_release")
    internal fun analyticsTracker() : AppSwitcherAnalytics {
        return AppSwitcherAnalytics(analyticsTracking)
    }

    @Provides
    @JvmName("appSwitcher\$app_switcher_release")
    internal fun appSwitcher() : AppSwitcher {
        // Each AppSwitcher request yields a fresh fragment, which then injects itself from
        // AppSwitcherContainer when it is constructed.
        return AppSwitcherImpl()
    }

    @Provides
    @JvmName("launchPlayStore\$app_switcher_release")
    internal fun launchPlayStore() : LaunchPlayStoreUseCase {
        return LaunchPlayStoreUseCase()
    }

    @Provides
    @JvmName("launchInstalledApp\$app_switcher_release")
    internal fun launchInstalledApp() : LaunchInstalledAppUseCase {
        return LaunchInstalledAppUseCase()
    }

    @Provides
    @JvmName("provideAltassianRepository\$app_switcher_release")
    internal fun provideAltassianRepository(context: Context): AtlassianAppsRepository {
        return AtlassianAppsRepositoryImpl(context)
    }
}
