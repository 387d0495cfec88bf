/*
 * Declares the GraphQL lookup that fetches a space's homepage data by its key as one asynchronous
 * result.
 */
package com.atlassian.android.confluence.core.feature.spaces.data.network

import com.atlassian.android.confluence.core.feature.space.SpaceHomepageQuery
import io.reactivex.Single

interface ApolloSpaceClient {

    fun getSpaceHomepageId(spaceKey: String): Single<SpaceHomepageQuery.Data>

}
