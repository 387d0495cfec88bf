/*
 * Declares the Retrofit GET call that loads a content item with its media token expanded from the
 * atlas_doc_format body.
 */
package com.atlassian.android.confluence.core.feature.viewpage.fabric.media.data.network

import com.atlassian.mobile.confluence.rest.model.content.RestMediaToken
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface MediaTokenApiInterface {

    @GET("api/content/{contentId}?expand=body.atlas_doc_format.mediaToken")
    fun getMediaToken(@Path("contentId") contentId: String): Single<RestMediaToken>

}
