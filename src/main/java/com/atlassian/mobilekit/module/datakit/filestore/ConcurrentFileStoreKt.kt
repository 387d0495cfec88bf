/*
 * Extension that wraps a BlockingFileStore in a ConcurrentFileStore that uses the default
 * Dispatchers.IO dispatcher.
 */
package com.atlassian.mobilekit.module.datakit.filestore

import com.atlassian.mobilekit.module.datakit.BlockingFileStore
import com.atlassian.mobilekit.module.datakit.FileStore

fun BlockingFileStore.toConcurrentFileStore(): FileStore {
    return ConcurrentFileStore(this)
}
