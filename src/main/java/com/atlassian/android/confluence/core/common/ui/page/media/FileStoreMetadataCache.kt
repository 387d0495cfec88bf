/*
 * Supplies file-store metadata as a Single. The default implementation reuses its first successful
 * result.
 */
package com.atlassian.android.confluence.core.common.ui.page.media

import com.atlassian.android.confluence.core.common.internal.model.content.file.FileStoreMetadata
import io.reactivex.Single

interface FileStoreMetadataCache {
    fun getFileStoreMetadata(): Single<FileStoreMetadata>
}
