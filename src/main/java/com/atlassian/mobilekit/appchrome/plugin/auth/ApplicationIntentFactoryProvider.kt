/*
 * Supplies the intents used to open a URI in a browser and to restart the application.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import android.content.Intent
import android.net.Uri

interface ApplicationIntentFactoryProvider {
    fun openInBrowserIntent(uri: Uri): Intent
    fun restartIntent(): Intent
}
