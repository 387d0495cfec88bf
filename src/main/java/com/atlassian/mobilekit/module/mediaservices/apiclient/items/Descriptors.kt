/*
 * Request body holding a set of file descriptors; each descriptor carries an id, an optional
 * collection and a fixed type.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.items

import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName
import com.atlassian.mobilekit.module.mediaservices.common.api.FileId

internal data class Descriptors(
    val descriptors: Set<Descriptors.FileDescriptor>
) {
    data class FileDescriptor(private val id: String, private val collection: String? = null) {
        /**
         * A null or blank collection becomes null; otherwise the toString values are kept.
         */
        constructor(id: FileId, collection: CollectionName? = null) : this(
            id = id.toString(),
            collection = if (collection.isNullOrBlank()) null else collection.toString()
        )

        private val type = "file"
    }
}
