/*
 * Holds a media token and the file and collection IDs it covers.
 */
package com.atlassian.android.confluence.core.feature.viewpage.fabric.media.provider.model

import org.joda.time.Instant

data class MediaToken(
    val contentId: String,
    val token: String,
    private val expiry: Instant,
    val fileIds: List<String>,
    val collectionIds: List<String>
){
    /**
     * Recomputed on every read against the current clock.
     */
    val hasExpired: Boolean get() = expiry.isBeforeNow
}
