/*
 * Contract for loading one page's metadata by id as a single async result.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network

import com.atlassian.android.confluence.core.feature.viewpage.ContentMetadataQuery

import io.reactivex.Single

interface PageMetadataClient {

    fun getPageMetadata(pageId: Long): Single<ContentMetadataQuery.Data>
}
