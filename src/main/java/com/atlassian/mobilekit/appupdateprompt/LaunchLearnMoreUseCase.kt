/*
 * Opens the configured learn-more URL by starting an ACTION_VIEW intent from the given activity,
 * so the system picks the handling app.
 */
package com.atlassian.mobilekit.appupdateprompt

import android.app.Activity
import android.content.Intent

import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter

internal class LaunchLearnMoreUseCase(
    private val activity: Activity,
    private val configuration: AppUpdatePromptPresenter.Configuration
) : UseCase {
    override fun start() {
        activity.startActivity(Intent(Intent.ACTION_VIEW, configuration.learnMoreUrl))
    }
}
