/*
 * Declares the Retrofit DELETE endpoint that puts the registration id in the path and sends device
 * type and build as query parameters.
 */
package com.atlassian.android.confluence.core.push.data.network.unregister

import io.reactivex.Completable
import retrofit2.http.DELETE
import retrofit2.http.Path
import retrofit2.http.Query

interface PushUnregisterApiInterface {
    @DELETE("nativemobile/1.0/push-notification/registration/{registrationId}")
    fun unregister(
        @Path("registrationId") registrationId: String,
        @Query("os") deviceType: String,
        @Query("build") buildType: String
    ): Completable
}
