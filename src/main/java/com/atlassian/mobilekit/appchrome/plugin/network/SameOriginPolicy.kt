package com.atlassian.mobilekit.appchrome.plugin.network

import java.net.URL
import okhttp3.Request

private fun Request.strictSameOriginPolicy(setOf: Set<URL>): Boolean {
    val url = url.toUrl()

    val matches = setOf.filter {
        it.host.equals(url.host, ignoreCase = true) &&
            it.protocol.equals(url.protocol, ignoreCase = true) &&
            it.port == url.port
    }

    return matches.isNotEmpty()
}

// Matches the domain itself or any of its subdomains
private fun Request.matchesDomains(setOf: Set<String>): Boolean = url.toUrl().host.let { urlHost ->
    setOf.filter {
        // The leading dot in the suffix keeps "evilatlassian.net" from matching "atlassian.net".
        urlHost.equals(it, ignoreCase = true) ||
            urlHost.endsWith(".$it", ignoreCase = true)
    }.isNotEmpty()
}

/**
 * Determines if the URL of a request is valid to send mobile authentication headers to (aka to be
 * 'trusted')
 * @param domains the list of domains to validate against the URL
 * @param urls the list of URLs to validate against the URL
 *
 * @return true if authorized
 */
fun Request.isAuthorized(domains: Set<String>, urls: Set<URL>): Boolean =
    this.isAuthorized(domains) || this.strictSameOriginPolicy(urls)

/**
 * Checks by domain only and ignores per-URL origins.
 */
fun Request.isAuthorized(domains: Set<String>): Boolean = matchesDomains(domains)
