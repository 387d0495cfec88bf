/*
 * Registers a device token by wrapping it in a request body, posting it through the registration
 * API and emitting only the registration id taken from the response.
 */
package com.atlassian.android.confluence.core.push.data.network.register

import com.atlassian.android.confluence.core.push.data.network.model.RestPushRegistrationRequest

import io.reactivex.Single

class DefaultLegacyRestPushNotificationClient(
    private val pushRegistrationApiInterface: LegacyPushRegistrationApiInterface
) : LegacyRestPushNotificationClient {

    override fun register(token: String): Single<String> {
        return RestPushRegistrationRequest(token)
            .let(pushRegistrationApiInterface::register)
            .map { registrationResponse -> registrationResponse.registrationId }
    }
}
