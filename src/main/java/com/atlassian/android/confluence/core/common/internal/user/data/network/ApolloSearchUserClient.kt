/*
 * Contract for user search: a query string in, raw GraphQL data out as a single-value Rx stream.
 */
package com.atlassian.android.confluence.core.common.internal.user.data.network

import com.atlassian.android.confluence.core.common.internal.user.UsersQuery

import io.reactivex.Single

interface ApolloSearchUserClient {

    fun searchForUser(query: String): Single<UsersQuery.Data>
}
