/*
 * Singleton function typed as (ResponseReader) -> FollowingSiblings, so it can be passed wherever
 * such a reader lambda is expected; it only delegates to FollowingSiblings.invoke.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

object PageWithFollowingSiblingsFollowingSiblingsReader :
    Function1<ResponseReader, GetPreviousAndFollowingSiblingsQuery.FollowingSiblings> {
    override fun invoke(reader: ResponseReader): GetPreviousAndFollowingSiblingsQuery.FollowingSiblings =
        GetPreviousAndFollowingSiblingsQuery.FollowingSiblings.invoke(reader)
}
