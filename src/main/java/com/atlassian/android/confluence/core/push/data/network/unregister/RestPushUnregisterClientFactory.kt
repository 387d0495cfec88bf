/*
 * Abstracts creating an unregister client bound to a REST URL.
 */
package com.atlassian.android.confluence.core.push.data.network.unregister

interface RestPushUnregisterClientFactory {
    fun build(restUrl: String): RestPushUnregisterClient
}
