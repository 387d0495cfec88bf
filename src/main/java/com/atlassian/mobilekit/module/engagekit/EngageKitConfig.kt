/*
 * Holds the data-layer configuration and the maxConsecutiveMessages limit; the secondary
 * constructor builds the nested remote-service config from host, site and product.
 */
package com.atlassian.mobilekit.module.engagekit

import com.atlassian.mobilekit.module.engagekit.data.implementation.EngageKitDataConfig
import com.atlassian.mobilekit.module.engagekit.remote.EngagementRemoteServiceConfig
import java.net.URL

data class EngageKitConfig(
    val dataConfig: EngageKitDataConfig,
    val maxConsecutiveMessages: Int,
) {
    /**
     * EngageKitConfig(host, siteId, product) gives a pollPeriodSeconds of 2 and a
     * maxConsecutiveMessages of 1.
     */
    constructor(
        host: URL,
        siteId: String,
        product: String,
        pollPeriodSeconds: Int = 2,
        maxConsecutiveMessages: Int = 1,
    ) : this(
        EngageKitDataConfig(
            EngagementRemoteServiceConfig(
                host,
                siteId,
                product,
                pollPeriodSeconds,
            ),
        ),
        maxConsecutiveMessages,
    )
}
