/*
 * Reads one list entry as a Node2: readObject on the list item reader hands a nested reader to the
 * lambda, which builds the node with Node2.invoke.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesMixedFlavorsQuery.Node2

internal object SuggestedSpacesMixedFlavorsQueryRecentCommentersNodesReader :
        Function1<ResponseReader.ListItemReader, Node2> {
    override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject<Node2> {
        Node2.invoke(it)
    }
}
