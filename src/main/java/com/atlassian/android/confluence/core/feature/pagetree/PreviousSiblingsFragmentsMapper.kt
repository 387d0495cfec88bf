/*
 * Wraps the PreviousSiblings.Fragments factory as a ResponseFieldMapper; map forwards the reader
 * to that factory and keeps no state between calls.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PreviousSiblingsFragmentsMapper : ResponseFieldMapper<GetPreviousAndFollowingSiblingsQuery.PreviousSiblings.Fragments> {
    override fun map(responseReader: ResponseReader) = GetPreviousAndFollowingSiblingsQuery.PreviousSiblings.Fragments.invoke(responseReader)
}
