/*
 * Builds a Node1 by calling Node1.invoke on a plain ResponseReader, unlike the commenters nodes
 * reader, which works on a list item reader.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesMixedFlavorsQuery.Node1

internal object SuggestedSpacesMixedFlavorsQueryRecentWatchersNodesReader :
        Function1<ResponseReader, Node1> {
    override fun invoke(reader: ResponseReader) = Node1.invoke(reader)
}
