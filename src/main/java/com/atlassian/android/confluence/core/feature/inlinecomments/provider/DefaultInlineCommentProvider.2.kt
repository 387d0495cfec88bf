/*
 * Adapts the inline comment network client to the provider interface used by the inline comment
 * feature. Most methods read the current page id from the content id provider, call one client
 * operation and map the response to a domain result. Only the marker-ref lookup catches failures
 * and turns them into null; the others let client exceptions reach the caller.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.provider

import com.atlassian.android.confluence.core.common.error.extension.isLogoutError
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.feature.inlinecomments.data.network.InlineCommentClient
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.ResolveInlineCommentResult
import com.atlassian.android.confluence.core.feature.inlinecomments.state.InlineCommentState
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.toModel
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.toJson

import java.util.concurrent.CancellationException

class DefaultInlineCommentProvider(
    private val contentIdProvider: ContentIdProvider,
    private val inlineCommentClient: InlineCommentClient,
    private val metadataLastUpdatedDateProvider: MetadataLastUpdatedDateProvider,
    private val site: Site
) : InlineCommentProvider {

    /**
     * Sends the annotation ids with the current page id, then passes the returned state through
     * filterUnresolved to decide which ids are kept.
     */
    override suspend fun filterResolvedInlineComments(annotations: List<String>): List<String> =
        inlineCommentClient
            .getInlineCommentState(contentIdProvider.contentId().toString(), annotations)
            .filterUnresolved()

    override suspend fun mapCommentIdToMarkerRef(commentId: Long): String? {
        return try {
            val payload = inlineCommentClient.getMarkerRefFor(
                contentId = contentIdProvider.contentId().toString(),
                commentId = commentId.toString()
            )
            // If nodes is present but empty or all null, first() throws NoSuchElementException;
            // the catch below logs it and returns null.
            val firstComment = payload.comments?.nodes?.filterNotNull()?.first()
            val ancestors = firstComment?.ancestors
            // Branch order matters: a reply whose first ancestor is resolved fails the first case
            // and falls into the second, which then checks the comment's own resolved state
            // instead.
            when {
                // reply to an inline comment: use the marker ref of its first ancestor
                firstComment != null && ancestors != null && ancestors.isNotEmpty() && firstComment.isAncestorNotResolved() ->
                    ancestors.first()?.location?.asInlineComment?.inlineMarkerRef
                // top-level inline comment: return its marker ref unless it is resolved
                firstComment != null -> {
                    if (firstComment.isNotResolved()) {
                        // Reads the marker ref from the comment's own location, through
                        // asInlineComment1 rather than the asInlineComment used for ancestors.
                        firstComment.location.asInlineComment1?.inlineMarkerRef
                    } else {
                        null
                    }
                }
                else -> null
            }
        } catch (cause: Throwable) {
            // Cancellation is rethrown so coroutine cancellation still propagates instead of being
            // turned into a null result.
            if (cause is CancellationException) {
                throw cause
            }
            // Network and logout errors are treated as expected and dropped silently; any other
            // failure is reported through Sawyer. Every failure still yields null.
            if (!cause.isNetworkError() && !cause.isLogoutError()) {
                Sawyer.safe.wtf("InlineCommentProvider", cause, cause.message)
            }
            null
        }
    }

    /**
     * Client failures propagate to the caller; the returned model is built against the site's base
     * URL.
     */
    override suspend fun replyInlineComment(parentCommentId: Long, commentBody: Content): Comment {
        val payload = inlineCommentClient.replyInlineComment(
            contentId = contentIdProvider.contentId().toString(),
            parentCommentId = parentCommentId.toString(),
            replyCommentBodyJson = commentBody.toJson()
        )
        return payload.replyInlineComment.toModel(site.baseUrl)
    }

    override suspend fun fetchInlineCommentThread(annotation: String): InlineCommentState.InlineCommentThread {
        // The page id is read once for the model and read again for the request argument.
        val contentId = contentIdProvider.contentId()
        return inlineCommentClient
            .getInlineCommentThread(
                contentIdProvider.contentId().toString(),
                annotation
            )
            .toModel(site.siteUrl, annotation, contentId)
    }

    override suspend fun createInlineComment(
        content: String,
        numMatches: Int,
        matchIndex: Int,
        originalSelection: String
    ): CreateInlineCommentResult {
        val contentId = contentIdProvider.contentId()
        // The time the page metadata was last fetched is sent as lastModified with the new
        // comment.
        val metaDataLastModified = metadataLastUpdatedDateProvider.getLastFetchedTimeMillis(contentId)
        val createCommentPayload = inlineCommentClient.createInlineComment(
            contentId = contentId.toString(),
            body = content,
            numMatches = numMatches,
            matchIndex = matchIndex,
            originalSelection = originalSelection,
            lastModified = metaDataLastModified
        )
        // markerRef is null when the created comment's location is not an inline comment; the id
        // is taken as returned.
        val inlineMarkerRef =
            createCommentPayload.createInlineComment.location.asInlineComment?.inlineMarkerRef
        val commentId = createCommentPayload.createInlineComment.id
        return CreateInlineCommentResult(
            markerRef = inlineMarkerRef,
            commentId = commentId
        )
    }

    /**
     * Returns null when the response has no resolveInlineComment; user and date are null when
     * resolveProperties is missing.
     */
    override suspend fun resolveInlineComment(commentId: Long): ResolveInlineCommentResult? =
        inlineCommentClient.resolveInlineComment(commentId)
            .resolveInlineComment?.run {
                ResolveInlineCommentResult(
                    resolvedUser = resolveProperties?.resolvedUser,
                    resolvedDate = resolveProperties?.resolvedFriendlyDate
                )
            }

    /**
     * Reopening reads the same resolveInlineComment field and builds the same result type as
     * resolving.
     */
    override suspend fun reopenInlineComment(commentId: Long): ResolveInlineCommentResult? =
        inlineCommentClient.reopenInlineComment(commentId)
            .resolveInlineComment?.run {
                ResolveInlineCommentResult(
                    resolvedUser = resolveProperties?.resolvedUser,
                    resolvedDate = resolveProperties?.resolvedFriendlyDate
                )
            }
}
