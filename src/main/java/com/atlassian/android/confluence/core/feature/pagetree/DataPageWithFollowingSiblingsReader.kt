/*
 * Singleton function that builds a PageWithFollowingSiblings from a ResponseReader by delegating
 * to that type's own invoke factory; it holds no state.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

object DataPageWithFollowingSiblingsReader : Function1<ResponseReader, GetPreviousAndFollowingSiblingsQuery.PageWithFollowingSiblings> {
    override fun invoke(reader: ResponseReader) = GetPreviousAndFollowingSiblingsQuery.PageWithFollowingSiblings.invoke(reader)
}
