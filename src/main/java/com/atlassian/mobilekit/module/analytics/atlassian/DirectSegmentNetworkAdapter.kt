package com.atlassian.mobilekit.module.analytics.atlassian

import com.segment.analytics.ConnectionFactory
import java.net.HttpURLConnection

class DirectSegmentNetworkAdapter : SegmentNetworkAdapter {
    override val devUrl = "segment-dev.example"
    override val prodUrl = "segment-prod.example"

    override fun createConnectionFactory(host: String): ConnectionFactory {
        return object : ConnectionFactory() {
            override fun openConnection(path: String?): HttpURLConnection {
                return super.openConnection(logAndCreateFinalUrl(host, path))
            }
        }
    }

    override fun getFinalUrl(host: String, path: String?): String {
        return "https://$host/api$path"
    }
}
