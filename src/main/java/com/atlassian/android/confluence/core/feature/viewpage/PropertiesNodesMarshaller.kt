/*
 * Writes each Node1 of a nullable list through that node's own marshaller; a null list writes no
 * items, and a null entry passes null to writeObject.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PropertiesNodesMarshaller :
  (List<ContentMetadataQuery.Node1?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<ContentMetadataQuery.Node1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
