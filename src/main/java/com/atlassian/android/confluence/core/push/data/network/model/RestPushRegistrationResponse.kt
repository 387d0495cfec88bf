/*
 * Push registration response body, holding just the registrationId.
 */
package com.atlassian.android.confluence.core.push.data.network.model

data class RestPushRegistrationResponse(
        val registrationId: String
)
