/*
 * Writes each ancestor node of a list through that node's own marshaller. A null list writes
 * nothing, while a null item is still passed to writeObject as null, so [a, null, b] makes three
 * writeObject calls.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseWriter

object NearestAncestorsListWriter : Function2<List<MultilevelPageTreeQuery.Node?>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<MultilevelPageTreeQuery.Node?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
  }
}
