/*
 * Resolves metadata for a batch of file locators, reading a local cache first and asking the media
 * API only for the ones it lacks. The missing locators go out in one request, and the returned
 * items are mapped back to their locators by id. Only files whose processing has succeeded are
 * written to the cache, so other files are requested again on later calls. A failed request
 * produces no entries rather than an exception.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.items

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.LegacyMediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.toHeaders
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.ProcessingStatus
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.LoggingInterceptorCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.MediaInterceptor
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressSupport
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator

import kotlin.coroutines.cancellation.CancellationException
import retrofit2.await

class MediaServicesMetadataService(
    private val retrofitCreator: RetrofitCreator,
    private val metadataCache: MetadataCache
) : MetadataService(retrofitCreator, metadataCache) {

    /**
     * Builds the default stack from the configuration: a Retrofit creator whose MediaInterceptor
     * gets user tracking and a LegacyMediaAuthenticator, plus a cache built on the configuration's
     * context.
     */
    constructor(configuration: MediaServicesConfiguration) : this(
        RetrofitCreator(
            MediaInterceptor(
                configuration.atlassianUserTracking,
                LegacyMediaAuthenticator(configuration),
            ),
            ProgressSupport(),
            LoggingInterceptorCreator()
        ),
        MetadataCache(configuration.context)
    )

    override suspend fun get(fileLocators: Collection<FileLocator>): Map<FileLocator, MediaFile> {

        // Locators with no cached entry are dropped here, so fromCache holds only hits.
        val fromCache = fileLocators
            .map { fileLocator -> fileLocator to metadataCache.get(fileLocator) }
            .filter { it.second != null }
            .map { it.first to it.second!! }
            .toMap()

        // For example, locators A, B and C with only B cached leave A and C to fetch.
        val remaining = fileLocators.subtract(fromCache.keys)

        if (remaining.isEmpty()) {
            return fromCache
        } else {
            val fromApi = getFromApi(remaining)
            fromApi.forEach { (fileLocator, mediaFile) ->
                cacheIfProcessed(mediaFile, fileLocator)
            }

            // The two maps have disjoint keys, so the sum keeps every cached and every fetched
            // entry.
            return fromCache + fromApi
        }
    }

    private suspend fun getFromApi(fileLocators: Collection<FileLocator>): Map<FileLocator, MediaFile> {

        if (fileLocators.isEmpty()) {
            return emptyMap()
        }

        // One collection name is shared by the whole request; locators spanning two collections,
        // such as "a" and "b", give null here.
        val collectionName = fileLocators.map { it.collectionName }.toSet().singleOrNull()

        val authContext = MediaAuthContext(
            itemId = null,
            collectionName = collectionName,
            type = MediaAuthContext.Type.READ,
            itemIds = fileLocators.map { it.id }
        )

        // Any failure in the request or response, other than cancellation, yields an empty result,
        // so those locators are absent from the returned map and nothing is cached.
        val mediaFiles = try {
            retrofitCreator
                .create(InternalMetadataService::class.java)
                .get(
                    Descriptors(
                        fileLocators
                            .map { Descriptors.FileDescriptor(id = it.id, collection = collectionName) }
                            .toSet()
                    ),
                    authContext.toHeaders()
                ).await()
                .get()
                .items
        } catch (e: CancellationException) {
            // Rethrowing lets coroutine cancellation propagate instead of being turned into an
            // empty result.
            throw e
        } catch (t: Throwable) {
            setOf()
        }

        // Locators that share an id collapse to the last one, and each returned item is keyed by
        // the locator whose id value matches its id.
        val fileLocatorById = fileLocators.map { it.id.value to it }.toMap()
        return mediaFiles
            .associateBy { fileLocatorById.getValue(it.id) }
    }

    private suspend fun cacheIfProcessed(mediaFile: MediaFile, fileLocator: FileLocator) {
        // Files with any other status are not cached, so the next get fetches them again.
        if (mediaFile.details.processingStatus == ProcessingStatus.SUCCEEDED) {
            metadataCache.put(fileLocator, mediaFile)
        }
    }
}
