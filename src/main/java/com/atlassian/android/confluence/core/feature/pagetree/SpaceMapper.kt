/*
 * ResponseFieldMapper for the query's Space; map forwards the reader to Space.invoke, the same
 * factory that DataSpaceReader calls.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SpaceMapper : ResponseFieldMapper<GetPreviousAndFollowingSiblingsQuery.Space> {
    override fun map(responseReader: ResponseReader) = GetPreviousAndFollowingSiblingsQuery.Space.invoke(responseReader)
}
