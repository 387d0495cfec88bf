/*
 * Bundles the host, site, product and schema values that the remote service is built from.
 */
package com.atlassian.mobilekit.module.engagekit.remote

import java.net.URL

data class EngagementRemoteServiceConfig(
    val host: URL,
    val siteId: String,
    val product: String,
    val schema: Int
)
