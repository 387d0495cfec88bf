/*
 * Contract for fetching the user context as raw GraphQL data in a single-value Rx stream.
 */
package com.atlassian.android.confluence.core.common.internal.user.data.network

import com.atlassian.android.confluence.core.common.internal.user.UserContextQuery

import io.reactivex.Single

interface ApolloUserContextClient {

    fun getUserContext(): Single<UserContextQuery.Data>
}
