/*
 * Expands short links in an incoming intent before passing it to a wrapped deep-link delegate. The
 * process method swaps the intent's data for the result of unshorten. The shortener is called on
 * the IO dispatcher, and only when the address parses as a URL and the shortener reports it as
 * short. A failed expansion raises ShortlinkEvaluationFailedException. The process method turns
 * that into a log entry, a view callback and a single intent that opens the app's own launch
 * screen.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.atlassian.android.urlshortener.AtlassianURLShortener
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "ShortenerDispatchDelegate"

/**
 * Returning null instead of throwing lets unshorten pass such addresses through untouched.
 */
fun Uri.toUrl(): URL? = try {
    URL(toString())
} catch (e: MalformedURLException) {
    // malformed urls are ignored
    null
}

/**
 * Processes shortlinks for deep linking.
 */
class ShortenerDispatchDelegate(
    private val atlassianURLShortener: AtlassianURLShortener,
    private val shortlinkAnalytics: ShortlinkAnalytics,
    private val context: Context,
    private val deepLinkDispatchDelegate: DeepLinkDispatchDelegate
) : DeepLinkDispatchDelegate {

    /**
     * Tests can swap this so the shortener call runs on a different dispatcher.
     */
    @VisibleForTesting
    internal var ioDispatcher: CoroutineDispatcher = Dispatchers.IO



    override suspend fun process(
        src: Intent,
        view: DeepLinkDispatchCallback
    ): Array<Intent>? {
        val data = src.data ?: return deepLinkDispatchDelegate.process(src, view)

        return try {
            val unshortenedUri = unshorten(data)
            // The intent is changed in place, so both the wrapped delegate and the caller see the
            // expanded address.
            src.data = unshortenedUri
            deepLinkDispatchDelegate.process(src, view)
        } catch (e : ShortlinkEvaluationFailedException) {
            handleShortlinkError(e, view)
        }
    }

    @Throws(ShortlinkEvaluationFailedException::class)
    @VisibleForTesting
    internal suspend fun unshorten(uri: Uri): Uri {
        // Unparseable or non-short addresses return unchanged and record no analytics.
        val url = uri.toUrl() ?: return uri

        if (!atlassianURLShortener.isShortURL(url)) {
            return uri
        }

        shortlinkAnalytics.trackShortlinkReceived(url)
        shortlinkAnalytics.logShortlinkExperienceStarted()

        return withContext(ioDispatcher) {
            // A success value is turned into a string and then parsed back into a Uri.
            when (val unshorten = atlassianURLShortener.fullURL(url)) {
                is Result.Success<*> -> Uri.parse(unshorten.value.toString())
                is Result.Error -> {
                    // The per-URL failure is tracked here, and the overall failure event is logged
                    // later in handleShortlinkError.
                    shortlinkAnalytics.trackShortlinkHandlingFailed(url)
                    throw ShortlinkEvaluationFailedException("Error while unshortening URL", unshorten.cause)
                }
            }
        }
    }

    private fun handleShortlinkError(
        e: ShortlinkEvaluationFailedException,
        view: DeepLinkDispatchCallback
    ): Array<Intent> {

        Sawyer.safe.wtf(TAG, e, null)
        view.showShortlinkFailure()

        shortlinkAnalytics.logShortlinkExperienceFailed(e)

        // Go to the confluence app home screen if shortlink is broken
        return arrayOf(intentToGoToConfluenceHome())
    }

    /**
     * The !! throws if the package manager returns no launch intent for this package.
     */
    private fun intentToGoToConfluenceHome() =
        context.packageManager.getLaunchIntentForPackage(context.packageName)!!
}
