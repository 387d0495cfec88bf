/*
 * Declares the Retrofit endpoints behind RestSpaceClient. Watching uses POST and unwatching uses
 * DELETE on the same path, while favourite uses PUT on a relation path.
 */
package com.atlassian.android.confluence.core.feature.spaces.data.network

import io.reactivex.Completable
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SpaceApiInterface {

    @POST("api/user/watch/space/{spaceKey}?privacyMode=true")
    fun watch(@Path("spaceKey") spaceKey: String): Completable

    @DELETE("api/user/watch/space/{spaceKey}?privacyMode=true")
    fun unwatch(@Path("spaceKey") spaceKey: String): Completable

    /**
     * The placeholder here is named targetKey, so the annotation binds spaceKey to that name.
     */
    @PUT("api/relation/favourite/from/user/current/to/space/{targetKey}")
    fun favourite(@Path("targetKey") spaceKey: String): Completable
}
