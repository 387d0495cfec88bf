/*
 * Builds app-identification request headers. The name and version headers are added only when
 * non-null, while the platform header is always present and defaults to "android".
 */
package com.atlassian.mobilekit.restkit

class AppInfoHeadersProvider(
    val appName: String? = null,
    val appVersion: String? = null,
    private val platform: String = "android"
) : HeadersProvider {

    override fun getHeaders(): Map<String, String> {

        val headers = mutableMapOf<String, String>()

        appName?.let {
            headers["x-app-name"] = it
        }

        appVersion?.let {
            headers["x-app-version"] = it
        }

        headers["x-app-platform"] = platform

        return headers
    }

}
