package com.atlassian.mobilekit.module.mediaservices.apiclient.util

import android.net.Uri

object MediaApiUtils {

    /**
     * Starts a builder on the media API's base address, which must name a scheme and a host.
     */
    @JvmStatic
    fun validateHost(baseUrl: Uri): Uri.Builder {
        require(!baseUrl.scheme.isNullOrEmpty() && !baseUrl.host.isNullOrEmpty()) { "Invalid media host: $baseUrl" }
        return baseUrl.buildUpon()
    }
}
