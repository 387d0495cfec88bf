/*
 * Supplies intents for restarting the application and for opening a uri in the default browser;
 * the class is open, so subclasses can override either one.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import android.app.Application
import android.content.Intent
import android.net.Uri

open class DefaultApplicationIntentFactoryProvider(
    private val application: Application,
) : ApplicationIntentFactoryProvider {
    override fun restartIntent(): Intent {
        return application.defaultRestartIntent()
    }

    override fun openInBrowserIntent(uri: Uri): Intent {
        return getOpenInDefaultBrowserIntent(uri)
    }
}
