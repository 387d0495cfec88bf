/*
 * Owns one database per store directory and serves both DAO kinds from it. Each provide call reads
 * whichever instance is current, so requests made after reset reach the rebuilt database.
 */
package com.atlassian.mobilekit.module.datakit.filestore

import android.content.Context
import com.atlassian.mobilekit.module.datakit.filestore.db.FileStoreDao
import com.atlassian.mobilekit.module.datakit.filestore.db.FileStoreDatabase
import com.atlassian.mobilekit.module.datakit.filestore.db.VersionDao
import java.io.File

internal class FileStoreDaoProviderImpl(
    private val context: Context,
    private val storeDirectory: File,
) : FileStoreDaoProvider, VersionDaoProvider {

    /**
     * Created in the constructor, so newInstance runs before any DAO is requested.
     */
    private var fileStoreDb: FileStoreDatabase = provideFileStoreDatabase(storeDirectory)

    override fun provideFileStoreDao(): FileStoreDao = fileStoreDb.fileStoreDao()
    override fun provideVersionDao(): VersionDao = fileStoreDb.versionDao()

    override fun reset() {
        fileStoreDb = provideFileStoreDatabase(storeDirectory)
    }

    private fun provideFileStoreDatabase(parentDirectory: File): FileStoreDatabase {
        // Uses a fixed name inside the directory, e.g. directory files/x gives files/x/store.db.
        val databaseFile = File(parentDirectory, "store.db")
        return FileStoreDatabase.newInstance(context.applicationContext, databaseFile)
    }
}
