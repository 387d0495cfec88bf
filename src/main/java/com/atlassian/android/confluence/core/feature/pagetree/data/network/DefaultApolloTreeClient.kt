/*
 * Implements ApolloTreeClient on top of one ApolloClient, keeping no other state. Each method
 * builds a single GraphQL query from its arguments and returns the Single produced by rxQuery.
 */
package com.atlassian.android.confluence.core.feature.pagetree.data.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.atlassian.android.confluence.core.external.graphql.rxQuery
import com.atlassian.android.confluence.core.feature.pagetree.PageTreeQuery
import com.atlassian.android.confluence.core.feature.space.OtherSpaceTreeQuery
import com.atlassian.android.confluence.core.feature.space.SpaceTreeQuery

import io.reactivex.Single

class DefaultApolloTreeClient(private val apolloClient: ApolloClient) : ApolloTreeClient {

    /**
     * The numeric page id is sent as a string, and both paging numbers are always sent as defined
     * inputs.
     */
    override fun getPageTreeData(pageId: Long, offset: Int, first: Int): Single<PageTreeQuery.Data> =
        apolloClient.rxQuery(PageTreeQuery(pageId.toString(), Input.fromNullable(first), Input.fromNullable(offset)))

    override fun getSpaceTreeData(first: Int): Single<SpaceTreeQuery.Data> =
        apolloClient.rxQuery(SpaceTreeQuery(Input.fromNullable(first)))

    /**
     * Input.optional leaves the cursor argument out when after is null, whereas first is always
     * sent.
     */
    override fun getOtherSpaceTreeData(after: String?, first: Int): Single<OtherSpaceTreeQuery.Data> =
        apolloClient.rxQuery(OtherSpaceTreeQuery(first = Input.fromNullable(first), after = Input.optional(after)))
}
