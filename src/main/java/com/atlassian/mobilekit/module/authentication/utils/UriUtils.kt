package com.atlassian.mobilekit.module.authentication.utils

object UriUtils {
    private const val HTTPS_PREFIX = "https://"
    private const val HTTP_PREFIX = "http://"

    @JvmStatic
    fun prependHttps(url: String): String {
        return if (url.startsWith(HTTPS_PREFIX, ignoreCase = true) || url.startsWith(HTTP_PREFIX, ignoreCase = true)) {
            url
        } else {
            HTTPS_PREFIX + url
        }
    }
}
