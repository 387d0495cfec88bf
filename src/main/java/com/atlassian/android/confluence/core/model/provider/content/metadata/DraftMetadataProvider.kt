package com.atlassian.android.confluence.core.model.provider.content.metadata

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftMetadata
import io.reactivex.Single

interface DraftMetadataProvider {

    /**
     * Metadata for creating a draft with no page or space location.
     */
    fun getDraftMetadata(): Single<DraftMetadata>

    /**
     * Metadata for a draft placed under the given page or space.
     */
    fun getDraftMetadataForPage(pageId: Long): Single<DraftMetadata>

    fun getDraftMetadataForSpace(spaceKey: String): Single<DraftMetadata>
}
