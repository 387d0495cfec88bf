/*
 * Checks how DefaultSiteUrlBuilder joins the domain's API base, the ex/confluence segment, the
 * site's cloud id, the path and an optional query.
 */
package com.atlassian.android.confluence.core.common.internal.site

import com.atlassian.mobilekit.module.authentication.config.model.AuthDomainConfig
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultSiteUrlBuilderTest {

    private val builder = DefaultSiteUrlBuilder()
    private val site = AuthSite("https://acme.atlassian.net", "cloud-42", null, "acme")

    /**
     * Only the third constructor argument varies between calls; the others stay fixed.
     */
    private fun domain(api: String) = AuthDomainConfig("prod", URL("https://atlassian.net"), URL(api), null, null)

    @Test
    fun restCallsGoThroughTheGatewayUnderTheSitesCloudId() {
        assertEquals(
            "https://api.atlassian.com/ex/confluence/cloud-42/wiki/rest/api/content/7?expand=body.view",
            builder.build(site, domain("https://api.atlassian.com"), "wiki/rest/api/content/7", "expand=body.view").toString()
        )
        // An empty path and a null query still leave a trailing slash after the cloud id and add
        // no question mark.
        assertEquals(
            "https://api.atlassian.com/ex/confluence/cloud-42/",
            builder.build(site, domain("https://api.atlassian.com"), "", null).toString()
        )
    }

    @Test
    fun gatewayPathAndPortArePreserved() {
        // The base's own port and path segment come before the ex segment.
        assertEquals(
            "http://127.0.0.1:8080/gw/ex/confluence/cloud-42/graphql",
            builder.build(site, domain("http://127.0.0.1:8080/gw/"), "graphql", null).toString()
        )
    }
}
