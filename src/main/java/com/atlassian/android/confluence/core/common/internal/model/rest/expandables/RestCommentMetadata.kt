/*
 * Wraps a comment's like data in a single non-null RestLikes value.
 */
package com.atlassian.android.confluence.core.common.internal.model.rest.expandables

data class RestCommentMetadata(
    val likes: RestLikes
)
