/*
 * Keeps file-store metadata in memory so it is requested only once. The first successful fetch
 * through the FileStoreDelegate is stored, and later calls are answered from that stored value
 * without another request.
 */
package com.atlassian.android.confluence.core.common.ui.page.media

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.atlassian.android.confluence.core.common.internal.model.content.file.FileStoreMetadata
import io.reactivex.Single

internal class DefaultFileStoreMetadataCache(private val fileStoreDelegate: FileStoreDelegate) : FileStoreMetadataCache {
    /**
     * Stays empty until a request succeeds. A failed request never fills it, so the next call
     * tries the delegate again.
     */
    private var fileStoreMetadata: Option<FileStoreMetadata> = Option.empty()

    override fun getFileStoreMetadata(): Single<FileStoreMetadata> =
        Single.fromCallable { fileStoreMetadata }
            .flatMap(::retrieveMetaDataIfRequired)

    private fun retrieveMetaDataIfRequired(fileStoreMetadata: Option<FileStoreMetadata>): Single<FileStoreMetadata> =
        when (fileStoreMetadata) {
            is None -> retrieveFileStoreMetadata()
            is Some -> useCachedFileStoreMetadata(fileStoreMetadata.t)
        }

    private fun retrieveFileStoreMetadata(): Single<FileStoreMetadata> =
        fileStoreDelegate.requestFileStoreMetadata()
            .doOnSuccess(::storeFileStoreMetadata)

    private fun storeFileStoreMetadata(fileStoreMetadata: FileStoreMetadata) {
        this.fileStoreMetadata = Option.just(fileStoreMetadata)
    }
}
