/*
 * Adapts the query's Data factory to Apollo's ResponseFieldMapper interface, so a response reader
 * can build the top-level query result.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<GetPreviousAndFollowingSiblingsQuery.Data> {
    override fun map(responseReader: ResponseReader) = GetPreviousAndFollowingSiblingsQuery.Data.invoke(responseReader)
}
