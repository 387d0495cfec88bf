/*
 * Serializes a list of Node values into an Apollo list item writer, one object per element, in
 * list order.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseWriter
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery.Node

internal object SearchMarshaller : Function2<List<Node?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Node?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items; a null node is still written, passing a null marshaller.
    if (list != null) {
      for (value in list) {
        listItemWriter.writeObject(value?.marshaller())
      }
    }
  }
}
