/*
 * Reduces a URL to its scheme and host, and adds a regex-masked path only for Atlassian hosts; the
 * port, query and fragment are dropped either way.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.performancemonitoring

import com.atlassian.mobilekit.performancemonitoring.UrlSanitizer
import kotlin.text.Regex
import okhttp3.HttpUrl.Companion.toHttpUrl

class WhitelistMaskedUrlSanitizer(
    private val mask: String,
    private val regexList: Lazy<List<Regex>>
) : UrlSanitizer {

    override fun sanitize(url: String): String {
        // toHttpUrl throws IllegalArgumentException for a malformed URL, and it isn't caught here.
        val httpUrl = url.toHttpUrl()
        return if (httpUrl.isAtlassianUrl()) {
            httpUrl.maskAtlassianUrl(regexList.value, mask)
        } else {
            httpUrl.schemeAndHost()
        }
    }
}
