/*
 * Contract for registering a push token and emitting its registration id.
 */
package com.atlassian.android.confluence.core.push.data.network.register

import io.reactivex.Single

interface LegacyRestPushNotificationClient {

    fun register(token: String): Single<String>
}
