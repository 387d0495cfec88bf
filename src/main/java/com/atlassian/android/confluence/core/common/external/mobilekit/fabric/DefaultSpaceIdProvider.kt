/*
 * Resolves the space id of the content being shown. It reads the current content id, then waits on
 * that page's metadata stream for the first value that carries a space id.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageMetadataProvider

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.rx2.asFlow

/**
 * Provides the spaceId of the current content from its content id.
 */
class DefaultSpaceIdProvider(
    private val contentIdProvider: ContentIdProvider,
    private val pageMetadataProvider: PageMetadataProvider
) : SpaceIdProvider {

    override suspend fun spaceId(): Long {
        val pageId = contentIdProvider.contentId()
        // Suspends until metadata with a non-null space id arrives; if the stream completes
        // without one, first() throws NoSuchElementException.
        return pageMetadataProvider.observePageMetadata(pageId).asFlow().mapNotNull { it.spaceId }.first()
    }
}
