package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

/**
 * The files to create uploads for, as the upload API takes them.
 */
data class FileDescriptors(val files: List<FileDescriptor>)

/**
 * A file id to create an upload for, with the collection and occurrence key it will live under.
 */
data class FileDescriptor(
    val id: String,
    val collection: String? = null,
    val occurrenceKey: String? = null
)
