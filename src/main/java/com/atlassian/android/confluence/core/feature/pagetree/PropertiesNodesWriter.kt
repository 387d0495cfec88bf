/*
 * Writes a Node1 list through each node's marshaller, mirroring Properties1NodesWriter. A null
 * list writes nothing, and a null element passes null to writeObject.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseWriter
import com.atlassian.android.confluence.core.feature.pagetree.PageTreeQuery.Node1

object PropertiesNodesWriter : Function2<List<Node1?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Node1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller()) }
  }
}
