/*
 * Contract for reading and storing file store metadata reactively.
 */
package com.atlassian.android.confluence.core.common.db.content.media

import io.reactivex.Maybe

interface FileStoreMetadataDbClient {
    val fileStoreInfo: Maybe<DbFileStoreMetadata>

    fun setFileStoreMetadata(fileStoreInfo: DbFileStoreMetadata)
}
