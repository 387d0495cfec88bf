/*
 * Moves a page in the tree with one of three GraphQL mutations: append under a parent, or place
 * before or after a sibling. Each method suspends on its Apollo mutation, then passes the response
 * to one shared converter with a lambda that picks the page fragment from that mutation's data. So
 * all three map errors, missing pages and success the same way.
 */
package com.atlassian.android.confluence.core.feature.tree.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.common.exception.GraphqlDataException
import com.atlassian.android.confluence.core.external.graphql.failOnUnAuthorizedError
import com.atlassian.android.confluence.core.feature.pagetree.Move.MovePageAfterMutation
import com.atlassian.android.confluence.core.feature.pagetree.Move.MovePageAppendMutation
import com.atlassian.android.confluence.core.feature.pagetree.Move.MovePageBeforeMutation
import com.atlassian.android.confluence.core.fragment.PageWithAncestorsFragment

class DefaultMovePageClient(
  private val apolloClient: ApolloClient
) : MovePageClient {

  /**
   * Appends the page under parentPageId; a null movePageAppend or missing fragment ends as
   * PageMissingInResponse.
   */
  override suspend fun move(pageId: String, parentPageId: String): MovePageResult {
    val apolloCall = apolloClient.mutate(MovePageAppendMutation(pageId, parentPageId))
    return apolloCall.await().toMovePageResult { data: MovePageAppendMutation.Data ->
      data.movePageAppend?.fragments?.pageWithAncestorsFragment
    }
  }

  override suspend fun movePageBefore(pageId: String, beforePageId: String): MovePageResult {
    val apolloCall = apolloClient.mutate(MovePageBeforeMutation(pageId, beforePageId))
    return apolloCall.await().toMovePageResult { data: MovePageBeforeMutation.Data ->
      data.movePageBefore?.fragments?.pageWithAncestorsFragment
    }
  }

  override suspend fun movePageAfter(pageId: String, afterPageId: String): MovePageResult {
    val apolloCall = apolloClient.mutate(MovePageAfterMutation(pageId, afterPageId))
    return apolloCall.await().toMovePageResult { data: MovePageAfterMutation.Data ->
      data.movePageAfter?.fragments?.pageWithAncestorsFragment
    }
  }

  // Errors alongside data become a failed result; missing data is thrown.
  private inline fun <reified T : Operation.Data> Response<T>.toMovePageResult(
    responseMapper: (T) -> PageWithAncestorsFragment?
  ): MovePageResult {
    // Calls failOnUnAuthorizedError first, so every later branch reads the response it returns.
    val response = this.failOnUnAuthorizedError()
    return if (response.data != null) {
      // Errors beside data count as failure even if the page came back; they are wrapped, not
      // thrown, and T's class names the mutation.
      if (!response.errors.isNullOrEmpty()) {
        MovePageResult.Failed.UnknownError(
          GraphqlDataException(
            "Unable to move page of type ${T::class.java}, result contains errors",
            response.errors.orEmpty()
          )
        )
      } else {
        // The earlier data check already holds here; the mapper's nullable chain decides whether a
        // page is present.
        val pageResult = responseMapper(requireNotNull(response.data))?.page
        if (pageResult == null) {
          MovePageResult.Failed.PageMissingInResponse
        } else {
          MovePageResult.Success(pageResult)
        }
      }
    } else {
      // Callers must handle a thrown GraphqlDataException as well as Failed results; the message
      // names the operation and its id.
      throw GraphqlDataException(
        "graphQL: data from API is null or contains errors, Operation: ${response.operation.name().name()}, Id: ${response.operation.operationId()}",
        response.errors.orEmpty()
      )
    }
  }
}
