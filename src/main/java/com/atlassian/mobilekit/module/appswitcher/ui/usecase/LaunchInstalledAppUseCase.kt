/*
 * Opens an installed app by its package name, or sends the user to its store page when the package
 * manager has no launch intent for it.
 */
package com.atlassian.mobilekit.module.appswitcher.ui.usecase

import android.content.Context
import android.content.Intent
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianApp

class LaunchInstalledAppUseCase {

    fun start(context: Context, atlassianApp: AtlassianApp) {
        val intent = context.packageManager.getLaunchIntentForPackage(atlassianApp.packageName)
        if (intent != null) {
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a context that is not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            LaunchPlayStoreUseCase().start(context, atlassianApp)
        }
    }
}
