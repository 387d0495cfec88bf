/*
 * Holds one processed rendition's url and its own processing status.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.item

data class Artifact(val url: String, val processingStatus: ProcessingStatus)
