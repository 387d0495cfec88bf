/*
 * Writes each local operation of a possibly null list as an object through a list item writer.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseWriter

internal object LocalOperationListWriter : Function2<List<EditPageQuery.LocalOperation?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    list: List<EditPageQuery.LocalOperation?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes nothing.
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
