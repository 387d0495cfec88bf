/*
 * Implements RestDraftMetadataClient by forwarding each call to the injected
 * DraftMetadataApiInterface and returning its Single unchanged.
 */
package com.atlassian.android.confluence.core.feature.drafts.data.network

import com.atlassian.mobile.confluence.rest.model.content.RestCreateMetadata
import io.reactivex.Single

internal class DefaultRestDraftMetadataClient(private val apiInterface: DraftMetadataApiInterface) : RestDraftMetadataClient {

    override fun getMetadataForPage(contentId: Long): Single<RestCreateMetadata> =
            apiInterface.getMetadataForPage(contentId)

    override fun getMetadataForSpace(spaceKey: String): Single<RestCreateMetadata> =
            apiInterface.getMetadataForSpace(spaceKey)

    /**
     * Calls the interface method spelled getmetadataForGlobalLocation, with a lower-case m.
     */
    override fun getMetadataForGlobalLocation(): Single<RestCreateMetadata> =
            apiInterface.getmetadataForGlobalLocation()
}
