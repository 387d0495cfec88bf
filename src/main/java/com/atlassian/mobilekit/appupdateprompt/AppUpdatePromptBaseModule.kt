package com.atlassian.mobilekit.appupdateprompt

import android.app.Activity
import android.content.Context

import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter

import dagger.Module
import dagger.Provides

@Module
internal class AppUpdatePromptBaseModule {
    @Provides
    internal fun presenter(presenter: AppUpdatePromptPresenterImpl): AppUpdatePromptPresenter = presenter

    @Provides
    internal fun repository(repository: AppUpdatePromptRepositoryImpl): AppUpdatePromptRepository = repository

    /**
     * The disabler gets the prompt activity class bound in AppUpdatePromptModule and the injected
     * context.
     */
    @Provides
    internal fun appDisabler(context: Context, activityClass: Class<out Activity>): AppDisabler =
        PackageAppDisabler(context, activityClass)
}
