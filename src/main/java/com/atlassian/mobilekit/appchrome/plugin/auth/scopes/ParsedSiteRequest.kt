/*
 * Holds a possibly null URI and a first-launch flag, and derives whether the host is a known site
 * domain and, if so, its site name.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.scopes

import android.net.Uri

open class ParsedSiteRequest(open val uri: Uri?, open val isFirstLaunch: Boolean) {
    /**
     * A null URI or host gives false, and matching is a plain suffix check on the host.
     */
    open fun hasSiteUri() = uri?.host?.let {
        it.endsWith("atlassian.net") ||
            it.endsWith("jira.com") ||
            it.endsWith("jira-dev.com")
    } ?: false

    open fun siteName(): String? =
        if (hasSiteUri()) {
            // Example: host acme.atlassian.net yields acme, and the other removeSuffix calls leave
            // it unchanged.
            uri?.host?.removeSuffix(".atlassian.net")
                ?.removeSuffix(".jira.com")
                ?.removeSuffix(".jira-dev.com")
        } else {
            null
        }
}
