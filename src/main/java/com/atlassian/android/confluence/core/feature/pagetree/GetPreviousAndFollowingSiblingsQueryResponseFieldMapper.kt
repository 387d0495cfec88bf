/*
 * A second ResponseFieldMapper for the query's Data that behaves the same as DataMapper: map
 * forwards the reader to Data.invoke and returns its result.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetPreviousAndFollowingSiblingsQueryResponseFieldMapper : ResponseFieldMapper<GetPreviousAndFollowingSiblingsQuery.Data> {
    override fun map(responseReader: ResponseReader) = GetPreviousAndFollowingSiblingsQuery.Data.invoke(responseReader)
}
