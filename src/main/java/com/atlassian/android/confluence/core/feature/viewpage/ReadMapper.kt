/*
 * Maps a ResponseReader into ContentMetadataQuery.Read via Read.invoke, the same builder
 * RestrictionsReadReader calls, and returns it typed as Any.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ReadMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
    ContentMetadataQuery.Read.invoke(responseReader)
}
