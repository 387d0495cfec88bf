/*
 * Singleton reader function that turns a ResponseReader into the query's Space object through
 * Space's invoke factory.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

object DataSpaceReader : Function1<ResponseReader, GetPreviousAndFollowingSiblingsQuery.Space> {
    override fun invoke(reader: ResponseReader) = GetPreviousAndFollowingSiblingsQuery.Space.invoke(reader)
}
