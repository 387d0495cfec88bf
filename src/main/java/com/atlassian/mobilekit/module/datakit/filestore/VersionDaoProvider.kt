package com.atlassian.mobilekit.module.datakit.filestore

import com.atlassian.mobilekit.module.datakit.filestore.db.VersionDao

internal fun interface VersionDaoProvider {
    /**
     * FileStoreDaoProviderImpl serves this from the same database as its FileStoreDao.
     */
    fun provideVersionDao(): VersionDao
}
