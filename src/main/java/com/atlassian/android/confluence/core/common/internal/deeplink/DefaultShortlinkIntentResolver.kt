/*
 * Turns an incoming link intent into the next intent to start. Links that parse as a URL but are
 * not short go straight to DeepLinkDispatchActivity. Short links are expanded through the
 * shortener, with operational analytics logged. A missing or malformed link falls back to the
 * app's launch intent, and a failed expansion yields null.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.network.qualifier.Unauthenticated
import com.atlassian.android.urlshortener.AtlassianURLShortener
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import java.net.MalformedURLException
import java.net.URL

class DefaultShortlinkIntentResolver(
    private val application: Application,
    private val atlassianURLShortener: AtlassianURLShortener,
    @Unauthenticated private val tracker: ConnieUserTracker
) : ShortlinkIntentResolver {

    override suspend fun resolve(intent: Intent): Intent? {
        val linkUri = intent.data
        // A URI that java.net.URL rejects, such as one with an unknown scheme, becomes null and is
        // treated like a missing link.
        val linkUrl = linkUri?.toString()?.let {
            try {
                URL(it)
            } catch (ignored: MalformedURLException) {
                null
            }
        }

        return when {
            linkUri == null || linkUrl == null -> intentToGoToConfluenceHome()
            // The shortener decides which links need expanding; all other links are dispatched
            // unchanged.
            !atlassianURLShortener.isShortURL(linkUrl) -> intentForDeeplinkDispatch(linkUri)
            else -> unshortenUrl(linkUrl)
        }
    }

    private fun unshortenUrl(linkUrl: URL): Intent? {
        // Logged before expansion, so a received short link is recorded even when expansion then
        // fails.
        tracker.logOperational(Screen.ShortlinkDispatch, operationalEvent = ShortlinkReceivedAction(linkUrl))
        val target = when (val result = atlassianURLShortener.fullURL(linkUrl)) {
            is Result.Success -> {
                // The expanded URL is converted back to an Android Uri so it follows the same
                // dispatch path as a long link.
                val deeplink = Uri.parse(result.value.toString())
                intentForDeeplinkDispatch(deeplink)
            }
            is Result.Error -> {
                Sawyer.unsafe.wtf("ShortlinkIntentResolver", result.cause, "Error while unshortening URL")
                tracker.logOperational(Screen.ShortlinkDispatch, operationalEvent = ShortlinkEvaluationFailedAction(linkUrl))
                // Null tells the caller there is no destination to launch.
                null
            }
        }
        return target
    }

    private fun intentForDeeplinkDispatch(deeplink: Uri): Intent {
        return DeepLinkDispatchActivity.getIntent(application, deeplink, true)
    }

    private fun intentToGoToConfluenceHome(): Intent {
        // The app's own launcher entry point, used when the intent carries no usable link.
        return application.packageManager.getLaunchIntentForPackage(application.packageName)!!
    }
}
