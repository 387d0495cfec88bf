/*
 * Supplies one User-Agent header from AppInfo's combined name and version, sending an empty value
 * when that string is null.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.network

import com.atlassian.mobilekit.restkit.HeadersProvider

class AppInfoInUserAgentHeaderProvider(private val appInfo: AppInfo) : HeadersProvider {

    override fun getHeaders(): Map<String, String> = mapOf("User-Agent" to (appInfo.appNameVersionCombo ?: ""))
}
