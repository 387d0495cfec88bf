/*
 * Retrofit interface that POSTs a registration body to a path with no leading slash, so it
 * resolves under the base URL, and emits the parsed response once.
 */
package com.atlassian.android.confluence.core.push.data.network.register

import com.atlassian.android.confluence.core.push.data.network.model.RestPushRegistrationRequest
import com.atlassian.android.confluence.core.push.data.network.model.RestPushRegistrationResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface LegacyPushRegistrationApiInterface {

    @POST("nativemobile/1.0/push-notification/registration")
    fun register(@Body body: RestPushRegistrationRequest): Single<RestPushRegistrationResponse>
}
