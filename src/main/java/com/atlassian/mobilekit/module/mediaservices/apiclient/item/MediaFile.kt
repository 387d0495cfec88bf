/*
 * Ties a file's id and collection to its fetched Details.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.item

data class MediaFile(
    val id: String,
    val collection: String,
    val details: Details
)
