package com.atlassian.android.confluence.core.common.external.sentry.performance

import com.atlassian.mobilekit.appchrome.plugin.sentry.UrlSanitizer
import kotlin.Lazy
import kotlin.text.Regex
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * A [UrlSanitizer] which masks the path of Atlassian URLs, keeping only the parts captured by
 * the first matching regex of [regexList]. All other URLs are reduced to scheme and host.
 */
internal class WhitelistMaskedUrlSanitizer(
    private val mask: String,
    private val regexList: Lazy<List<Regex>>
) : UrlSanitizer {

    override fun sanitize(url: String): String {
        // Throws IllegalArgumentException if the string is not a valid http or https URL.
        val httpUrl = url.toHttpUrl()

        // The host suffix alone decides whether path fragments may be kept.
        return if (httpUrl.isAtlassianUrl()) {
            // The regex list is only built once an Atlassian URL is first sanitized.
            maskAtlassianUrl(
                httpUrl,
                regexList.value,
                mask
            )
        } else {
            // Mask everything (except scheme and host) on external urls
            httpUrl.schemeAndHost
        }
    }
}
