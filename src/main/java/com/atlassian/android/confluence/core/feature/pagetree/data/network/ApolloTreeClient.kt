package com.atlassian.android.confluence.core.feature.pagetree.data.network

import com.atlassian.android.confluence.core.feature.pagetree.PageTreeQuery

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
}
