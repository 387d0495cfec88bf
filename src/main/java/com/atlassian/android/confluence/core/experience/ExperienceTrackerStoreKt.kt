/*
 * Builds the default experience store from an Application and a CoroutineScope, backing it with a
 * versioned file store that has no memory cache, and turns name sets into string arrays.
 */
@file:JvmName("ExperienceTrackerStoreKt")

package com.atlassian.android.confluence.core.experience

import android.app.Application
import com.atlassian.mobilekit.module.datakit.FileStore
import com.atlassian.mobilekit.module.datakit.filestore.VersionFileStore
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import kotlinx.coroutines.CoroutineScope

private const val TAG = "ExperienceTrackerStore"

fun DefaultExperienceTrackerStore(
    application: Application,
    scope: CoroutineScope
) = DefaultExperienceTrackerStore(createFileStore(application), scope)

private fun createFileStore(application: Application): FileStore {
    // Identifies the file store, so data saved under another id is not read by this store.
    val fileStoreId = "experience_tracking"

    return VersionFileStore(
            application,
            fileStoreId,
            // current version of the data model
            version = 1,
            // Always clear the file store entries when moving between versions
            versionListener = { _, _, _ -> true },
            memory = MemoryCacheType.None
        )
}

/**
 * Maps each name to its string: two distinct names with equal strings both appear, and an empty
 * set gives an empty array.
 */
internal fun Set<ExperienceName>.toTypedArray(): Array<String> {
    return this.map { it.name }.toTypedArray()
}
