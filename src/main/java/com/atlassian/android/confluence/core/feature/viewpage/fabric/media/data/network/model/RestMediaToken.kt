/*
 * Holds a content's media token with its expiry instant and optional lists of file and collection
 * ids.
 */
package com.atlassian.android.confluence.core.feature.viewpage.fabric.media.data.network.model

import org.joda.time.Instant

data class RestMediaToken(
    val contentId: String,
    val token: String,
    val expiryDateTime: Instant,
    val fileIds: List<String>?,
    val collectionIds: List<String>?
)
