/*
 * Converts between FileLocator and MediaItemConfiguration. Blank collection names and occurrence
 * keys become null in one direction, and nulls become empty strings in the other.
 */
package com.atlassian.mobilekit.module.mediaservices.common.api

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration

fun fromFileLocator(fileLocator: FileLocator): MediaItemConfiguration {
    return MediaItemConfiguration(
        MediaFile(fileLocator.id.value),
        if (fileLocator.collectionName.isNotBlank()) MediaCollection(fileLocator.collectionName.value) else null,
        if (fileLocator.occurrenceKey.isNotBlank()) fileLocator.occurrenceKey.value else null
    )
}

fun toFileLocator(mediaItemConfiguration: MediaItemConfiguration): FileLocator {
    return FileLocator(
        mediaItemConfiguration.mediaItem.id,
        mediaItemConfiguration.mediaCollection?.name,
        mediaItemConfiguration.occurrenceKey
    )
}
