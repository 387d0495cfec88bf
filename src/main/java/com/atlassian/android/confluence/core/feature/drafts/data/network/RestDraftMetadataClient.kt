/*
 * Fetches content-creation metadata for a page, a space or the global location, each as a Single
 * emitting one result or an error.
 */
package com.atlassian.android.confluence.core.feature.drafts.data.network

import com.atlassian.mobile.confluence.rest.model.content.RestCreateMetadata
import io.reactivex.Single

interface RestDraftMetadataClient {

    fun getMetadataForPage(contentId: Long): Single<RestCreateMetadata>

    fun getMetadataForSpace(spaceKey: String): Single<RestCreateMetadata>

    fun getMetadataForGlobalLocation(): Single<RestCreateMetadata>
}
