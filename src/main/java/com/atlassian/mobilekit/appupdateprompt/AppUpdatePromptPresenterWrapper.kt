/*
 * Public entry point that builds the Dagger component from the application, analytics tracking,
 * values provider and configuration. It publishes the component in the shared container and
 * forwards calls to the injected presenter.
 */
package com.atlassian.mobilekit.appupdateprompt

import android.app.Application

import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter
import com.atlassian.mobilekit.appupdateprompt.api.AppUpdateValuesProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking

import javax.inject.Inject

class AppUpdatePromptPresenterWrapper internal constructor(
    component: AppUpdatePromptComponent
) : AppUpdatePromptPresenter {
    @Inject
    lateinit var delegate: AppUpdatePromptPresenter

    /**
     * Each new wrapper replaces the shared component in the container before injecting itself.
     */
    init {
        AppUpdatePromptContainer.component = component
        AppUpdatePromptContainer.component.inject(this)
    }

    /**
     * Callers outside the module use this constructor, because the primary constructor is internal
     * and takes a ready component.
     */
    constructor(
        application: Application,
        analyticsTracking: AtlassianAnalyticsTracking,
        valuesProvider: AppUpdateValuesProvider,
        configuration: AppUpdatePromptPresenter.Configuration
    ) : this(
        DaggerAppUpdatePromptComponent.builder()
            .applicationModule(ApplicationModule(application))
            .mobilekitModule(MobilekitModule(analyticsTracking))
            .appUpdatePromptModule(AppUpdatePromptModule(configuration, valuesProvider))
            .build()
    )

    override fun showUpdatePromptIfRequired(afterUpdateNotRequired: (() -> Unit)?): Boolean =
        delegate.showUpdatePromptIfRequired(afterUpdateNotRequired)
}
