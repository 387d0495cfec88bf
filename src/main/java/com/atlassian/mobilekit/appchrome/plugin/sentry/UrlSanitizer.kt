/*
 * Rewrites a URL string; the breadcrumb and span callbacks use it.
 */
package com.atlassian.mobilekit.appchrome.plugin.sentry

interface UrlSanitizer {
    fun sanitize(url: String): String
}
