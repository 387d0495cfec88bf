/*
 * Opens the store listing for the running app. start() first tries a market: URI, and if no
 * Activity handles it (ActivityNotFoundException), it opens the same listing over HTTPS instead.
 */
package com.atlassian.mobilekit.appupdateprompt

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

internal class LaunchPlayStoreUseCase(
    private val activity: Activity
) : UseCase {
    override fun start() {
        // The Activity's own package name, so the listing shown is always this app's.
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URI + packageName)))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URL + packageName)))
        }
    }

    private companion object {
        const val MARKET_URI = "market://details?id="
        const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id="
    }
}
