/*
 * Declares the suspending contract for reading and changing inline comments, along with the
 * internal factories that build each GraphQL operation from plain arguments. Callers pass ids and
 * text to the interface. An implementation calls a factory, runs the resulting operation and
 * returns its Data. Each factory just forwards its arguments to the generated constructor, except
 * the marker-ref factory, which reorders them.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.data.network

import com.atlassian.android.confluence.core.feature.comments.CreateInlineCommentMutation
import com.atlassian.android.confluence.core.feature.comments.ReplyInlineCommentMutation
import com.atlassian.android.confluence.core.feature.comments.ResolveInlineCommentMutation
import com.atlassian.android.confluence.core.feature.inlinecomment.InlineCommentStateQuery
import com.atlassian.android.confluence.core.feature.inlinecomment.InlineCommentThreadQuery
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery

interface InlineCommentClient {
  /**
   * annotations is forwarded as the query's marker-ref list.
   */
  suspend fun getInlineCommentState(pageId: String, annotations: List<String>): InlineCommentStateQuery.Data

  suspend fun getInlineCommentThread(pageId: String, inlineMarkerRef: String): InlineCommentThreadQuery.Data

  suspend fun getMarkerRefFor(pageId: String, commentId: String): MapCommentIdToMarkerRefQuery.Data

  /**
   * The content is passed on unchanged to the mutation.
   */
  suspend fun replyInlineComment(pageId: String, parentCommentId: String, content: String): ReplyInlineCommentMutation.Data

  /**
   * All six values go to the mutation as given and in the same order.
   */
  suspend fun createInlineComment(
    pageId: String,
    content: String,
    numMatches: Int,
    matchIndex: Int,
    originalSelection: String,
    lastFetchTimeMillis: Long
  ): CreateInlineCommentMutation.Data

  /**
   * Resolve and reopen take a numeric id, unlike the String ids used elsewhere; the implementation
   * converts it to text.
   */
  suspend fun resolveInlineComment(commentId: Long): ResolveInlineCommentMutation.Data

  suspend fun reopenInlineComment(commentId: Long): ResolveInlineCommentMutation.Data
}

/**
 * Each factory is internal, so it can be used from this module only.
 */
internal fun getInlineCommentStateQuery(pageId: String, markerRefList: List<String>): InlineCommentStateQuery =
  InlineCommentStateQuery(pageId, markerRefList)

internal fun getInlineCommentThreadQuery(pageId: String, inlineMarkerRef: String): InlineCommentThreadQuery =
  InlineCommentThreadQuery(pageId, inlineMarkerRef)

// The query takes the comment id first, then the page id.
internal fun getMapCommentIdToMarkerRefQuery(pageId: String, commentId: String): MapCommentIdToMarkerRefQuery =
  MapCommentIdToMarkerRefQuery(commentId, pageId)

internal fun replyInlineCommentMutation(
  pageId: String,
  parentCommentId: String,
  content: String
): ReplyInlineCommentMutation =
  ReplyInlineCommentMutation(pageId, parentCommentId, content)

internal fun createInlineCommentMutation(
  pageId: String,
  content: String,
  numMatches: Int,
  matchIndex: Int,
  originalSelection: String,
  lastFetchTimeMillis: Long
): CreateInlineCommentMutation =
  CreateInlineCommentMutation(pageId, content, numMatches, matchIndex, originalSelection, lastFetchTimeMillis)

/**
 * A resolved value of true marks the comment resolved and false reopens it, matching how the two
 * client methods call this.
 */
internal fun resolveInlineCommentMutation(commentId: String, resolved: Boolean): ResolveInlineCommentMutation =
  ResolveInlineCommentMutation(commentId, resolved)
