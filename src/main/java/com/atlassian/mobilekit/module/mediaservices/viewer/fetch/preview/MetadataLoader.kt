/*
 * Turns file locators into viewer items by fetching metadata for all of them in one
 * metadataService call. It then builds one result per locator, in input order. Each item is built
 * inside runCatching, so a bad entry fails only its own result. An exception from
 * metadataService.get itself is not caught and reaches the caller.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided

private val TAG = MetadataLoader::class.java.simpleName

@AutoFactory
class MetadataLoader(
    @Provided private val metadataService: MetadataService
) {

    internal suspend fun load(fileLocators: List<FileLocator>): List<kotlin.Result<MediaViewerItem>> {
        Sawyer.safe.d(TAG, "loading file metadata")
        val metadata: Map<FileLocator, MediaFile?> = metadataService.get(fileLocators)

        // Example: locators [a, b] with metadata {a → file, b → null} give [success(item a),
        // failure(NullPointerException)]. A duplicated locator yields a duplicated result.
        return fileLocators.map { fileLocator ->
            kotlin.runCatching {
                MediaViewerItem(
                    fileLocator,
                    metadata.getOrThrow(fileLocator)
                )
            }
        }
    }

    /**
     * getValue throws NoSuchElementException for an absent key, and a present but null value
     * throws NullPointerException; runCatching in load captures both.
     */
    private fun <K, V> Map<K, V>.getOrThrow(key: K) =
        getValue(key) ?: throw NullPointerException("value for $key was null")
}
