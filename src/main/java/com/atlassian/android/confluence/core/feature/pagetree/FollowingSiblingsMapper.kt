/*
 * Exposes the FollowingSiblings factory as a ResponseFieldMapper; each map call just forwards the
 * reader to FollowingSiblings.invoke and keeps no state.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FollowingSiblingsMapper : ResponseFieldMapper<GetPreviousAndFollowingSiblingsQuery.FollowingSiblings> {
    override fun map(responseReader: ResponseReader) = GetPreviousAndFollowingSiblingsQuery.FollowingSiblings.invoke(responseReader)
}
