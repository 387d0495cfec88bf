/*
 * Declares the search contract: a query and a result limit go in, and one deferred bounded list of
 * search result models comes back.
 */
package com.atlassian.android.confluence.core.feature.search.provider

import com.atlassian.android.confluence.core.common.internal.model.BoundedResultHolder
import com.atlassian.android.confluence.core.feature.search.model.SearchResultModel
import io.reactivex.Single

interface SearchProvider {
    fun search(query: String, limit: Int): Single<BoundedResultHolder<SearchResultModel>>
}
