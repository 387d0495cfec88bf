/*
 * Default intent builders: one restarts the app at its launcher activity as a fresh task, and the
 * other opens a URI in the default browser app.
 */
@file:JvmName("ApplicationIntentFactoryProviderKt")

package com.atlassian.mobilekit.appchrome.plugin.auth

import android.app.Application
import android.content.Intent
import android.net.Uri

fun Application.defaultRestartIntent(): Intent {
    // The !! throws if the package has no launch activity.
    val intent = packageManager.getLaunchIntentForPackage(packageName)!!
    return Intent.makeRestartActivityTask(intent.component)
}

internal fun getOpenInDefaultBrowserIntent(uri: Uri): Intent =
    Intent.makeMainSelectorActivity(
        Intent.ACTION_MAIN,
        Intent.CATEGORY_APP_BROWSER
    ).apply {
        data = uri
    }
