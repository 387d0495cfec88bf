/*
 * Writes each StringValuesList entry of a nullable list to an Apollo list item writer as one
 * marshalled object; a null list writes nothing.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseWriter

internal object StringValuesListWriter : Function2<List<TapAttributesQuery.StringValuesList>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    field: List<TapAttributesQuery.StringValuesList>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    field?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
