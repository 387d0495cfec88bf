/*
 * Executes comment operations against a single injected ApolloClient and exposes each result as an
 * RxJava Single. Every public method first builds the generated operation, through the
 * package-level builders or, for the comments query, directly. It then calls one of two member
 * extension functions named execute, which hand queries to rxQuery and mutations to rxMutation.
 * Which execute runs is chosen at compile time by whether the generated class is a Query or a
 * Mutation.
 */
package com.atlassian.android.confluence.core.feature.comments.data.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.atlassian.android.confluence.core.external.graphql.rxMutation
import com.atlassian.android.confluence.core.external.graphql.rxQuery
import com.atlassian.android.confluence.core.feature.comments.CommentsDataQuery
import com.atlassian.android.confluence.core.feature.comments.CreateFooterCommentMutation
import com.atlassian.android.confluence.core.feature.comments.DeleteCommentMutation
import com.atlassian.android.confluence.core.feature.comments.ReplyInlineCommentMutation
import com.atlassian.android.confluence.core.feature.comments.ResolveInlineCommentMutation
import com.atlassian.android.confluence.core.feature.comments.UpdateCommentMutation
import io.reactivex.Single

class DefaultApolloCommentClient(private val apolloClient: ApolloClient) : ApolloCommentClient {
    override fun resolveInlineComment(commentId: Long): Single<ResolveInlineCommentMutation.Data> {
        // The Long id becomes its decimal string, for example 42 becomes "42", because the
        // mutation builder takes a String id.
        return resolveInlineCommentMutation(commentId.toString()).execute()
    }

    override fun deleteComment(commentId: String): Single<DeleteCommentMutation.Data> {
        return deleteCommentMutation(commentId).execute()
    }

    override fun postFooterComment(
        pageId: String,
        parentCommentId: String?,
        content: String
    ): Single<CreateFooterCommentMutation.Data> {
        return createFooterCommentMutation(pageId, parentCommentId, content).execute()
    }

    override fun replyInlineComment(
        pageId: String,
        parentCommentId: String,
        content: String
    ): Single<ReplyInlineCommentMutation.Data> {
        return replyInlineCommentMutation(pageId, parentCommentId, content).execute()
    }

    override fun getComments(pageId: String): Single<CommentsDataQuery.Data> {
        return CommentsDataQuery(pageId).execute()
    }

    override fun editComment(contentId: String, content: String): Single<UpdateCommentMutation.Data> {
        return updateCommentMutation(contentId, content).execute()
    }

    /**
     * Declared as a member extension so it can reach the private apolloClient; inside it plain
     * this is the operation, hence the labelled this to reach the enclosing client.
     */
    fun <D : Operation.Data, T, V : Operation.Variables> Query<D, T, V>.execute(): Single<T> {
        return this@DefaultApolloCommentClient.apolloClient.rxQuery(this)
    }

    fun <D : Operation.Data, T, V : Operation.Variables> Mutation<D, T, V>.execute(): Single<T> {
        return this@DefaultApolloCommentClient.apolloClient.rxMutation(this)
    }
}
