package com.atlassian.android.confluence.core.feature.pagetree.data.network

import com.atlassian.android.confluence.core.feature.pagetree.PageTreeQuery
import com.atlassian.android.confluence.core.feature.space.OtherSpaceTreeQuery
import com.atlassian.android.confluence.core.feature.space.SpaceTreeQuery

import io.reactivex.Single

/**
 * Apollo GraphQL wrapper for page tree data request/response.
 */
interface ApolloTreeClient {

    /**
     * Emits one result; offset and first are paging arguments.
     */
    fun getPageTreeData(
        pageId: Long,
        offset: Int,
        first: Int
    ): Single<PageTreeQuery.Data>

    /**
     * Emits the first page of the spaces list: favourite, recent and other spaces.
     */
    fun getSpaceTreeData(first: Int): Single<SpaceTreeQuery.Data>

    /**
     * Emits the next page of other spaces after the cursor [after].
     */
    fun getOtherSpaceTreeData(after: String?, first: Int): Single<OtherSpaceTreeQuery.Data>
}
