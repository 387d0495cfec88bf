/*
 * Registers a push token with the server: the token is wrapped in a request body, sent by POST,
 * and the response is reduced to its registration id.
 */
package com.atlassian.android.confluence.core.push.data.network.register

import com.atlassian.android.confluence.core.push.data.network.model.RestPushRegistrationRequest
import com.atlassian.android.confluence.core.push.data.network.model.RestPushRegistrationResponse
import io.reactivex.Single

class DefaultRestPushNotificationClient(
    private val pushRegistrationApiInterface: PushRegistrationApiInterface
) : RestPushNotificationClient {

    /**
     * Errors from the call pass through unchanged, since map runs only on a successful response.
     */
    override fun register(token: String): Single<String> = RestPushRegistrationRequest(token)
        .run { pushRegistrationApiInterface.register(this) }
        .map(RestPushRegistrationResponse::registrationId)

}
