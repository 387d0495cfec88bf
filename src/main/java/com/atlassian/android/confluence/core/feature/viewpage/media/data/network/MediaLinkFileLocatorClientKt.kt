/*
 * Builds a FileLocator whose id is the URL's second path segment and whose collection is
 * "contentId-<pageId>", or returns null when that segment is missing.
 */
@file:JvmName("MediaLinkFileLocatorClientKt")

package com.atlassian.android.confluence.core.feature.viewpage.media.data.network

import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import okhttp3.HttpUrl

internal fun HttpUrl.toFileLocator(pageId: Long): FileLocator? {
    val id = pathSegments.getOrNull(1)
    val collection = "contentId-$pageId"
    return id?.let { FileLocator(it, collection) }
}
