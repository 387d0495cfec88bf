/*
 * Copies the Cookie header that the auth provider would add to a request for the site URL into the
 * WebView CookieManager, one cookie per call, and can wipe that store.
 */
package com.atlassian.android.confluence.core.common.external.android.webview

import android.webkit.CookieManager
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.mobilekit.appchrome.plugin.auth.network.AuthHeadersProvider
import okhttp3.Request
import javax.inject.Inject

private const val COOKIE_HEADER = "Cookie"

class DefaultSiteCookieManager @Inject constructor(
    private val authHeadersProvider: AuthHeadersProvider,
    private val site: Site
) : SiteCookieManager {

    override fun setSiteCookie() {
        val request = Request.Builder().url(site.siteUrl).build()
        val cookies = authHeadersProvider.getHeaders(request)[COOKIE_HEADER] ?: return
        val cookieManager = CookieManager.getInstance()
        // A header a=1; b=2 becomes two setCookie calls, a=1 and b=2, both for the site URL.
        cookies.split(";")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .forEach { cookieManager.setCookie(site.siteUrl.toString(), it) }
        cookieManager.flush()
    }

    override fun clearCookies() {
        val cookieManager = CookieManager.getInstance()
        // Removes every WebView cookie, not only the site's.
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }
}
