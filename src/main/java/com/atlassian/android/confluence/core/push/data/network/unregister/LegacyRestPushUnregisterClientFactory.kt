package com.atlassian.android.confluence.core.push.data.network.unregister

/**
 * Builds [LegacyRestPushUnregisterClient]s
 */
interface LegacyRestPushUnregisterClientFactory {

    /**
     * Builds a [LegacyRestPushUnregisterClient] which can unregister push registrations
     * for a given [restUrl]
     *
     * @param restUrl The base url for the current user's Confluence REST endpoint
     */
    fun build(restUrl: String): LegacyRestPushUnregisterClient
}
