/*
 * Routes Segment traffic through a gateway host under a gasv3/api prefix and attaches the shared
 * auth headers. The connection factory rewrites each requested URL through logAndCreateFinalUrl
 * and then copies every header from AnalyticsAuthHeaderProvider onto the connection.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

import com.segment.analytics.ConnectionFactory
import java.net.HttpURLConnection

/**
 * Sends events through Stargate, adding the auth headers from [credentialProvider] to each request.
 */
open class StargateSegmentNetworkAdapter : SegmentNetworkAdapter {
    private val credentialProvider: AnalyticsAuthHeaderProvider = AnalyticsAuthHeaderProvider
    override val devUrl: String = "gateway-dev.example"
    override val prodUrl: String = "gateway-prod.example"

    override fun createConnectionFactory(host: String): ConnectionFactory {
        return object : ConnectionFactory() {
            override fun openConnection(path: String?): HttpURLConnection {
                val urlConnection = super.openConnection(logAndCreateFinalUrl(host, path))
                addHeaders(urlConnection)
                return urlConnection
            }

            override fun upload(writeKey: String?, payloads: String?): HttpURLConnection {
                return openConnection("https://api.segment.io/v1/import").apply {
                    setRequestProperty("Content-Encoding", "gzip")
                    doOutput = true
                    setChunkedStreamingMode(0)
                }
            }
        }
    }

    override fun getFinalUrl(host: String, path: String?): String {
        return "https://$host/gasv3/api$path"
    }

    fun addHeaders(urlConnection: HttpURLConnection): HttpURLConnection {
        // When no headers have been set, the connection is returned unchanged.
        credentialProvider.authHeaders?.apply {
            forEach {
                urlConnection.setRequestProperty(it.key, it.value)
            }
        }

        return urlConnection
    }
}
