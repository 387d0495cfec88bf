/*
 * ResponseFieldMapper for PageWithPreviousSiblings whose map passes the reader to that type's
 * invoke factory and returns the result unchanged.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageWithPreviousSiblingsMapper : ResponseFieldMapper<GetPreviousAndFollowingSiblingsQuery.PageWithPreviousSiblings> {
    override fun map(responseReader: ResponseReader) = GetPreviousAndFollowingSiblingsQuery.PageWithPreviousSiblings.invoke(responseReader)
}
