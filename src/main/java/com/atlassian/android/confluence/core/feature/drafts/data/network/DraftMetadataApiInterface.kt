/*
 * Declares Retrofit GETs for content-creation metadata, one per context (page, space or global),
 * each with privacyMode=true fixed in its path.
 */
package com.atlassian.android.confluence.core.feature.drafts.data.network

import com.atlassian.mobile.confluence.rest.model.content.RestCreateMetadata
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface DraftMetadataApiInterface {

    /**
     * Retrofit appends the contentId query after the fixed context and privacyMode parameters.
     */
    @GET("nativemobile/1.0/content/creation/metadata?context=page&privacyMode=true")
    fun getMetadataForPage(@Query("contentId") contentId: Long): Single<RestCreateMetadata>

    @GET("nativemobile/1.0/content/creation/metadata?context=space&privacyMode=true")
    fun getMetadataForSpace(@Query("spaceKey") spaceKey: String): Single<RestCreateMetadata>

    @GET("nativemobile/1.0/content/creation/metadata?context=global&privacyMode=true")
    fun getmetadataForGlobalLocation(): Single<RestCreateMetadata>
}
