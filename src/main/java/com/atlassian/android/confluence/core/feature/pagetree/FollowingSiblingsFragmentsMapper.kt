/*
 * Wraps the FollowingSiblings.Fragments factory as a ResponseFieldMapper, so that fragment data
 * can be read from a response; the class holds no state.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FollowingSiblingsFragmentsMapper : ResponseFieldMapper<GetPreviousAndFollowingSiblingsQuery.FollowingSiblings.Fragments> {
    override fun map(responseReader: ResponseReader) = GetPreviousAndFollowingSiblingsQuery.FollowingSiblings.Fragments.invoke(responseReader)
}
