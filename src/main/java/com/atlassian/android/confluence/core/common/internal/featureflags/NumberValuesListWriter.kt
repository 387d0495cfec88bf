/*
 * Writes each NumberValuesList entry of a nullable list to an Apollo list item writer as one
 * marshalled object; a null list writes nothing.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseWriter

internal object NumberValuesListWriter : Function2<List<TapAttributesQuery.NumberValuesList>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    field: List<TapAttributesQuery.NumberValuesList>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    field?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
