@file:JvmName("DatakitFileStoreConfig")

package com.atlassian.mobilekit.module.datakit.filestore

import android.content.Context
import android.os.Environment
import com.atlassian.mobilekit.module.datakit.BlockingFileStore
import com.atlassian.mobilekit.module.datakit.FileStore
import com.atlassian.mobilekit.module.datakit.filestore.cache.DiskPersistentCache
import com.atlassian.mobilekit.module.datakit.transformation.CompositeMapper
import com.atlassian.mobilekit.module.datakit.transformation.ToFromTypedMapper
import com.atlassian.mobilekit.module.datakit.units.MiB
import java.io.File
import java.util.regex.Pattern

/**
 * Only letters, digits, '.', '_' and '-', 1 to 64 characters. With no '/', name and namespace each
 * form a single segment of the "$namespace/$name" path.
 */
private val DATAKIT_NAME_PATTERN = Pattern.compile("[a-zA-Z0-9._-]{1,64}")

/**
 * Creates a file store for [name] and [namespace].
 *
 * @param context - Android context
 * @param name - a name of file store which helps to organize files
 * @param namespace - a namespace allows to group few file stores together
 * @param memory - memory cache config, configures if memory should be used to store files
 * @param disk - disk cache config. Files are always being saved to disk. This config allows
 *               to configure directory where files will be saved and rules for LRU
 * @param compositeMapper - a mapper which supports transformation to and from type.
 *                          See [ToFromTypedMapper]
 */
fun FileStore(
    context: Context,
    name: String,
    namespace: String = "common",
    memory: MemoryCacheType = MemoryCacheType.None,
    disk: DiskCacheType = DiskCacheType.LRU(10.MiB.toBytes),
    compositeMapper: ToFromTypedMapper = CompositeMapper()
): FileStore {
    // matches() needs the whole string to fit, so an empty or 65-character name throws
    // IllegalArgumentException before any directory or database is opened.
    require(DATAKIT_NAME_PATTERN.matcher(name).matches()) { "name must match regex ${DATAKIT_NAME_PATTERN.pattern()}" }
    require(DATAKIT_NAME_PATTERN.matcher(namespace).matches()) { "namespace must match regex ${DATAKIT_NAME_PATTERN.pattern()}" }
    val componentsProvider = FileStoreComponentsProvider(context, name, namespace)

    // LRU stores are rooted in the cache directory and Persistent stores in the files directory.
    // The database is created in this same directory.
    val directory = componentsProvider.provideStoreDirectory(disk)
    // The blocking store is wrapped so it can be used from concurrent callers.
    return BlockingFileStoreImpl(
        componentsProvider.provideMemoryCache(memory),
        componentsProvider.provideDiskCache(directory, disk),
        DiskPersistentCache(componentsProvider.provideTemporaryFilesDirectory()),
        compositeMapper,
        componentsProvider.provideFileStoreDatabase(directory).fileStoreDao()
    ).toConcurrentFileStore()
}

/**
 * Creates a versioned file store for [name] and [namespace].
 *
 * @param context - Android context
 * @param name - a name of file store which helps to organize files
 * @param namespace - a namespace allows to group few file stores together
 * @param version - a version of file store.
 * @param versionListener - a version listener will get called once the file store version
 *                          has changed offering possibility to cleanup
 * @param memory - memory cache config, configures if memory should be used to store files
 * @param disk - disk cache config. Files are always being saved to disk. This config allows
 *               to configure directory where files will be saved and rules for LRU
 * @param compositeMapper - a mapper which supports transformation to and from type.
 *                          See [ToFromTypedMapper]
 */
fun VersionFileStore(
    context: Context,
    name: String,
    namespace: String = "common",
    version: Int,
    versionListener: (Int, Int, BlockingFileStore) -> Boolean,
    memory: MemoryCacheType = MemoryCacheType.None,
    disk: DiskCacheType = DiskCacheType.LRU(10.MiB.toBytes),
    compositeMapper: ToFromTypedMapper = CompositeMapper()
): FileStore {
    require(DATAKIT_NAME_PATTERN.matcher(name).matches()) { "name must match regex ${DATAKIT_NAME_PATTERN.pattern()}" }
    require(DATAKIT_NAME_PATTERN.matcher(namespace).matches()) { "namespace must match regex ${DATAKIT_NAME_PATTERN.pattern()}" }
    val componentsProvider = FileStoreComponentsProvider(context, name, namespace)
    val directory = componentsProvider.provideStoreDirectory(disk)
    // One database instance supplies both the file DAO and the version DAO, so both share a single
    // store.db.
    val db = componentsProvider.provideFileStoreDatabase(directory)

    return BlockingFileStoreImpl(
        componentsProvider.provideMemoryCache(memory),
        componentsProvider.provideDiskCache(directory, disk),
        DiskPersistentCache(componentsProvider.provideTemporaryFilesDirectory()),
        compositeMapper,
        db.fileStoreDao()
    ).toVersionFileStore(VersionDaoProvider { db.versionDao() }, version, versionListener)
}

/**
 * cache picks the cache directory over the files directory. External storage is used only when it
 * is requested and currently mounted; otherwise the internal directory is used.
 */
internal fun getDatakitCacheDirectory(context: Context, cache: Boolean, storage: Storage): File {
    return if (storage == Storage.EXTERNAL &&
        Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    ) {
        if (cache) {
            // externalCacheDir can be null, so this falls back to the internal cache directory.
            context.externalCacheDir ?: context.cacheDir
        } else {
            context.getExternalFilesDir(null)!!
        }
    } else {
        if (cache) context.cacheDir else context.filesDir
    }
}
