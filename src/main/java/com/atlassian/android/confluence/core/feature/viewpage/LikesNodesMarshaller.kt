/*
 * Writes a nullable list of Node entries, each through its own marshaller; a null list writes
 * nothing, and a null entry passes null to writeObject.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseWriter

internal object LikesNodesMarshaller :
  (List<ContentMetadataQuery.Node?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<ContentMetadataQuery.Node?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
