/*
 * Immutable holder for one piece of content with its author, space, type, body, last-modification
 * details, read-time string and media token.
 */
package com.atlassian.mobile.confluence.rest.model.content

import com.atlassian.android.confluence.core.common.internal.model.rest.expandables.RestMetadata
import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.data.network.model.RestMediaToken
import org.joda.time.DateTime

/**
 * Each of the eleven properties is a non-null val, so all must be supplied at construction, and
 * data-class equality compares every one.
 */
data class RestDetailedContent(
    val id: Long,
    val title: String,
    val author: RestDetailedUser,
    val metadata: RestMetadata,
    val space: RestDetailedContentSpace,
    val contentType: RestContentType,
    val body: String,
    val lastModifiedDate: DateTime,
    val lastModifier: RestDetailedUser,
    val timeToRead: String,
    val mediaToken: RestMediaToken
)
