/*
 * Serialises a possibly null list of LocalOperation values into list items, each element as one
 * object.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseWriter

internal object LocalOperationsWriter : Function2<List<ContentMetadataQuery.LocalOperation?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ContentMetadataQuery.LocalOperation?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list skips the loop, so nothing is written; a null element passes null to
    // writeObject.
    list?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
