/*
 * Contract for asynchronously obtaining the metadata needed to connect to the file store.
 */
package com.atlassian.android.confluence.core.model.provider.content.filestore

import com.atlassian.android.confluence.core.common.internal.model.content.file.FileStoreMetadata
import io.reactivex.Single

interface FileStoreInfoProvider {
    fun requestFileStoreMetadata(): Single<FileStoreMetadata>
}
