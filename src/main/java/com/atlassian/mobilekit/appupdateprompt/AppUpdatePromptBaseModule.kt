/*
 * Binds the presenter and repository interfaces to their implementations, and builds the app
 * disabler from the context and activity class supplied by the graph.
 */
package com.atlassian.mobilekit.appupdateprompt

import android.app.Activity
import android.content.Context

import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter

import dagger.Module
import dagger.Provides

@Module
internal class AppUpdatePromptBaseModule {
    @Provides
    @JvmName("presenter\$app_update_prompt_release")
    internal fun presenter(presenter: AppUpdatePromptPresenterImpl): AppUpdatePromptPresenter = presenter

    @Provides
    @JvmName("repository\$app_update_prompt_release")
    internal fun repository(repository: AppUpdatePromptRepositoryImpl): AppUpdatePromptRepository = repository

    @Provides
    @JvmName("appDisabler\$app_update_prompt_release")
    internal fun appDisabler(context: Context, activityClass: Class<out Activity>): AppDisabler =
        PackageAppDisabler(context, activityClass)
}
