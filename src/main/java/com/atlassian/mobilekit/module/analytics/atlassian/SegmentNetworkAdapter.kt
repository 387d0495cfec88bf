package com.atlassian.mobilekit.module.analytics.atlassian

import android.net.Uri
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentDestination
import com.segment.analytics.ConnectionFactory

/**
 * Builds the URLs used by the Segment [ConnectionFactory]: only the path of the URL requested by the
 * Segment library is kept, and the adapter's host and prefix are put in front of it.
 */
interface SegmentNetworkAdapter {

    val devUrl: String
    val prodUrl: String

    fun createConnectionFactory(host: String): ConnectionFactory

    fun getFinalUrl(host: String, path: String?): String

    /**
     * STAGING shares the dev host with LOCAL and DEV. Only PROD uses prodUrl. The when must be
     * exhaustive, so a new environment won't compile until it is mapped here.
     */
    fun getValidUrl(segmentEnvironment: SegmentDestination.SegmentEnvironment): String {
        return when (segmentEnvironment) {
            SegmentDestination.SegmentEnvironment.LOCAL,
                SegmentDestination.SegmentEnvironment.STAGING,
                SegmentDestination.SegmentEnvironment.DEV
                -> devUrl
            SegmentDestination.SegmentEnvironment.PROD -> prodUrl
        }
    }

    fun logAndCreateFinalUrl(host: String, path: String?): String {
        val parsedPath = Uri.parse(path)?.path ?: ""
        val finalUrl = getFinalUrl(host, parsedPath)
        Sawyer.unsafe.d("SegmentURL", "Segment Url is $finalUrl")
        return finalUrl
    }

    companion object {
        fun getAdapter(isStargate: Boolean): SegmentNetworkAdapter = if (isStargate) StargateSegmentNetworkAdapter() else DirectSegmentNetworkAdapter()
    }
}
