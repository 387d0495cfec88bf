/*
 * Resolves media file metadata for a set of locators by serving cached entries first and fetching
 * only the rest from the remote API in one batched request. Fetched files go back into the cache
 * only once their processing has succeeded, so files still processing are requested again on the
 * next call.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.items

import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.toHeaders
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.ProcessingStatus
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator

import kotlin.coroutines.cancellation.CancellationException
import retrofit2.await

open class MetadataService(
    private val retrofitCreator: RetrofitCreator,
    private val metadataCache: MetadataCache
) {
    open suspend fun get(fileLocators: Collection<FileLocator>): Map<FileLocator, MediaFile> {
        // The cast holds because the filter drops every locator whose cache lookup returned null.
        @Suppress("UNCHECKED_CAST")
        val metadataFromCache = fileLocators.associateWith { metadataCache.get(it) }
            .filter { it.value != null } as Map<FileLocator, MediaFile>
        // These are the cache misses, the only locators sent to the API.
        val metadataCacheKeys = fileLocators.subtract(metadataFromCache.keys)
        if (metadataCacheKeys.isEmpty()) {
            return metadataFromCache
        }
        // Each fetched entry is offered to the cache before the merged map is returned; locators
        // the API did not return are absent.
        return metadataFromCache + getFromApi(metadataCacheKeys).onEach {
            cacheIfProcessed(it.value, it.key)
        }
    }

    private suspend fun getFromApi(fileLocators: Collection<FileLocator>): Map<FileLocator, MediaFile> {
        if (fileLocators.isEmpty()) {
            return emptyMap()
        }
        // Null when the locators span more than one collection (or none)
        val collectionName = fileLocators.map { it.collectionName }.toSet().singleOrNull()
        val authContext = MediaAuthContext(
            null,
            collectionName,
            MediaAuthContext.Type.READ,
            fileLocators.map { it.id }
        )
        // Any failure of the request other than cancellation yields no items, so those locators are
        // left out of the result instead of raising.
        val items = runCatching {
            retrofitCreator.create(InternalMetadataService::class.java).get(
                descriptors = Descriptors(fileLocators.map {
                    // Every descriptor carries the same collection, which is null when the
                    // locators span several collections.
                    Descriptors.FileDescriptor(id = it.id, collection = collectionName)
                }.toSet()),
                headers = authContext.toHeaders()
            ).await().get().items
        }.onFailure { if (it is CancellationException) throw it }.getOrNull() ?: setOf()

        // Response items carry raw id values, so this maps them back to locators; if two locators
        // share an id, the later one wins.
        val ids = fileLocators.associateBy { it.id.value }

        return items.associateBy {
            // Throws NoSuchElementException if the response holds an id that was not requested.
            ids.getValue(it.id)
        }
    }

    private suspend fun cacheIfProcessed(mediaFile: MediaFile, fileLocator: FileLocator) {
        if (mediaFile.details.processingStatus == ProcessingStatus.SUCCEEDED) {
            metadataCache.put(fileLocator, mediaFile)
        }
    }
}
