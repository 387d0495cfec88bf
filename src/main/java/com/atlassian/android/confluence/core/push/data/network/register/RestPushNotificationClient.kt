package com.atlassian.android.confluence.core.push.data.network.register

import io.reactivex.Single

/**
 * The id this returns is the value RestPushUnregisterClient.unregister takes.
 */
interface RestPushNotificationClient {

    /**
     *
     * Issues a rest call to register push notifications for the current user on the current device.
     *
     * @param token push token
     * @return a single containing the registration id
     */
    fun register(token: String): Single<String>
}
