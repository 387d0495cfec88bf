/*
 * Fetches file-store connection info from the network, saves a copy through the metadata database
 * client as a side effect, and returns it converted to the app model. Every request goes to the
 * network; the stored copy is written here but never read back.
 */
package com.atlassian.android.confluence.core.model.provider.content.filestore

import com.atlassian.android.confluence.core.common.db.content.media.FileStoreMetadataDbClient
import com.atlassian.android.confluence.core.common.internal.model.content.file.FileStoreMetadata
import com.atlassian.android.confluence.core.common.internal.model.content.file.toDb
import com.atlassian.android.confluence.core.common.internal.model.content.file.toModel
import com.atlassian.android.confluence.core.common.internal.model.network.content.media.RestFileStoreInfo
import com.atlassian.android.confluence.core.feature.viewpage.media.data.network.RestFileStoreClient
import io.reactivex.Single

class DefaultFileStoreMetadataProvider(
    private val fileMetadataDbStore: FileStoreMetadataDbClient,
    private val restFileStoreClient: RestFileStoreClient
) : FileStoreInfoProvider {

    override fun requestFileStoreMetadata(): Single<FileStoreMetadata> {
        return getFileFromRest()
    }

    /**
     * The database write sits in doOnSuccess before the mapping, so a failed network call writes
     * nothing and its error reaches the subscriber unchanged.
     */
    private fun getFileFromRest(): Single<FileStoreMetadata> {
        return restFileStoreClient.requestFileStoreConnectionInfo()
            .doOnSuccess { restFileStoreInfo -> fileMetadataDbStore.setFileStoreMetadata(restFileStoreInfo.toDb()) }
            .map(RestFileStoreInfo::toModel)
    }
}
