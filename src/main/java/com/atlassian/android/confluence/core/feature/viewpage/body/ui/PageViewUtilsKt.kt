package com.atlassian.android.confluence.core.feature.viewpage.body.ui

/**
 * Add a leading slash '/' to all anchor links (href="#...") in the body so that they get loaded
 * relative to root, rather than as relative links.
 */
fun sanitizeContentBody(body: String): String =
    body.replace("href=\"#".toRegex(), "href=\"/#")
