/*
 * Singleton function that builds a PageWithPreviousSiblings from a ResponseReader by delegating to
 * that type's own invoke factory; it holds no state.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

object DataPageWithPreviousSiblingsReader : Function1<ResponseReader, GetPreviousAndFollowingSiblingsQuery.PageWithPreviousSiblings> {
    override fun invoke(reader: ResponseReader) = GetPreviousAndFollowingSiblingsQuery.PageWithPreviousSiblings.invoke(reader)
}
