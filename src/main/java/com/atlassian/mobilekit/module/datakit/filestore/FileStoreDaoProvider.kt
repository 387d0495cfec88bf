/*
 * Hands out the file store DAO and can rebuild its backing database.
 */
package com.atlassian.mobilekit.module.datakit.filestore

import com.atlassian.mobilekit.module.datakit.filestore.db.FileStoreDao

internal interface FileStoreDaoProvider {
    fun provideFileStoreDao(): FileStoreDao

    fun reset()
}
