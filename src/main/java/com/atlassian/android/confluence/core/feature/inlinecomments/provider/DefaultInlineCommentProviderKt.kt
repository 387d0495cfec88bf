/*
 * Extension functions that turn GraphQL inline-comment query results into lists of unresolved
 * marker refs and a thread model. Each resolution check treats a missing resolve flag as not
 * resolved.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.provider

import com.atlassian.android.confluence.core.feature.inlinecomment.InlineCommentStateQuery
import com.atlassian.android.confluence.core.feature.inlinecomment.InlineCommentThreadQuery
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery
import com.atlassian.android.confluence.core.feature.inlinecomments.state.InlineCommentState
import com.atlassian.android.confluence.core.feature.inlinecomments.state.toCommentThread
import com.atlassian.android.confluence.core.feature.inlinecomments.state.toRootComment

import okhttp3.HttpUrl

private const val TAG = "InlineCommentProvider"

private fun InlineCommentStateQuery.Node.isResolvedOrNull(): Boolean =
    location.asInlineComment?.inlineResolveProperties?.resolved ?: false

internal fun MapCommentIdToMarkerRefQuery.Node.isAncestorNotResolved(): Boolean =
    !(ancestors.first()?.location?.asInlineComment?.inlineResolveProperties?.resolved ?: false)

internal fun MapCommentIdToMarkerRefQuery.Node.isNotResolved(): Boolean =
    !(location.asInlineComment1?.inlineResolveProperties?.resolved ?: false)

private fun InlineCommentStateQuery.Node.inlineMarkerRef(): String? =
    location.asInlineComment?.inlineMarkerRef

internal fun InlineCommentStateQuery.Data.filterUnresolved(): List<String> {
    return comments
        ?.nodes
        ?.filterNotNull()
        ?.filter { node -> node.inlineMarkerRef() != null && !node.isResolvedOrNull() }
        ?.map { node -> node.location.asInlineComment?.inlineMarkerRef!! }
        ?: emptyList()
}

internal fun InlineCommentThreadQuery.Data.toModel(baseUrl: HttpUrl): InlineCommentState.InlineCommentThread {
    // Throws if comments or nodes are null or the non-null node list is empty, because `first()`
    // and `!!` allow no fallback.
    val rootComment = comments?.nodes
        ?.filterNotNull()
        ?.first()
        ?.toRootComment(baseUrl)!!

    // The model describes one thread: index 0 of a count of 1.
    return InlineCommentState.InlineCommentThread(
        currentMarkerRefIndex = 0,
        threadCount = 1,
        rootComment = rootComment,
        replies = this.toCommentThread(baseUrl)
    )
}
