/*
 * Writes each ancestor of a nullable list to an Apollo list item writer as an object, and writes
 * nothing when the list itself is null.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object SingleContentAncestorsWriter : Function2<List<ContentMetadataQuery.Ancestor?>?, ListItemWriter, Unit> {
  override fun invoke(
    `value`: List<ContentMetadataQuery.Ancestor?>?,
    listItemWriter: ListItemWriter
  ) {
    if (`value` != null) {
      for (item in `value`) {
        // A null entry is not skipped: it still gets a writeObject call, with a null marshaller.
        listItemWriter.writeObject(item?.marshaller())
      }
    }
  }
}
