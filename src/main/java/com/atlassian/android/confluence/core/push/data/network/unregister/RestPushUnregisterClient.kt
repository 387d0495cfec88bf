package com.atlassian.android.confluence.core.push.data.network.unregister

import io.reactivex.Completable

/**
 * The default implementation sends nothing for an empty id and accepts a not-found response.
 */
interface RestPushUnregisterClient {
    /**
     *
     * Issues a rest call to unregister push notifications for the current user on the current device.
     *
     * @param registrationId current registration identifier for this device.
     * @return a completable
     */
    fun unregister(registrationId: String): Completable
}
