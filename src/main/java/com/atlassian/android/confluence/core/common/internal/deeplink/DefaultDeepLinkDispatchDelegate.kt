/*
 * Turns an incoming deep-link intent into the intents to launch. The link's URI is offered to each
 * dispatch option in array order, and the first non-null result wins. That result's last intent
 * gets the source extras and a page-view originator tag. If no option handles the URI, or a
 * NullPointerException or IllegalArgumentException is thrown, the failure is logged and reported
 * to the callback. In that case an intent to open the link in another app is returned when one
 * exists.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.atlassian.android.confluence.core.common.util.android.IntentUtils
import com.atlassian.android.confluence.core.common.util.deeplink.DispatchOption
import com.atlassian.mobilekit.appchrome.plugin.auth.login.DeeplinkAnalytics
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

internal class DefaultDeepLinkDispatchDelegate constructor(
    private val dispatchOptions: Array<DispatchOption>,
    private val deeplinkAnalytics: DeeplinkAnalytics,
    private val appId: String,
    private val context: Context,
) : DeepLinkDispatchDelegate {

    override suspend fun process(src: Intent, view: DeepLinkDispatchCallback): Array<Intent>? {
        // A source intent with no data skips dispatch entirely and yields the context's default
        // dispatch intent.
        val uri = src.data ?: return context.defaultDispatchIntent()
        Sawyer.unsafe.d("DeepLinkDispatchDelegate", "Link dispatch started, attempt to handle [%1s]", uri)

        // Both flags read as false when the extra is absent.
        val hasBackStack = src.getBooleanExtra("DEEP_LINK_DISPATCH_ACTIVTY.BACK_STACK", false)
        val hasShortLink = src.getBooleanExtra("DEEP_LINK_DISPATCH_ACTIVTY.HAS_SHORT_LINK", false)

        // Only these two exception types are converted into the fallback, and any other exception
        // propagates to the caller.
        return try {
            constructIntent(uri, src, hasBackStack, hasShortLink)
        } catch (e: NullPointerException) {
            handleDeeplinkDispatchError(e, view, uri, appId)
        } catch (e: IllegalArgumentException) {
            handleDeeplinkDispatchError(e, view, uri, appId)
        }
    }

    private fun handleDeeplinkDispatchError(
        throwable: Throwable,
        view: DeepLinkDispatchCallback,
        uri: Uri,
        appId: String,
    ): Array<Intent>? {
        Sawyer.safe.wtf("DeepLinkDispatchDelegate", throwable, "Unable to dispatch deeplink")
        deeplinkAnalytics.logDeeplinkExperienceFailed(throwable)
        view.showFailure()
        // Yields null when IntentUtils finds no other app to open the link, otherwise a
        // one-element array.
        return IntentUtils.openWithAnotherApp(uri, appId, context.packageManager)?.let { arrayOf(it) }
    }

    @Throws(IllegalArgumentException::class)
    private fun constructIntent(
        uri: Uri,
        src: Intent,
        hasBackStack: Boolean,
        hasShortLink: Boolean,
    ): Array<Intent> {
        // The array order sets priority, because the non-local return below ends the loop at the
        // first option that produces intents.
        dispatchOptions.forEach { option ->
            Sawyer.unsafe.d("DeepLinkDispatchDelegate", "Attempting dispatch with [%s]", option)
            option.handleUri(context, uri, hasBackStack)?.let {
                // When the returned array is empty, the safe-call chain stops here, so nothing is
                // tagged and getDeepLinkExperienceName is never called. The empty array is still
                // returned.
                it.lastOrNull()?.putExtras(src)?.putExtra(
                    "page-view-request-originator",
                    getDeepLinkExperienceName(hasShortLink)
                )
                return it
            }
        }
        deeplinkAnalytics.trackDeeplinkHandlingFailed(uri)
        // This is caught in process, which turns it into the open-with-another-app fallback.
        throw IllegalArgumentException("Uri was not handled by any dispatch option")
    }

    /**
     * Only the external-link branch starts deeplink experience tracking.
     */
    private fun getDeepLinkExperienceName(hasShortLink: Boolean) = if (hasShortLink) {
        "deep-link-short-link"
    } else {
        deeplinkAnalytics.logDeeplinkExperienceStarted()
        "deep-link-external-link"
    }
}
