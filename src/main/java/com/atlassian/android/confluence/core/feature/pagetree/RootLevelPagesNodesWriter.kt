/*
 * Writes Node1 page-tree nodes as response list items, each through that node's own marshaller. A
 * null list writes no items, and a null node passes a null marshaller.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseWriter

object RootLevelPagesNodesWriter : (List<MultilevelPageTreeQuery.Node1?>?, ResponseWriter.ListItemWriter) -> Unit {
    override operator fun invoke(it: List<MultilevelPageTreeQuery.Node1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        it?.forEach { node1 ->
            listItemWriter.writeObject(node1?.marshaller())
        }
    }
}
