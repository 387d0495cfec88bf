package com.atlassian.android.confluence.core.common.internal.deeplink

import android.content.Intent
import android.net.Uri

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteFinder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

/**
 * A [DeepLinkDispatchDelegate] which first checks whether the deep link is for the currently logged
 * in site and if not, and the user has an active draft, prompts the user whether they would like to change sites.
 */
class AuthenticatedDeepLinkDispatchDelegate(
    private val site: Site,
    private val signedInAuthAccountProvider: SignedInAuthAccountProvider,
    private val siteFinder: AuthSiteFinder,

    /**
     * The actually dispatching in done via a second [DeepLinkDispatchDelegate] once this class has
     * checked this is for the currently logged in site otherwise.
     */
    private val deepLinkDispatchDelegate: DeepLinkDispatchDelegate,
    private val draftProvider: DraftProvider,
) : DeepLinkDispatchDelegate {

    override suspend fun process(src: Intent, view: DeepLinkDispatchCallback): Array<Intent>? {
        // Intents without data skip every site check and go straight to the inner delegate.
        val uri = src.data ?: return deepLinkDispatchDelegate.process(src, view)

        if (deepLinkIsForDifferentSiteToCurrent(uri)) {
            // Falls back to the link's host when no signed-in site matches the URL. The extra is
            // still null if the URI has no host.
            val siteName = siteFinder.getSiteByUrl(signedInAuthAccountProvider.get().authAccount, uri.toString())?.displayName
                ?: uri.host
            src.putExtra("SiteSwitcherSiteNameExtra", siteName)
        }

        // Same-site links, and different-site links with no active draft, are dispatched without
        // asking.
        if (!shouldPromptUser(uri)) {
            return deepLinkDispatchDelegate.process(src, view)
        }

        // Returning null when the user declines means nothing is launched.
        if (!view.shouldSwitchSite()) {
            return null
        }

        return deepLinkDispatchDelegate.process(src, view)
    }

    private fun deepLinkIsForDifferentSiteToCurrent(uri: Uri): Boolean {
        // Shortcut links never count as a different site, whatever their host.
        return !uri.isConfluenceShortcut &&
            (site.siteUrl.host != uri.host)
    }

    /**
     * Checks whether the URI is for the logged in site and also whether the user has unsaved data
     */
    private suspend fun shouldPromptUser(uri: Uri): Boolean {
        if (!deepLinkIsForDifferentSiteToCurrent(uri)) return false
        // The draft lookup is awaited on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            draftProvider.hasActiveDraft().await()
        }
    }
}
