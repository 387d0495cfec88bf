/*
 * Comment a notification refers to; toModel uses only its id, as the commentId.
 */
package com.atlassian.android.confluence.core.push.data.network.model

internal data class RestComment(
    val id: Long,
    val location: String
)
