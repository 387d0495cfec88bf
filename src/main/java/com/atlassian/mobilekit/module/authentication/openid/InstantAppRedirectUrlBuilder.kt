/*
 * Chooses the redirect URL for the instant-app OAuth flow by querying the package manager for
 * installed app stores and browsers. build() returns a Play Store https link when more than one
 * app handles the market intent and Chrome or the Samsung browser is installed, then a configured
 * non-empty URL, and otherwise a market link. Both store links embed the app's package name. Each
 * build call queries the package manager again, so the result follows what is installed at call
 * time.
 */
package com.atlassian.mobilekit.module.authentication.openid

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig
import java.util.Locale

class InstantAppRedirectUrlBuilder(
    val config: AuthTokenConfig,
    val application: Application
) {
    fun build(): String {
        return when {
            hasMultipleAppStores() && hasBrowsersWithAppLinksSupport() -> String.format(
                Locale.US,
                HTTPS_REDIRECT_URI_TEMPLATE,
                application.packageName
            )
            // Reached only when the https case fails; an empty configured URL counts as absent and
            // falls through to the market link.
            config.oauthInstantAppRedirectUrl?.isNotEmpty() == true -> config.oauthInstantAppRedirectUrl
            else -> {
                String.format(
                    Locale.US,
                    MARKET_REDIRECT_URI_TEMPLATE,
                    application.packageName
                )
            }
        }
    }

    private val marketIntent: Intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("market://details?id=${application.packageName}")
    )

    private fun hasMultipleAppStores(): Boolean {
        return getPackages(marketIntent).size > 1
    }

    private fun hasBrowsersWithAppLinksSupport(): Boolean {
        val browsers = getPackages(BROWSER_INTENT)
        return browsers.contains(PKG_CHROME_BROWSER) || browsers.contains(PKG_SAMSUNG_BROWSER)
    }

    /**
     * Collects distinct package names of the activities resolving the intent; a null package
     * manager gives an empty set, which makes both checks false.
     */
    private fun getPackages(intent: Intent): Set<String> {
        val resolveInfos = application.packageManager?.let { packageManager ->
            packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_ALL
            )
        } ?: emptyList()
        val packages = mutableSetOf<String>()
        for (resolveInfo in resolveInfos) {
            packages.add(resolveInfo.activityInfo.packageName)
        }
        return packages
    }

    companion object {
        // Google Play https link that launches the app with the given package name
        private const val HTTPS_REDIRECT_URI_TEMPLATE =
            "https://play.google.com/store/apps/details?id=%s&launch=true"

        // Market link that launches the app with the given package name
        private const val MARKET_REDIRECT_URI_TEMPLATE = "market://details?id=%s&launch=true"

        private const val PKG_CHROME_BROWSER = "com.android.chrome"
        private const val PKG_SAMSUNG_BROWSER = "com.sec.android.app.sbrowser"

        private val BROWSER_INTENT = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://www.example.com")
        )
    }
}
