/*
 * Receives calls from the page's JavaScript through @JavascriptInterface methods, which take JSON
 * strings and decode them with a fresh Gson instance on each call. A media tap is tracked, and
 * then its file locators and start index go to the media viewer launcher. Decode failures are
 * logged with wtf and swallowed rather than thrown back to the script.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.atlassian.android.confluence.core.common.internal.media.MediaViewerLauncher
import com.atlassian.android.confluence.core.common.message.app.SnackbarMessage
import com.atlassian.android.confluence.core.feature.viewpage.R
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.BodyTrackEventsLogger
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.viewer.api.FileLocators
import com.google.gson.Gson

/**
 * Log tag for ViewPageJsInterface.
 */
private const val TAG = "ViewPageJsInterface"

class ViewPageJsInterface(
    private val mediaViewerLauncher: MediaViewerLauncher,
    private val containerWebView: WebView,
    private val bodyTrackEventsLogger: BodyTrackEventsLogger
) {
    @JavascriptInterface
    fun registerTables(tables: String) {
        Sawyer.safe.v(TAG, "registerTables() tables: [%1s]", tables)

        // parse location of tables JSON
        try {
            // Malformed JSON, or JSON that isn't an array of objects, throws here and ends in the
            // catch below.
            val tableLocations = Gson().fromJson(tables, Array<TableLocation>::class.java)
        } catch (e: Exception) {
            Sawyer.safe.wtf(TAG, e, "Unable to parse html table positions")
        }
    }

    @Suppress("unused")
    @JavascriptInterface
    fun mediaFileClicked(fileLocatorsList: String?, startingPosition: Int, error: String?) {
        // This runs before the error check, so a tap is counted even when the script reports an
        // error.
        bodyTrackEventsLogger.trackMediaTapped()
        Sawyer.safe.v(
            TAG,
            "mediaFileClicked() fileLocatorsList: [%1s], startingPosition: [%2d], error: [%3s]",
            fileLocatorsList, startingPosition, error
        )

        // A script-side error overrides any locators: it is logged, a generic error snackbar is
        // shown on the web view, and nothing opens.
        if (error != null) {
            Sawyer.safe.e(TAG, error)
            SnackbarMessage(R.string.error_unexpected).displayMessage(containerWebView)
            return
        }

        try {
            // A null list makes Gson return null, so asList throws and, like malformed JSON, ends
            // in the catch; startingPosition is passed on without checks.
            val fileLocatorsArray = Gson().fromJson(fileLocatorsList, Array<FileLocator>::class.java)
            mediaViewerLauncher.openFiles(
                FileLocators(fileLocators = fileLocatorsArray.asList(), startingPosition = startingPosition)
            )
        } catch (e: Exception) {
            Sawyer.safe.wtf(TAG, e, "Unable to parse file locators")
        }
    }

    companion object {
        const val INTERFACE_NAME = "ConnieViewPage"
    }
}
