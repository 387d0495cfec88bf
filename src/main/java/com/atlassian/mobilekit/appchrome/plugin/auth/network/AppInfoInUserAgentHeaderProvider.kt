package com.atlassian.mobilekit.appchrome.plugin.auth.network

import com.atlassian.mobilekit.restkit.HeadersProvider

class AppInfoInUserAgentHeaderProvider(private val appInfo: AppInfo) : HeadersProvider {

    /**
     * A null value gives an empty User-Agent, so the header is always present.
     */
    override val headers: Map<String, String>
        get() = mapOf("User-Agent" to (appInfo.appNameVersionCombo ?: ""))
}
