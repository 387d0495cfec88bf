/*
 * Declares the Retrofit POST endpoint that sends a push registration request as the JSON body and
 * emits the parsed response once.
 */
package com.atlassian.android.confluence.core.push.data.network.register

import com.atlassian.android.confluence.core.push.data.network.model.RestPushRegistrationRequest
import com.atlassian.android.confluence.core.push.data.network.model.RestPushRegistrationResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface PushRegistrationApiInterface {

    /**
     * With no leading slash, Retrofit resolves this path relative to the base URL's path.
     */
    @POST("nativemobile/1.0/push-notification/registration")
    fun register(
        @Body body: RestPushRegistrationRequest
    ): Single<RestPushRegistrationResponse>
}
