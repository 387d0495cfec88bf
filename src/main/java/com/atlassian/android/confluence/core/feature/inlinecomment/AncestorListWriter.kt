/*
 * Writes a nullable list of ancestors into an Apollo list writer, passing each element's
 * marshaller, or null for a null element.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AncestorListWriter : Function2<List<MapCommentIdToMarkerRefQuery.Ancestor?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    value: List<MapCommentIdToMarkerRefQuery.Ancestor?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes no items.
    value?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
