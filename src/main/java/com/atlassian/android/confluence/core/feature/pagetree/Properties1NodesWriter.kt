/*
 * Writes a Node2 list item by item through each node's marshaller. A null list writes nothing, and
 * a null element passes null to writeObject instead of being skipped.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseWriter
import com.atlassian.android.confluence.core.feature.pagetree.PageTreeQuery.Node2

object Properties1NodesWriter : Function2<List<Node2?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Node2?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller()) }
  }
}
