/*
 * Supplies the caller's configuration and values provider to the graph, derives the current
 * environment from the context, and binds the prompt activity, state resolver and analytics
 * tracker to their implementations.
 */
package com.atlassian.mobilekit.appupdateprompt

import android.app.Activity
import android.content.Context

import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter
import com.atlassian.mobilekit.appupdateprompt.api.AppUpdateValuesProvider
import com.atlassian.mobilekit.appupdateprompt.prompt.UpdateRequiredActivity

import dagger.Module
import dagger.Provides

@Module
internal class AppUpdatePromptModule(
    private val configuration: AppUpdatePromptPresenter.Configuration,
    private val valuesProvider: AppUpdateValuesProvider
) {
    @Provides
    @JvmName("configuration\$app_update_prompt_release")
    internal fun configuration(): AppUpdatePromptPresenter.Configuration = configuration

    @Provides
    @JvmName("valuesProvider\$app_update_prompt_release")
    internal fun valuesProvider(): AppUpdateValuesProvider = valuesProvider

    @Provides
    @JvmName("environment\$app_update_prompt_release")
    internal fun environment(context: Context): AppUpdateEnvironment = AppUpdateEnvironment.fromContext(context)

    @Provides
    @JvmName("promptActivityClass\$app_update_prompt_release")
    internal fun promptActivityClass(): Class<out Activity> = UpdateRequiredActivity::class.java

    @Provides
    @JvmName("resolver\$app_update_prompt_release")
    internal fun resolver(resolver: AppUpdateStateResolverImpl): AppUpdateStateResolver = resolver

    @Provides
    @JvmName("tracker\$app_update_prompt_release")
    internal fun tracker(tracker: AppUpdatePromptAnalytics.TrackerImpl): AppUpdatePromptAnalytics.Tracker = tracker

}
