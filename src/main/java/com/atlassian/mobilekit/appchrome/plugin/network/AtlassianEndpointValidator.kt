package com.atlassian.mobilekit.appchrome.plugin.network

import com.atlassian.android.confluence.scopes.UrlsToBeAuthorized
import java.net.URL
import okhttp3.Request

/**
 * Endpoints are trusted either by domain suffix or by exact origin match against the injected
 * URLs.
 */
class AtlassianEndpointValidator(@UrlsToBeAuthorized private val urlsToBeAuthorized: Set<URL>) {

    /**
     * Checks whether a given [Request] is authorized for sending authorisation headers based on domain
     * @param request the request that needs to be checked
     *
     * @return true if authorized, false if otherwise
     */
    fun isValidAtlassianEndpoint(request: Request): Boolean = request.isAuthorized(
        authorizedDomains,
        urlsToBeAuthorized,
    )

    companion object {
        // Each entry also matches its subdomains, for example "site.atlassian.net".
        internal val authorizedDomains = setOf("atlassian.net", "jira.com", "jira-dev.com")
    }
}
