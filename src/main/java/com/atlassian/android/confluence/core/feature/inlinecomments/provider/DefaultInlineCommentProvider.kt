/*
 * Converts inline comment query results into state models and resolution checks. Marker-ref nodes
 * are checked for resolution on themselves or their first ancestor. Thread data becomes a single
 * InlineCommentThread, and state data is reduced to the marker refs of unresolved comments.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.provider

import com.atlassian.android.confluence.core.feature.inlinecomment.InlineCommentStateQuery
import com.atlassian.android.confluence.core.feature.inlinecomment.InlineCommentThreadQuery
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery
import com.atlassian.android.confluence.core.feature.inlinecomments.state.InlineCommentState
import com.atlassian.android.confluence.core.feature.inlinecomments.state.toCommentThread
import com.atlassian.android.confluence.core.feature.inlinecomments.state.toRootComment
import okhttp3.HttpUrl

/**
 * Only an explicit true counts as resolved; a missing inline location or missing resolve
 * properties reads as not resolved.
 */
internal fun MapCommentIdToMarkerRefQuery.Node.isNotResolved() =
    location.asInlineComment1?.inlineResolveProperties?.resolved != true

/**
 * Needs at least one ancestor, since first() throws on an empty list; a null first ancestor reads
 * as not resolved.
 */
internal fun MapCommentIdToMarkerRefQuery.Node.isAncestorNotResolved() =
    ancestors.first()?.location?.asInlineComment?.inlineResolveProperties?.resolved != true

internal fun InlineCommentThreadQuery.Data.toModel(
    baseUrl: HttpUrl,
    markerRef: String,
    pageId: Long
): InlineCommentState.InlineCommentThread {
    // The first non-null node is the thread root; with no comments, first() or the !! throws
    // instead of returning null.
    val rootComment = comments?.nodes?.filterNotNull()
        ?.first()
        ?.toRootComment(baseUrl)!!

    val commentThread = toCommentThread(baseUrl)
    return InlineCommentState.InlineCommentThread(
        markerRef = markerRef,
        startIndex = 0,
        totalItems = 1,
        root = rootComment,
        responses = commentThread,
        pageId = pageId
    )
}

/**
 * Example: nodes A(ref "x", resolved false), B(no inline location), C(ref "y", resolved true) give
 * ["x"]; null data or nodes give an empty list.
 */
internal fun filterUnresolved(data: InlineCommentStateQuery.Data): List<String> =
    data.comments?.nodes
        ?.filterNotNull()
        ?.filter { inlineMarkerRef(it) != null && !it.isResolvedOrNull() }
        ?.map { inlineMarkerRef(it)!! }
        ?: emptyList()

private fun inlineMarkerRef(node: InlineCommentStateQuery.Node): String? =
    node.location.asInlineComment?.inlineMarkerRef

/**
 * A null resolved flag is taken as false, so comments with unknown status stay in the unresolved
 * list.
 */
private fun InlineCommentStateQuery.Node.isResolvedOrNull(): Boolean =
    location.asInlineComment?.inlineResolveProperties?.resolved ?: false

private const val TAG = "InlineCommentProvider"
