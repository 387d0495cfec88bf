/*
 * ResponseFieldMapper for PageWithFollowingSiblings whose map hands the reader straight to that
 * type's invoke factory and returns what the factory builds.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageWithFollowingSiblingsMapper : ResponseFieldMapper<GetPreviousAndFollowingSiblingsQuery.PageWithFollowingSiblings> {
    override fun map(responseReader: ResponseReader) = GetPreviousAndFollowingSiblingsQuery.PageWithFollowingSiblings.invoke(responseReader)
}
