/*
 * Opens the app's store listing, first through a market URI built from the package name. If no
 * activity can handle that URI, it opens the app's own store URL instead.
 */
package com.atlassian.mobilekit.module.appswitcher.ui.usecase

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianApp

class LaunchPlayStoreUseCase {

    fun start(context: Context, atlassianApp: AtlassianApp) {
        val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URI + atlassianApp.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(atlassianApp.appStoreUrl))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    companion object {
        private const val MARKET_URI = "market://details?id="
    }
}
