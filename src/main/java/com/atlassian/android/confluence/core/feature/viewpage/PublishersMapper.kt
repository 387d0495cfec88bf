/*
 * Maps a ResponseReader into ContentMetadataQuery.Publishers using Publishers.invoke, and exposes
 * the result only as Any.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PublishersMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
    ContentMetadataQuery.Publishers.invoke(responseReader)
}
