/*
 * Checks how SiteSelectRequestParserImpl reads a coroutine context made of StartIntent, Requester
 * and SavedInstanceState elements into a ParsedSiteRequest. The request counts as a first launch
 * for an activity with a null saved state, and not for a restore, a service or an empty context.
 * The URI comes from the start intent, and siteName gives the host's first label only for
 * recognised site hosts.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.scopes

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.atlassian.mobilekit.appchrome.resolver.Requester
import com.atlassian.mobilekit.appchrome.resolver.SavedInstanceState
import com.atlassian.mobilekit.appchrome.resolver.StartIntent
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SiteSelectRequestParserImplTest {

    private val parser = SiteSelectRequestParserImpl()
    /**
     * A view intent for a path on a site host, whose first host label names the site.
     */
    private val siteLink = StartIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://acme.atlassian.net/wiki/spaces/DOC")))

    @Test
    fun freshActivityStartWithASiteLinkNamesTheSite() {
        // The elements are joined with plus into a single CoroutineContext, which is what parse
        // reads.
        val request = parser.parse(siteLink + Requester.Activity + SavedInstanceState(null))

        assertTrue(request.isFirstLaunch)
        assertTrue(request.hasSiteUri())
        assertEquals("acme", request.siteName())
    }

    @Test
    fun restoreOrNonActivityRequestIsNoFirstLaunch() {
        // A non-null saved Bundle marks a restore, and a service requester is never a first
        // launch, even with the same site link.
        assertFalse(parser.parse(siteLink + Requester.Activity + SavedInstanceState(Bundle())).isFirstLaunch)
        assertFalse(parser.parse(siteLink + Requester.Service).isFirstLaunch)

        // An empty context gives no URI, no first launch and no site name instead of failing.
        val bare = parser.parse(EmptyCoroutineContext)
        assertNull(bare.uri)
        assertFalse(bare.isFirstLaunch)
        assertNull(bare.siteName())
    }

    @Test
    fun onlyAtlassianHostsCountAsSiteLinks() {
        // A second site domain is recognised too, and "team" is its first label.
        assertEquals("team", ParsedSiteRequest(Uri.parse("https://team.jira-dev.com/browse/X-1"), true).siteName())
        // A host outside the site domains is not a site link, and a custom scheme without such a
        // host yields no site name.
        assertFalse(ParsedSiteRequest(Uri.parse("https://example.com/wiki"), true).hasSiteUri())
        assertNull(ParsedSiteRequest(Uri.parse("confluence-shortcut://page/1"), true).siteName())
    }
}
