/*
 * Builds the two comments queries with identical arguments, except that the reactions query also
 * names a container type.
 */
package com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol

import com.apollographql.apollo.api.Input
import com.atlassian.android.confluence.core.feature.comments.CommentsDataQuery
import com.atlassian.android.confluence.core.feature.comments.CommentsDataReactionsQuery
import com.atlassian.android.confluence.core.type.CommentType
import com.atlassian.android.confluence.core.type.ContainerType

/**
 * Passed as the second argument to both queries.
 */
private const val LAST: Long = 100

/**
 * With the Fabric renderer only FOOTER comments are requested; otherwise the query asks for both
 * FOOTER and INLINE comments.
 */
fun getCommentsQuery(pageId: String, isFabricRenderer: Boolean): CommentsDataQuery = CommentsDataQuery(
    pageId,
    Input.fromNullable(LAST),
    Input.fromNullable(
        if (isFabricRenderer) listOf(CommentType.FOOTER) else listOf(CommentType.FOOTER, CommentType.INLINE)
    )
)

/**
 * Uses the same type filter as getCommentsQuery and adds ContainerType.PAGE for the reactions
 * selection.
 */
fun getCommentsReactionsQuery(pageId: String, isFabricRenderer: Boolean): CommentsDataReactionsQuery = CommentsDataReactionsQuery(
    pageId,
    Input.fromNullable(LAST),
    Input.fromNullable(
        if (isFabricRenderer) listOf(CommentType.FOOTER) else listOf(CommentType.FOOTER, CommentType.INLINE)
    ),
    ContainerType.PAGE
)
