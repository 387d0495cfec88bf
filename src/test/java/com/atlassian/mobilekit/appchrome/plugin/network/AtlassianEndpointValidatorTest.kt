/*
 * Checks AtlassianEndpointValidator.isValidAtlassianEndpoint on OkHttp requests. Hosts in the
 * built-in domains and their subdomains pass regardless of letter case, while hosts that only
 * contain a domain as text do not. Each URL given to the constructor admits requests with the same
 * scheme, host and port, whatever their path.
 */
package com.atlassian.mobilekit.appchrome.plugin.network

import java.net.URL
import okhttp3.Request
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AtlassianEndpointValidatorTest {

    /**
     * The listed URL has an explicit port 8443, so the tests can show that the port is part of the
     * origin check.
     */
    private val validator = AtlassianEndpointValidator(setOf(URL("https://api.example.com:8443/gateway")))

    private fun trusted(url: String) = validator.isValidAtlassianEndpoint(Request.Builder().url(url).build())

    @Test
    fun atlassianDomainsAndTheirSubdomainsAreTrustedButLookalikesAreNot() {
        assertTrue(trusted("https://acme.atlassian.net/wiki/rest/api/content"))
        assertTrue(trusted("https://atlassian.net/"))
        assertTrue(trusted("https://team.JIRA-DEV.com/x"))
        // A domain matches only at a label boundary: a prefix glued onto the name, or the name
        // followed by another domain, is rejected.
        assertFalse(trusted("https://evilatlassian.net/"))
        assertFalse(trusted("https://atlassian.net.evil.org/"))
    }

    @Test
    fun listedUrlsAreTrustedOnlyForTheSameOrigin() {
        assertTrue(trusted("https://api.example.com:8443/other/path?q=1"))
        // Changing the scheme, dropping the port or changing the host each fails, although the
        // path matches the listed URL.
        assertFalse(trusted("http://api.example.com:8443/gateway"))
        assertFalse(trusted("https://api.example.com/gateway"))
        assertFalse(trusted("https://other.example.com:8443/gateway"))
    }
}
