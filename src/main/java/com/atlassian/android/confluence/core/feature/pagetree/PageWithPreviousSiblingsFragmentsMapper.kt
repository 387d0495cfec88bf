/*
 * ResponseFieldMapper that builds PageWithPreviousSiblings.Fragments by forwarding the reader to
 * its invoke factory; it has no fields, so one instance can be reused.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageWithPreviousSiblingsFragmentsMapper : ResponseFieldMapper<GetPreviousAndFollowingSiblingsQuery.PageWithPreviousSiblings.Fragments> {
    override fun map(responseReader: ResponseReader) = GetPreviousAndFollowingSiblingsQuery.PageWithPreviousSiblings.Fragments.invoke(responseReader)
}
