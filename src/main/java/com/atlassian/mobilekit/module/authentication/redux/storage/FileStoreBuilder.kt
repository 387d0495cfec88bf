/*
 * Creates DataKit file stores for auth state in one fixed namespace, kept on persistent internal
 * storage and serialised through the CompositeMapper passed in. Both stores it can build share
 * this setup and differ only in file name.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import android.content.Context
import com.atlassian.mobilekit.module.datakit.FileStore
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import com.atlassian.mobilekit.module.datakit.transformation.CompositeMapper

/**
 * A builder class which takes in different parameters and returns back FileStore
 * with the parameters
 */
internal open class FileStoreBuilder (
    private val appCtx: Context,
    private val compositeMapper: CompositeMapper
) {

    /**
     * With withSuffix true the file is named auth_state_forced_file_store instead of auth_state,
     * which gives a separate file in the same namespace. Memory caching is set to None.
     */
    internal fun build(withSuffix: Boolean): FileStore = com.atlassian.mobilekit.module.datakit.filestore.FileStore(
        context = appCtx,
        name = if (withSuffix) "$AUTH_FILENAME$TEST_FILE_SUFFIX" else AUTH_FILENAME,
        namespace = AUTH_NAMESPACE,
        memory = MemoryCacheType.None,
        disk = DiskCacheType.Persistent(Storage.INTERNAL),
        compositeMapper = compositeMapper
    )

    companion object {
        private const val AUTH_NAMESPACE: String = "com.atlassian.mobilekit.module.authentication"
        private const val AUTH_FILENAME: String = "auth_state"
        private const val TEST_FILE_SUFFIX: String = "_forced_file_store"
    }
}
