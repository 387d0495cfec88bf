package com.atlassian.mobile.confluence.rest.share

import com.atlassian.mobile.confluence.rest.model.share.RestShareRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Confluence's REST endpoint that shares a page with users (they get a notification and an email).
 */
interface ShareApiInterface {

    @POST("share-page/latest/share")
    fun requestShare(@Body shareRequest: RestShareRequest): Completable
}
