/*
 * Writes a nullable list of User1 values, each through its own marshaller; a null list writes
 * nothing, and a null entry hands null to writeObject.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PublishersUsersMarshaller :
  (List<ContentMetadataQuery.User1?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<ContentMetadataQuery.User1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
