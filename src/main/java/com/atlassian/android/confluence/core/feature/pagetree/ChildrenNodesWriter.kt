/*
 * Writes a list of PageTreeQuery.Node one item at a time through each node's marshaller; a null
 * list writes nothing, and a null node passes a null marshaller.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * A List Writer implementation for [PageTreeQuery.Node].
 */
object ChildrenNodesWriter : Function2<List<PageTreeQuery.Node?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PageTreeQuery.Node?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
