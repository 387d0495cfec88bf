/*
 * Implements the inline comment client on top of an injected Apollo client. Each suspend method
 * builds an operation with a top-level factory from InlineCommentClient.kt, and the execute
 * extensions turn that operation into an RxJava Single. The method then suspends on await until
 * the Single emits its result. Apart from the Apollo client, no state is kept, so calls can be
 * made in any order. If the Single fails, await throws the error to the caller.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.data.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.atlassian.android.confluence.core.external.graphql.rxMutation
import com.atlassian.android.confluence.core.external.graphql.rxQuery
import com.atlassian.android.confluence.core.feature.comments.CreateInlineCommentMutation
import com.atlassian.android.confluence.core.feature.comments.ReplyInlineCommentMutation
import com.atlassian.android.confluence.core.feature.comments.ResolveInlineCommentMutation
import com.atlassian.android.confluence.core.feature.inlinecomment.InlineCommentStateQuery
import com.atlassian.android.confluence.core.feature.inlinecomment.InlineCommentThreadQuery
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery

import io.reactivex.Single

import kotlinx.coroutines.rx2.await

class DefaultInlineCommentClient(
  private val apolloClient: ApolloClient
) : InlineCommentClient {
  override suspend fun getInlineCommentState(pageId: String, annotations: List<String>): InlineCommentStateQuery.Data =
    getInlineCommentStateQuery(pageId, annotations).execute().await()

  override suspend fun getInlineCommentThread(pageId: String, inlineMarkerRef: String): InlineCommentThreadQuery.Data =
    getInlineCommentThreadQuery(pageId, inlineMarkerRef).execute().await()

  /**
   * The argument order here is page id, then comment id; the factory swaps them into the query's
   * comment-id-first constructor.
   */
  override suspend fun getMarkerRefFor(pageId: String, commentId: String): MapCommentIdToMarkerRefQuery.Data =
    getMapCommentIdToMarkerRefQuery(pageId, commentId).execute().await()

  override suspend fun replyInlineComment(
    pageId: String,
    parentCommentId: String,
    content: String
  ): ReplyInlineCommentMutation.Data =
    replyInlineCommentMutation(pageId, parentCommentId, content).execute().await()

  override suspend fun createInlineComment(
    pageId: String,
    content: String,
    numMatches: Int,
    matchIndex: Int,
    originalSelection: String,
    lastFetchTimeMillis: Long
  ): CreateInlineCommentMutation.Data =
    createInlineCommentMutation(pageId, content, numMatches, matchIndex, originalSelection, lastFetchTimeMillis).execute().await()

  /**
   * Resolving and reopening share one mutation. The Long id is sent as its decimal string, for
   * example 42 becomes "42", with resolved set to true here.
   */
  override suspend fun resolveInlineComment(commentId: Long): ResolveInlineCommentMutation.Data =
    resolveInlineCommentMutation(commentId.toString(), true).execute().await()

  /**
   * Same mutation as resolve, with resolved set to false.
   */
  override suspend fun reopenInlineComment(commentId: Long): ResolveInlineCommentMutation.Data =
    resolveInlineCommentMutation(commentId.toString(), false).execute().await()

  /**
   * These are member extensions that need this client's apolloClient; they pick rxQuery or
   * rxMutation according to the operation's type.
   */
  fun <D : Operation.Data, T, V : Operation.Variables> Query<D, T, V>.execute(): Single<T> =
    apolloClient.rxQuery(this)

  fun <D : Operation.Data, T, V : Operation.Variables> Mutation<D, T, V>.execute(): Single<T> =
    apolloClient.rxMutation(this)
}
