/*
 * Writes a nullable list of Node2 to a list item writer, making one writeObject call per element
 * with that element's own marshaller.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseWriter
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesMixedFlavorsQuery.Node2

internal object SuggestedSpacesMixedFlavorsQueryRecentCommentersMarshaller :
        Function2<List<Node2?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<Node2?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing at all, while a null element passes a null marshaller to
        // writeObject instead of being skipped.
        list?.forEach {
            listItemWriter.writeObject(it?.marshaller())
        }
    }
}
