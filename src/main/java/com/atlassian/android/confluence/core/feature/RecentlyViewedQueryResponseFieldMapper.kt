/*
 * Adapts RecentlyViewedQuery.Data to Apollo's ResponseFieldMapper, so each response reader is
 * handed straight to the Data constructor for parsing.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RecentlyViewedQueryResponseFieldMapper : ResponseFieldMapper<RecentlyViewedQuery.Data> {
    override fun map(responseReader: ResponseReader): RecentlyViewedQuery.Data =
            RecentlyViewedQuery.Data(responseReader)
}
