/*
 * ResponseFieldMapper that builds PageWithFollowingSiblings.Fragments from a response reader by
 * forwarding to its invoke factory; it has no fields, so one instance can be reused.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageWithFollowingSiblingsFragmentsMapper : ResponseFieldMapper<GetPreviousAndFollowingSiblingsQuery.PageWithFollowingSiblings.Fragments> {
    override fun map(responseReader: ResponseReader) = GetPreviousAndFollowingSiblingsQuery.PageWithFollowingSiblings.Fragments.invoke(responseReader)
}
