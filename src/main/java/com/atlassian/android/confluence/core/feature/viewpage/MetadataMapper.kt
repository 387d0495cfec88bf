/*
 * Builds a ContentMetadataQuery.Metadata from the given ResponseReader through Metadata.invoke,
 * and exposes the result only as Any.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MetadataMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
    ContentMetadataQuery.Metadata.invoke(responseReader)
}
