package com.atlassian.android.confluence.core.feature.drafts.data.network

import com.atlassian.mobile.confluence.rest.model.content.RestCreateMetadata
import io.reactivex.Single
import retrofit2.Retrofit

internal class DefaultRestDraftMetadataClient(retrofit: Retrofit) : RestDraftMetadataClient {

    private val apiInterface: DraftMetadataApiInterface = retrofit.create(DraftMetadataApiInterface::class.java)

    override fun getMetadataForPage(contentId: Long): Single<RestCreateMetadata> =
            apiInterface.getMetadataForPage(contentId)

    override fun getMetadataForSpace(spaceKey: String): Single<RestCreateMetadata> =
            apiInterface.getMetadataForSpace(spaceKey)

    override fun getMetadataForGlobalLocation(): Single<RestCreateMetadata> =
            apiInterface.getmetadataForGlobalLocation()
}
