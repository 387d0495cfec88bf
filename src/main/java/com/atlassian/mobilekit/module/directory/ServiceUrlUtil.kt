package com.atlassian.mobilekit.module.directory

/**
 * Builds the address of a platform service that lives under a gateway address, e.g.
 * "https://api-private.example.com/" and "notification-log" give
 * "https://api-private.example.com/notification-log".
 */
object ServiceUrlUtil {

    @JvmStatic
    fun createServiceUrl(gatewayUrl: String, servicePath: String): String =
        gatewayUrl.trimEnd('/') + "/" + servicePath.trimStart('/')
}
