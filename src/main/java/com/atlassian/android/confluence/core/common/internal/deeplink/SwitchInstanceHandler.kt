/*
 * Handles a deep link that points at a different site. It picks an action from the link action the
 * provider extracts: log it, open the URL in another app, or ask the user with a dialog. The
 * dialog shows the current site's host. Its positive button opens the link elsewhere, and its
 * negative button builds a ContentLinkDispatch and starts the activities that dispatch returns. A
 * missing login, a null dispatch result and ActivityNotFoundException are logged through Sawyer
 * instead of being thrown.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.app.ConfluenceApp
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.common.external.android.activity.launchActivity
import com.atlassian.android.confluence.core.common.util.android.IntentUtils
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.ContentActionProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import okhttp3.HttpUrl.Companion.toHttpUrl

private const val TAG = "SwitchInstanceHandler"

class SwitchInstanceHandler(
    private val contentActionProvider: ContentActionProvider,
    private val apdexTracker: ConfluenceSessionApdexTracker
) {
    /*
     * Different actions are taken depending on the link action of the URL. For content links
     * the user is asked whether they want to switch instances to see that content.
     *
     * Links meant for the default app or the desktop version are opened in another app instead.
     */
    fun promptAndSwitchInstance(context: Context, deepLinkUrl: String) {
        // strip the URL to the index page (i.e. no specific page)
        val indexUrl = deepLinkUrl.toHttpUrl().newBuilder()
            .encodedPath("/")
            .build()
        val action = contentActionProvider.extractActionFromUri(deepLinkUrl, indexUrl)
        when (action.action) {
            // An anchor action is only logged, and no navigation takes place.
            LinkAction.LOAD_ANCHOR -> Sawyer.safe.wtf(TAG, Throwable(), "Anchor is not supported when switching instances. Should have been LOAD_CONTENT.")
            LinkAction.OPEN_DEFAULT_APP, LinkAction.OPEN_DESKTOP_VERSION -> openInBrowser(context, deepLinkUrl)
            else -> {
                // Any other action needs a logged-in account, because the dialog message names the
                // current site's host. With no account component, only a wtf log is written.
                val accountComponent = ConfluenceApp.accountComponent()
                accountComponent?.let {
                    val currentInstance = it.site.siteUrl.host
                    showSwitchInstanceDialog(context, currentInstance, deepLinkUrl)
                } ?: Sawyer.safe.wtf(TAG, IllegalStateException("Tried to prompt user to switch instance when they are not logged in"), "User not logged in")
            }
        }
    }

    private fun showSwitchInstanceDialog(context: Context, currentInstance: String, deepLinkUrl: String) {
        // The current host fills the format argument of the body string.
        val message = context.getString(R.string.deep_link_different_instance_body, currentInstance)

        // The positive button calls openInBrowser. The negative button runs the site switch
        // through handleSwitchSitesTapped.
        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.deep_link_different_instance_heading)
            .setMessage(message)
            .setPositiveButton(R.string.deep_link_different_positive_button) { _, _ ->
                openInBrowser(context, deepLinkUrl)
            }
            .setNegativeButton(R.string.deep_link_different_negative_btton) { _, _ ->
                handleSwitchSitesTapped(context, deepLinkUrl)
            }.create()
        dialog.show()
    }

    /*
     * The user wants to switch sites, so send the pending intent built for the deep link
     * by a logout-navigation dispatch.
     */
    private fun handleSwitchSitesTapped(context: Context, deepLinkUrl: String) {
        val uri = Uri.parse(deepLinkUrl)
        // A new dispatch is built on every tap from the same provider and tracker. A null result
        // from handleUri is logged as a URL parsing failure.
        val logoutDispatch = ContentLinkDispatch(contentActionProvider, apdexTracker)
        val logoutPendingIntent = logoutDispatch.handleUri(context, uri)
        if (logoutPendingIntent != null) {
            try {
                // If no activity matches one of the intents, startActivities throws
                // ActivityNotFoundException, which is caught and logged here.
                context.startActivities(logoutPendingIntent)
            } catch (e: ActivityNotFoundException) {
                Sawyer.safe.wtf(TAG, e, "Pending intent was cancelled unexpectedly")
            }
        } else {
            Sawyer.safe.wtf(TAG, Throwable("Failed to parse url when deep linking to another instance"), "URL parsing failed")
        }
    }

    private fun openInBrowser(context: Context, deepLinkUrl: String) {
        // The helper receives this app's package name. A null result means nothing is launched and
        // nothing is logged.
        IntentUtils.openWithAnotherApp(
            Uri.parse(deepLinkUrl),
            "com.atlassian.android.confluence.core",
            context.packageManager
        )?.let { intent -> context.launchActivity(intent) }
    }
}
