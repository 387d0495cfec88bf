/*
 * Holds a media token, its content, its expiry and optional file and collection ids.
 */
package com.atlassian.mobile.confluence.rest.model.content

import org.joda.time.Instant

data class RestMediaToken(
    val contentId: String,
    val token: String,
    val expiryDateTime: Instant,
    val fileIds: List<String>?,
    val collectionIds: List<String>?
)
