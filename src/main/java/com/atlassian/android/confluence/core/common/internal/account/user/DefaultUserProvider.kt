/*
 * Searches users by term by mapping the search client's Single of query data through
 * mapUserResults, so client or mapping errors arrive as errors of the returned Single.
 */
package com.atlassian.android.confluence.core.common.internal.account.user

import com.atlassian.android.confluence.core.common.internal.account.model.User
import com.atlassian.android.confluence.core.common.internal.user.data.network.ApolloSearchUserClient

import io.reactivex.Single

class DefaultUserProvider constructor(
    private val apolloSearchUserClient: ApolloSearchUserClient
) : UserProvider {

    override fun getUsers(searchTerm: String): Single<List<User>> {
        return apolloSearchUserClient.searchForUser(searchTerm)
            .map(::mapUserResults)
    }
}
