/*
 * Declares the Retrofit endpoint that loads one page's content, with its id filling the path.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.data.network

import com.atlassian.mobile.confluence.rest.model.content.RestDetailedContent
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface PageApiInterface {

    /**
     * The fixed query asks for server-rendered page-properties reports, plus the lastModifier and
     * mediaToken expansions.
     */
    @GET(
        "nativemobile/1.1/content/{id}" +
            "?pagepropertiesreport.serverrender=true" +
            "&expand=lastModifier,mediaToken" +
            "&privacyMode=true"
    )
    fun getHtmlBody(@Path("id") pageId: Long): Single<RestDetailedContent>
}
