/*
 * Wraps a BlockingFileStore in a VersionFileStore on the default IO dispatcher, so callers get a
 * FileStore whose operations first run the version check.
 */
package com.atlassian.mobilekit.module.datakit.filestore

import com.atlassian.mobilekit.module.datakit.BlockingFileStore
import com.atlassian.mobilekit.module.datakit.FileStore

internal fun BlockingFileStore.toVersionFileStore(
    versionDaoProvider: VersionDaoProvider,
    versionNumber: Int,
    versionListener: (Int, Int, BlockingFileStore) -> Boolean
): FileStore {
    return VersionFileStore(
        versionDaoProvider = versionDaoProvider,
        versionNumber = versionNumber,
        versionListener = versionListener,
        blockingStore = this
    )
}
