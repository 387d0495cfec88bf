/*
 * Writes each NumberValue of a nullable list to an Apollo list item writer as one marshalled
 * object; a null list writes nothing.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseWriter

internal object NumberValueListWriter : Function2<List<TapAttributesQuery.NumberValue>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    field: List<TapAttributesQuery.NumberValue>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    field?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
