/*
 * Maps a response into a ContentMetadataQuery.LocalOperation by delegating to its invoke, and
 * returns it typed only as Any.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LocalOperationMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
    ContentMetadataQuery.LocalOperation.invoke(responseReader)
}
