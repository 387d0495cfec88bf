/*
 * Turns the GraphQL homepage response into a numeric page ID. It takes the homepage of the first
 * returned space and fails with NoHomepageError when any link in that chain is missing.
 */
package com.atlassian.android.confluence.core.feature.spaces.provider

import com.atlassian.android.confluence.core.feature.spaces.data.network.ApolloSpaceClient
import com.atlassian.android.confluence.core.model.error.NoHomepageError
import io.reactivex.Single
import io.reactivex.exceptions.Exceptions

class DefaultSpaceProvider(
    private val apolloSpaceClient: ApolloSpaceClient
) : SpaceProvider {

    override fun getSpaceHomepageId(spaceKey: String): Single<Long> =
        apolloSpaceClient.getSpaceHomepageId(spaceKey)
            .map { data ->
                data.spaces?.nodes?.firstOrNull()?.homepage?.id?.toLong()
                    ?: throw Exceptions.propagate(NoHomepageError())
            }

}
