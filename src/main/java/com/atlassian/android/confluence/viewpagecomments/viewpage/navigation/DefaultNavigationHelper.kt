/*
 * Parsing and dispatch happen in one synchronous call. The destination string is parsed once
 * against the base URL, and both the parsed link and the original string reach the handlers, so a
 * handler can still use the raw text.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.navigation

import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.ContentActionProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import okhttp3.HttpUrl

/**
 * Resolves a tapped link against the site and gives it to the page's link handlers.
 */
class DefaultNavigationHelper(
    private val baseUrl: HttpUrl,
    private val navigationActionHandlers: NavigationHandlers,
    private val contentActionProvider: ContentActionProvider
) : NavigationHelper {

    override fun requestNavigationTo(destination: String) {
        val contentLink = contentActionProvider.extractActionFromUri(destination, baseUrl)
        if (!navigationActionHandlers.handle(contentLink, destination)) {
            // An unhandled link causes no navigation and no error. Only a debug log that names the
            // parsed action is written.
            Sawyer.unsafe.d(TAG, "No handler for link action %s", contentLink.action)
        }
    }

    companion object {
        private const val TAG = "DefaultNavigationHelper"
    }
}
