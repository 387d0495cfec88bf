/*
 * ResponseFieldMapper for PreviousSiblings whose map simply forwards the reader to
 * PreviousSiblings.invoke and returns the built value.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PreviousSiblingsMapper : ResponseFieldMapper<GetPreviousAndFollowingSiblingsQuery.PreviousSiblings> {
    override fun map(responseReader: ResponseReader) = GetPreviousAndFollowingSiblingsQuery.PreviousSiblings.invoke(responseReader)
}
