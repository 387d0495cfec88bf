/*
 * Wraps already cached metadata in a Single that emits it at once, with no request made.
 */
package com.atlassian.android.confluence.core.common.ui.page.media

import com.atlassian.android.confluence.core.common.internal.model.content.file.FileStoreMetadata
import io.reactivex.Single

internal fun useCachedFileStoreMetadata(fileStoreMetadata: FileStoreMetadata): Single<FileStoreMetadata> =
    Single.just(fileStoreMetadata)
