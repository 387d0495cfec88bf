/*
 * Contract for removing a push registration, completing once it is done.
 */
package com.atlassian.android.confluence.core.push.data.network.unregister

import io.reactivex.Completable

interface LegacyRestPushUnregisterClient {

    fun unregister(registrationId: String): Completable
}
