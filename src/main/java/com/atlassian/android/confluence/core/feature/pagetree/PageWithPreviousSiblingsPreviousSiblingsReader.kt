/*
 * Singleton function typed as (ResponseReader) -> PreviousSiblings, usable wherever such a reader
 * lambda is expected; it only delegates to PreviousSiblings.invoke.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

object PageWithPreviousSiblingsPreviousSiblingsReader : Function1<ResponseReader, GetPreviousAndFollowingSiblingsQuery.PreviousSiblings> {
    override fun invoke(reader: ResponseReader): GetPreviousAndFollowingSiblingsQuery.PreviousSiblings = GetPreviousAndFollowingSiblingsQuery.PreviousSiblings.invoke(reader)
}
